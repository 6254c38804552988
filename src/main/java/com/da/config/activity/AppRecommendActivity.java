/*
 * Shows a full-screen recommendation for another app, built from a RecommendData passed in the
 * launching intent under "extra_data". onCreate picks a layout by screen aspect ratio, fills in
 * the title and summary, loads a logo from a cached file or else from its URL, and wires the close
 * and store buttons. Media comes from a cached file if one exists and is shown as an image, GIF or
 * video according to its extension. Otherwise two background runnables are started. A show event
 * is logged, and RecommendTracker.track is called last.
 */
package com.da.config.activity;

import app.launcher.MathUtils;

import app.click.ClickHandler;
import app.click.GoToStoreClickListener;

import app.task.TaskRunnable;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

import events.EventLogger;

import layers.RecommendMediaRunnable;

import com.bumptech.glide.Glide;
import com.da.config.view.MediaView;
import com.model.x.launcher.R;

import messages.InvalidTagMessages;

import recommend.RecommendCache;
import recommend.RecommendData;
import recommend.RecommendTracker;

import background.AsyncTasks;

import java.io.File;

import device.CacheDirectoryProvider;
import device.DeviceFlags;

public class AppRecommendActivity extends AppCompatActivity {
    public static final int INITIAL_VALUE;
    public RecommendData recommendData;
    public TextView titleView;
    public MediaView mediaView;
    public TextView summaryView;
    public TextView goToGpView;
    public ImageView logoView;

    static {
        INITIAL_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        // Width over height above 0.5 selects the small layout. For example, 1080x1920 gives
        // 0.5625 and picks the small layout, while 1080x2400 gives 0.45 and picks the regular one.
        // Multiplying by 1.0f forces float division.
        if ((width * 1.0f) / height > 0.5F) {
            setContentView(R.layout.app_recommend_activity_small);
        } else {
            setContentView(R.layout.app_recommend_activity);
        }
        DeviceFlags.applyFlags(getWindow().getDecorView(), true);
        this.mediaView = findViewById(R.id.media_view);
        this.titleView = findViewById(R.id.recommend_title);
        this.summaryView = findViewById(R.id.recommend_sum);
        this.goToGpView = findViewById(R.id.go_to_gp);
        this.logoView = findViewById(R.id.recommend_logo);
        findViewById(R.id.recommend_close).setOnClickListener(new ClickHandler(this, 6));
        RecommendData recommendData = (RecommendData) getIntent().getSerializableExtra("extra_data");
        this.recommendData = recommendData;
        // Without data there is nothing to show, so the activity closes. Returning keeps the rest
        // of onCreate from dereferencing null.
        if (recommendData == null) {
            finish();
            return;
        }
        this.titleView.setText(recommendData.title);
        this.summaryView.setText(this.recommendData.summary);
        String id = this.recommendData.id;
        File file = null;
        // The logo path is built from the cache directory, a zmob_cache folder, the recommendation
        // id and logo.png. An empty cache directory leaves file null, so the URL branch below
        // runs.
        String cacheDirectory = CacheDirectoryProvider.getCacheDirectory(this);
        if (!TextUtils.isEmpty(cacheDirectory)) {
            StringBuilder sb = MathUtils.builderFor(cacheDirectory);
            String separator = File.separator;
            sb.append(separator).append("zmob_cache").append(separator).append(id);
            file = new File(InvalidTagMessages.buildPath(sb, separator, "logo.png"));
        }
        // A cached logo is used only when it exists and its path ends with .png. Otherwise Glide
        // loads logoUrl, and if that is empty the logo view keeps whatever the layout gave it.
        if (file == null || !file.exists() || !file.getPath().endsWith(".png")) {
            if (!TextUtils.isEmpty(this.recommendData.logoUrl)) {
                Glide.with(this).load(this.recommendData.logoUrl).into(this.logoView);
            }
        } else {
            Glide.with(this).load(file).into(this.logoView);
        }
        EventLogger.logEvent(this, "ad_ourapp_show_p", this.recommendData.id);
        this.goToGpView.setOnClickListener(new GoToStoreClickListener(this, 6));
        File mediaFile = RecommendCache.findCachedFile(this, this.recommendData.id);
        // With no cached media, the two runnables are handed to AsyncTasks together with the
        // application context.
        if (mediaFile == null || !mediaFile.exists()) {
            Context context = getApplicationContext();
            AsyncTasks.execute(new TaskRunnable(this, 6, context, false), new RecommendMediaRunnable(this, 7, context, false));
        } else {
            String name = mediaFile.getName();
            if (name.endsWith(".png")) {
                this.mediaView.showImage(mediaFile);
            } else {
                if (name.endsWith(".gif")) {
                    this.mediaView.showGif(mediaFile);
                } else {
                    // Any extension other than .png or .gif is treated as video. The video is
                    // played from the file's absolute path, and the video view is made visible
                    // before playback starts.
                    MediaView mediaView = this.mediaView;
                    if (mediaFile.exists()) {
                        mediaView.videoView.setVideoPath(mediaFile.getAbsolutePath());
                        mediaView.videoView.setVisibility(View.VISIBLE);
                        mediaView.videoView.start();
                    }
                }
            }
        }
        RecommendTracker.track(this);
    }
}
