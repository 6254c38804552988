package com.welrovan.theme.store.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.jalrovik.listener2.ClickDispatcher;

/** The home feed card of the store's live wallpapers; a tap opens the store on that tab. */
public class LiveWallpaperFeedView extends FrameLayout {
    public LiveWallpaperFeedView(Context context) {
        this(context, null);
    }

    public LiveWallpaperFeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        android.widget.TextView title = new android.widget.TextView(context);
        title.setText(com.model.x.launcher.R.string.play_wallpaper_tab_live);
        addView(title);
        setOnClickListener(new ClickDispatcher(this, 11));
    }
}
