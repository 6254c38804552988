package helpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.welrovan.theme.store.ThemeDownloadActivity;

import beans.ThemeDataBeans;

/** Logs failures the store only reports; opens a theme's download screen (its Prime check); keeps frame widgets' frames. */
public final class StoreHelper {
    private StoreHelper() {
    }

    public static void logError(Throwable throwable) {
        Log.e("ThemeStore", "error", throwable);
    }

    public static void openThemeDetail(Activity activity, ThemeDataBeans item) {
        Intent intent = new Intent(activity, ThemeDownloadActivity.class);
        intent.putExtra("theme_data", item);
        activity.startActivity(intent);
    }

    /** Keeps the frame chosen for the frame widget of this id. */
    public static void saveFrameWidget(Context context, int widgetId, String frameId) {
        context.getSharedPreferences("frame_widget_pref", Context.MODE_PRIVATE).edit()
                .putString("frame_" + widgetId, frameId).apply();
    }
}
