package com.jallevia.launcher;

import android.util.DisplayMetrics;
import android.util.TypedValue;

/** Build flavour flags and unit helpers. */
public final class Utilities {
    /** This build is the plain launcher, not the iOS-, S20-, XDROID- or S10-styled flavour. */
    public static final boolean IS_IOS_LAUNCHER = false;
    public static final boolean IS_S20_LAUNCHER = false;
    public static final boolean IS_XDROID_LAUNCHER = false;
    public static final boolean IS_S10_LAUNCHER = false;

    private Utilities() {
    }

    public static int pxFromDp(float dp, DisplayMetrics metrics) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics));
    }
    public static final boolean ATLEAST_LOLLIPOP = true;
    public static final boolean ATLEAST_T = android.os.Build.VERSION.SDK_INT >= 33;
    public static final boolean ATLEAST_NOUGAT = android.os.Build.VERSION.SDK_INT >= 24;
    public static final boolean ATLEAST_KITKAT = true;
    public static final boolean IS_OS14_LAUNCHER = false;

    /** The bitmap scaled to the launcher's icon size. */
    public static android.graphics.Bitmap createIconBitmap(android.content.Context context, android.graphics.Bitmap icon) {
        int size = context.getResources().getDimensionPixelSize(android.R.dimen.app_icon_size);
        return android.graphics.Bitmap.createScaledBitmap(icon, size, size, true);
    }

    /** A live wallpaper is set. */
    public static boolean isLiveWallpaper(android.content.Context context) {
        try {
            return android.app.WallpaperManager.getInstance(context).getWallpaperInfo() != null;
        } catch (LinkageError e) {
            // a platform without live-wallpaper support
            return false;
        }
    }

    /** The drawable drawn on a bitmap of the launcher's icon size. */
    public static android.graphics.Bitmap createIconBitmap(android.graphics.drawable.Drawable icon, android.content.Context context) {
        int size = context.getResources().getDimensionPixelSize(android.R.dimen.app_icon_size);
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(size, size, android.graphics.Bitmap.Config.ARGB_8888);
        if (icon != null) {
            icon.setBounds(0, 0, size, size);
            icon.draw(new android.graphics.Canvas(bitmap));
        }
        return bitmap;
    }
}
