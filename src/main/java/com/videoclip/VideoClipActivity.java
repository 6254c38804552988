/*
 * Copies the picked video, given as the intent's data, into a file in the app's files directory
 * and reports the share copied and any failure to clipListener. onCreate builds a progress bar, a
 * speed bar that starts at normal speed, and a button that hands clip to TaskExecutor. clip reads
 * clipFile, which onCreate sets last, so it can only run once onCreate has returned, which a
 * button click ensures.
 */
package com.videoclip;

import android.content.res.AssetFileDescriptor;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import app.connection.MultiHandler;
import app.jalrovik.listener2.SeekBarHandler;
import app.loader.TaskExecutor;

import com.model.x.launcher.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/** Clips a picked video for a video wallpaper; shows the clipping progress. */
public class VideoClipActivity extends AppCompatActivity {
    public ProgressBar progressBar;
    /** Playback speed chosen on speedSeekBar (progress / 50, so 50 is normal speed). */
    public float playbackSpeed = 1.0f;
    public VideoPlayer player;
    public SeekBar speedSeekBar;
    /** Told of the clip's progress and failure. */
    public final MultiHandler clipListener = new MultiHandler(this, 0);
    /** Where the clip is written. */
    public File clipFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        root.addView(progressBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        player = new VideoPlayer(this, getIntent().getData());
        speedSeekBar = new SeekBar(this);
        speedSeekBar.setMax(100);
        // Progress 50 matches the initial playbackSpeed of 1.0.
        speedSeekBar.setProgress(50);
        speedSeekBar.setOnSeekBarChangeListener(new SeekBarHandler(this, 2));
        root.addView(speedSeekBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        Button clip = new Button(this);
        clip.setText(R.string.video_clip);
        clip.setOnClickListener(v -> TaskExecutor.execute(this::clip));
        root.addView(clip);
        setContentView(root);
        // Each clip writes to this same file, replacing what an earlier clip wrote.
        clipFile = new File(getFilesDir(), "video_wallpaper.mp4");
    }

    /** Writes the video to clipFile off the main thread, reporting the share written so far. */
    void clip() {
        // Try-with-resources closes the descriptor and both streams on success and on failure,
        // including when an exception is passed to reportError.
        try (AssetFileDescriptor source = getContentResolver().openAssetFileDescriptor(getIntent().getData(), "r");
             InputStream in = source.createInputStream(); OutputStream out = new FileOutputStream(clipFile)) {
            // getLength can be negative when the length is unknown, and Math.max keeps the divisor
            // at least 1 so the division never divides by zero; with an unknown length the
            // reported share can pass 1.
            long total = Math.max(1, source.getLength()), done = 0;
            byte[] buffer = new byte[8192];
            // The loop stops when read returns 0 or -1 (end of stream).
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
                done += n;
                // For example, with a 16384-byte source, the first full buffer reports 8192 /
                // 16384 = 0.5 and the second reports 1.0.
                clipListener.onProgress((double) done / total);
            }
        } catch (Exception e) {
            clipListener.reportError(e);
        }
    }
}
