package com.jallevia.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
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
}
