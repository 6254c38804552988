package com.welrovan.controlcenter;

import android.view.WindowManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.widget.FrameLayout;
import androidx.core.content.ContextCompat;
import com.welrovan.theme.store.util.WallpaperUtils;

/**
 * The control centre: a panel that slides down over the launcher, on a blurred copy of the wallpaper. It redraws
 * its background when the launcher announces a new blur ("action_change_control_center_background").
 */
public class ControlCenterPanel extends FrameLayout {
    /** The window manager the overlay is added to (OverlayService re-attaches it). */
    public final WindowManager windowManager;

    public static final String ACTION_CHANGE_BACKGROUND = "action_change_control_center_background";

    private final BroadcastReceiver mBackgroundReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            update();
        }
    };

    public ControlCenterPanel(Context context) {
        super(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        update();
    }

    /** Shows the latest wallpaper blur as background (a plain dark tint when there is none yet). */
    public void update() {
        Bitmap blur = WallpaperUtils.getWallpaperBlur(getContext());
        setBackground(blur != null ? new BitmapDrawable(getResources(), blur) : new ColorDrawable(0xCC202020));
    }

    /** Slides in from above. */
    public void startEnterAnimation() {
        setTranslationY(-getResources().getDisplayMetrics().heightPixels);
        animate().translationY(0).setDuration(250).setListener(null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ContextCompat.registerReceiver(getContext(), mBackgroundReceiver, new IntentFilter(ACTION_CHANGE_BACKGROUND),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onDetachedFromWindow() {
        getContext().unregisterReceiver(mBackgroundReceiver);
        super.onDetachedFromWindow();
    }
}
