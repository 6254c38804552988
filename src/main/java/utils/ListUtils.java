package utils;

import android.content.Context;

import androidx.documentfile.provider.DocumentFile;

import files.FileImporter;

import java.io.File;
import java.util.Collection;
import com.jallevia.launcher.setting.data.SettingData;

/** Per-widget settings of the built-in widgets, kept in the launcher's settings. */
public final class ListUtils {
    private ListUtils() {
    }

    /** The layout type stored for widget widgetId ("internal_md_widget_1_1", ...), or null when none is. */
    public static String getWidgetType(Context context, int widgetId) {
        return SettingData.prefs(context).getString("pref_widget_type_" + widgetId, null);
    }

    public static void setWidgetType(Context context, int widgetId, String type) {
        SettingData.prefs(context).edit().putString("pref_widget_type_" + widgetId, type).apply();
    }

    /** Whether the weather widgets show the weather icon (on unless turned off). */
    public static boolean isWeatherIconVisible(Context context) {
        return SettingData.prefs(context).getBoolean("pref_weather_icon_visible", true);
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return !isEmpty(list);
    }

    /** Copies a picked document to target; a folder is copied with everything in it. */
    public static void copyDocument(Context context, DocumentFile document, File target) {
        if (document.isDirectory()) {
            target.mkdirs();
            for (DocumentFile child : document.listFiles()) {
                copyDocument(context, child, new File(target, child.getName()));
            }
        } else {
            FileImporter.copyToFile(context, document, target);
        }
    }
}
