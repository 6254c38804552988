package com.videoclip;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import app.jalrovik.listener2.SeekBarHandler;

/** Clips a picked video for a video wallpaper; shows the clipping progress. */
public class VideoClipActivity extends AppCompatActivity {
    public ProgressBar progressBar;
    /** Playback speed chosen on speedSeekBar (progress / 50, so 50 is normal speed). */
    public float playbackSpeed = 1.0f;
    public VideoPlayer player;
    public SeekBar speedSeekBar;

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
        speedSeekBar.setProgress(50);
        speedSeekBar.setOnSeekBarChangeListener(new SeekBarHandler(this, 2));
        root.addView(speedSeekBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }
}
