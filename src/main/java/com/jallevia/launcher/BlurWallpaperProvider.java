package com.jallevia.launcher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import app.task.WallpaperBlurTask;

/**
 * The launcher's blurred wallpaper, which blurred widget backgrounds show through: WallpaperBlurTask builds it on a
 * background thread; each of its updates redraws the backgrounds that showed it.
 */
public class BlurWallpaperProvider implements Runnable {
    private final Context mContext;
    private final Set<Drawable> mShownOn = Collections.newSetFromMap(new WeakHashMap<>());
    private WallpaperBlurTask mTask;

    public BlurWallpaperProvider(Context context) {
        mContext = context;
    }

    /**
     * The blurred wallpaper (the task's translucent sheet when no blur could be made), or null while it is being
     * built; shownOn is redrawn when it is ready.
     */
    public Bitmap getWallpaper(Drawable shownOn) {
        mShownOn.add(shownOn);
        if (mTask == null) {
            mTask = new WallpaperBlurTask(mContext, this);
            mTask.start();
        }
        return mTask.blurredBitmap != null ? mTask.blurredBitmap : mTask.fallbackBitmap;
    }

    /** The wallpaper changed: the backgrounds redraw, and their getWallpaper blurs it again. */
    public void invalidate() {
        mTask = null;
        run();
    }

    /** The task's update: the backgrounds that showed the wallpaper draw it again. */
    @Override
    public void run() {
        for (Drawable drawable : mShownOn.toArray(new Drawable[0])) {
            drawable.invalidateSelf();
        }
    }
}
