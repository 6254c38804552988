package com.jallevia.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import java.util.HashMap;

/** App icons and labels, read from the package manager once per component and kept. */
public class IconCache {
    private final Context mContext;
    private final int mIconSize;
    private final HashMap<ComponentName, Bitmap> mIcons = new HashMap<>();

    public IconCache(Context context) {
        mContext = context;
        mIconSize = Utilities.pxFromDp(48, context.getResources().getDisplayMetrics());
    }

    public synchronized Bitmap getIcon(ResolveInfo info) {
        ComponentName key = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        Bitmap icon = mIcons.get(key);
        if (icon == null) {
            icon = toBitmap(info.loadIcon(mContext.getPackageManager()));
            mIcons.put(key, icon);
        }
        return icon;
    }

    public CharSequence getTitle(ResolveInfo info) {
        PackageManager pm = mContext.getPackageManager();
        CharSequence label = info.loadLabel(pm);
        return label == null ? info.activityInfo.name : label;
    }

    public synchronized void flush() {
        mIcons.clear();
    }

    Bitmap toBitmap(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(mIconSize, mIconSize, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, mIconSize, mIconSize);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Whether the component is an installed activity, so an icon can be shown for it. */
    public boolean hasIcon(ComponentName component) {
        try {
            mContext.getPackageManager().getActivityInfo(component, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Loads an item's icon on the worker thread, then tells caller (on the main thread) to redraw it. */
    public void updateIconInBackground(IconCache$ReapplyItemInfo caller, ShortcutInfo info) {
        LauncherModel.sWorker.post(() -> {
            ResolveInfo resolved = mContext.getPackageManager().resolveActivity(info.intent, 0);
            if (resolved != null) {
                info.iconBitmap = getIcon(resolved);
                new Handler(Looper.getMainLooper()).post(new Cling$1(new IconCache$1(caller, info), 8));
            }
        });
    }
    /** The icon pack's icon for this component; none is applied, so null. */
    public Bitmap getThemeIconFromIconCache(ComponentName component) {
        return null;
    }

    public android.graphics.drawable.Drawable getFullResIcon(android.content.res.Resources resources, int iconId) {
        try {
            return resources.getDrawableForDensity(iconId, android.util.DisplayMetrics.DENSITY_XXXHIGH, null);
        } catch (android.content.res.Resources.NotFoundException e) {
            return null;
        }
    }
}
