package com.jallevia.launcher;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.jallevia.launcher.setting.data.SettingData;

import java.util.Map;

/**
 * The launcher's grid_control provider ("&lt;package&gt;.grid_control"): one text entry per path (color_cfg,
 * icon_shape_name, icon_mask_name, ... and their _preview copies), kept in the launcher's settings. A query
 * gives one row with the entry (none while it is unset); an update stores the one value given and tells the
 * observers, the Launcher among them.
 */
public class GridControlProvider extends ContentProvider {
    /** Entries kept under the names the launcher's icon sheets use for the same choice. */
    static final Map<String, String> SETTING_KEYS = Map.of("color_cfg", "theme_customization_overlay_packages",
            "icon_shape_name", "theme_icon_shape", "icon_stroke_name", "theme_icon_stroke",
            "icon_decorator_name", "theme_icon_decorator");

    @Override
    public boolean onCreate() {
        return true;
    }

    static String settingKey(Uri uri) {
        return SETTING_KEYS.getOrDefault(uri.getLastPathSegment(), uri.getLastPathSegment());
    }

    /** The entry at the path, read through the provider (null while it is unset). */
    public static String read(Context context, String name) {
        try (Cursor cursor = context.getContentResolver().query(new provider.GridControlUris(context).buildUri(name), null, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[] {"name"});
        String value = SettingData.prefs(getContext()).getString(settingKey(uri), null);
        if (value != null) {
            cursor.addRow(new Object[] {value});
        }
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String value = values.valueSet().iterator().next().getValue().toString();
        SettingData.prefs(getContext()).edit().putString(settingKey(uri), value).commit();
        getContext().getContentResolver().notifyChange(uri, null);
        return 1;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /** The entries the Launcher draws its icons with. */
    static final java.util.Set<String> DRAWN = java.util.Set.of("color_cfg", "icon_shape_name", "icon_mask_name");

    /** Redraws the Launcher's icons in the stored style whenever one of the entries it draws with changes. */
    static final class StyleObserver extends ContentObserver {
        private final Launcher mLauncher;

        private StyleObserver(Launcher launcher) {
            super(new Handler(Looper.getMainLooper()));
            mLauncher = launcher;
        }

        /** Applies the stored style to the launcher's icon cache and follows its changes. */
        static StyleObserver observe(Launcher launcher) {
            launcher.mIconCache.readGridStyle();
            StyleObserver observer = new StyleObserver(launcher);
            launcher.getContentResolver().registerContentObserver(new provider.GridControlUris(launcher).buildUri(""), true, observer);
            return observer;
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            if (DRAWN.contains(uri.getLastPathSegment())) {
                redraw(mLauncher);
            }
        }

        /** Draws the launcher's icons again in the stored style (the themed-icon pass ends here too). */
        static void redraw(Launcher launcher) {
            IconCache cache = launcher.mIconCache;
            cache.readGridStyle();
            synchronized (LauncherModel.sBgLock) {
                for (ItemInfo item : LauncherModel.allItems()) {
                    if (item instanceof ShortcutInfo) {
                        ((ShortcutInfo) item).iconBitmap = cache.getIcon(item.getIntent(), null);
                    }
                }
            }
            launcher.showInvalidateDecorationThemeIcons(false);
            launcher.refreshAllAppsView();
        }
    }
}
