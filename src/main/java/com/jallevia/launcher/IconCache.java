package com.jallevia.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Pair;
import com.android.customization.model.decorator.IconDecOption;
import com.android.customization.model.decorator.IconMarkBean;
import java.util.ArrayList;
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

    /** Fills in the shortcut's title and icon from the resolved activity. */
    public void getTitleAndIcon(ShortcutInfo info, ComponentName component, com.jallevia.launcher.compat.LauncherActivityInfoCompat activityInfo,
            com.jallevia.launcher.compat.UserHandleCompat user, boolean useLowResIcon) {
        info.title = getTitle(activityInfo.resolveInfo);
        info.iconBitmap = getIcon(activityInfo.resolveInfo);
    }

    public synchronized void flush() {
        mIcons.clear();
    }

    Bitmap toBitmap(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(mIconSize, mIconSize, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, mIconSize, mIconSize);
        drawable.draw(new Canvas(bitmap));
        if (mIconShapeId != 0) {
            bitmap = cut(bitmap, mIconShapeId, 1f, 0f, 0f);
        }
        if (mIconMask != null) {
            bitmap = cut(bitmap, mIconMask.drawableId, mIconMask.scale, mIconMask.offsetX, mIconMask.offsetY);
        }
        if (WALLPAPER_ADAPTER.equals(mThemePkgName) && !colorSchemes.isEmpty() && colorSchemes.get(0) != null) {
            bitmap = tint(bitmap, android.graphics.Color.parseColor("#" + colorSchemes.get(0)));
        }
        for (Pair<IconDecOption, Bitmap> mark : mMarks) {
            IconDecOption option = mark.first;
            Canvas canvas = new Canvas(bitmap);
            int size = Math.round(mIconSize * option.decScale);
            int left = Math.round((mIconSize - size) / 2f + mIconSize * option.offsetX);
            int top = Math.round((mIconSize - size) / 2f + mIconSize * option.offsetY);
            canvas.drawBitmap(Bitmap.createScaledBitmap(mark.second, size, size, true), left, top, null);
        }
        return bitmap;
    }

    /** The marks (pictures) of the stored decorations, drawn over every icon as each decoration places them. */
    private volatile java.util.List<Pair<IconDecOption, Bitmap>> mMarks = java.util.List.of();

    /**
     * Reads the stored decorations (theme_icon_pack_config) and fetches the picture each one chose (its
     * iconMarkBean's data at its index, against the decoration's preview URL); off the main thread. True when
     * there is a mark to draw.
     */
    public boolean loadDecorationMarks() {
        updateIconConfig();
        ArrayList<Pair<IconDecOption, Bitmap>> marks = new ArrayList<>();
        for (IconDecOption option : iconPackConfig.getDecOptions()) {
            IconMarkBean bean = option.iconMarkBean;
            if (bean == null || option.index < 0 || option.index >= bean.data.size()) {
                continue;
            }
            okhttp3.HttpUrl base = bean.previewUrl == null ? null : okhttp3.HttpUrl.parse(bean.previewUrl);
            okhttp3.HttpUrl url = base == null ? okhttp3.HttpUrl.parse(bean.data.get(option.index)) : base.resolve(bean.data.get(option.index));
            if (url == null) {
                continue;
            }
            // through Glide, as the sheet's previews (Request.loadPreview): its disk cache keeps the mark for an offline start
            try {
                Bitmap mark = BitmapFactory.decodeFile(com.bumptech.glide.Glide.with(mContext).download(url.toString()).submit().get().getPath());
                if (mark != null) {
                    marks.add(new Pair<>(option, mark));
                }
            } catch (java.util.concurrent.ExecutionException | InterruptedException e) {
                Log.w("IconCache", "Decoration unavailable: " + url, e);
            }
        }
        mMarks = marks;
        return !marks.isEmpty();
    }

    /** The icon shape (drawable id, 0 for none) and icon mask stored in the grid_control provider. */
    int mIconShapeId;
    com.android.customization.model.mask.IconMaskOption mIconMask;

    /** Keeps the icon where the mask drawable, scaled and offset by fractions of the icon, is drawn. */
    private Bitmap cut(Bitmap icon, int maskId, float scale, float offsetX, float offsetY) {
        Bitmap cut = Bitmap.createBitmap(mIconSize, mIconSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(cut);
        int size = Math.round(mIconSize * scale);
        int left = Math.round((mIconSize - size) / 2f + mIconSize * offsetX);
        int top = Math.round((mIconSize - size) / 2f + mIconSize * offsetY);
        Drawable mask = mContext.getDrawable(maskId);
        mask.setBounds(left, top, left + size, top + size);
        mask.draw(canvas);
        android.graphics.Paint paint = new android.graphics.Paint();
        paint.setXfermode(new android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(icon, 0, 0, paint);
        return cut;
    }

    /** Reads the icon style stored in the grid_control provider (colour, icon shape, icon mask); icons drawn later follow it. */
    public void readGridStyle() {
        if (!android.text.TextUtils.isEmpty(GridControlProvider.read(mContext, "color_cfg"))) {
            mThemePkgName = WALLPAPER_ADAPTER;
        }
        colorSchemes.clear();
        updateColorAdapter();
        String shape = GridControlProvider.read(mContext, "icon_shape_name");
        // the numbered shapes ("shape3") are drawn by ic_adaptive_shape_3
        mIconShapeId = shape == null ? 0 : mContext.getResources().getIdentifier("ic_adaptive_shape_" + shape.split(";")[0].replaceFirst("^shape(?=\\d)", ""),
                "drawable", mContext.getPackageName());
        mIconMask = app.launcher.LauncherHelper.parseIconMask(mContext, String.valueOf(GridControlProvider.read(mContext, "icon_mask_name")));
        flush();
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
                new Handler(Looper.getMainLooper()).post(new PostedStepRunnable(new LoadedIconUpdate(caller, info), 8));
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

    /** The wallpaper-adapted colour theme: icons take the first colour of colorSchemes. */
    static final String WALLPAPER_ADAPTER = "com.model.x.launcher.wallpaper_adapter";

    /** The icon theme package this cache draws. */
    public String mThemePkgName;
    /** Colours of the theme (hex "RRGGBB"), first one used. */
    public java.util.ArrayList<String> colorSchemes = new ArrayList<>();
    /** The icon pack customisation (decorations, stroke, shapes) of the theme, if any. */
    public config.IconPackConfig iconPackConfig;
    /** The theme was switched since the launcher started. */
    public boolean mHadChangeTheme;
    private boolean mTempIconCache;

    /** A cache drawing the icons of the given icon theme package. */
    public IconCache(Context context, String themePackage) {
        this(context);
        mThemePkgName = themePackage;
        updateIconConfig();
    }

    /** An icon and what the theme learned about it. */
    public static class CacheEntry {
        public android.graphics.Bitmap icon;
        public int color;
        public boolean realMono;
    }

    public void clearIconStroke() {
        if (iconPackConfig != null) {
            iconPackConfig.setIconStroke(null);
        }
    }

    /** The theme's icon of the activity the intent starts (null when it resolves to none). */
    public Bitmap getIcon(android.content.Intent intent, com.jallevia.launcher.compat.UserHandleCompat user) {
        ResolveInfo resolved = intent == null ? null : mContext.getPackageManager().resolveActivity(intent, 0);
        if (resolved == null) {
            return null;
        }
        ComponentName key = new ComponentName(resolved.activityInfo.packageName, resolved.activityInfo.name);
        synchronized (this) {
            Bitmap icon = mIcons.get(key);
            if (icon == null) {
                icon = toBitmap(resolved.loadIcon(mContext.getPackageManager()));
                mIcons.put(key, icon);
            }
            return icon;
        }
    }

    private static Bitmap tint(Bitmap icon, int color) {
        Bitmap tinted = Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), Bitmap.Config.ARGB_8888);
        android.graphics.Paint paint = new android.graphics.Paint();
        paint.setColorFilter(new android.graphics.PorterDuffColorFilter(color, android.graphics.PorterDuff.Mode.SRC_ATOP));
        new Canvas(tinted).drawBitmap(icon, 0, 0, paint);
        return tinted;
    }

    /** A drawable of a package by its resource id (null when the package or the drawable is missing). */
    public Drawable getFullResIcon(int iconId, String packageName) {
        try {
            return getFullResIcon(mContext.getPackageManager().getResourcesForApplication(packageName), iconId);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Keeps the entry's icon as the theme's icon of the component. */
    public synchronized void iconHandle(ComponentName component, CacheEntry entry) {
        mIcons.put(component, entry.icon);
    }

    public void setThemePackage(String themePackage) {
        mThemePkgName = themePackage;
    }

    public void setTempIconCache(boolean temp) {
        mTempIconCache = temp;
    }

    /** Reads the icon pack customisation stored for the launcher. */
    public void updateIconConfig() {
        iconPackConfig = new LauncherPrefs(mContext).iconPackConfigs(mContext);
    }

    /** The same as flush() (the dialog's theme switch calls both names). */
    public void clear() {
        flush();
    }

    /** Reads the theme colours saved for the wallpaper-adapted theme. */
    public void updateColorAdapter() {
        if (!WALLPAPER_ADAPTER.equals(mThemePkgName)) {
            return;
        }
        String saved = mContext.getSharedPreferences(com.jallevia.launcher.setting.data.SettingData.PREFS_NAME, Context.MODE_PRIVATE)
                .getString("theme_customization_overlay_packages", null);
        if (saved == null) {
            return;
        }
        try {
            colorSchemes.add(new org.json.JSONObject(saved).getString(SYSTEM_PALETTE));
        } catch (org.json.JSONException e) {
            // nothing usable saved
        }
    }

    static final String SYSTEM_PALETTE = "android.theme.customization.system_palette";

    /** The overlay-packages JSON that makes the system palette follow the first colour. */
    public static String recoveryCustomCfg(java.util.List<String> colorSchemes) {
        org.json.JSONObject json = new org.json.JSONObject();
        try {
            json.put(SYSTEM_PALETTE, colorSchemes.get(0));
        } catch (org.json.JSONException e) {
            // a String value always fits
        }
        return json.toString();
    }
}
