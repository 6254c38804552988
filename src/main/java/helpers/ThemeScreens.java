package helpers;

import android.app.Activity;
import android.content.Intent;

import com.welrovan.theme.store.ThemePreviewActivity;

import beans.ThemeDataBeans;

/** Opens store screens for a theme. */
public final class ThemeScreens {
    private ThemeScreens() {
    }

    /** Shows a downloaded theme's preview. */
    public static void previewTheme(Activity activity, ThemeDataBeans item) {
        Intent intent = new Intent(activity, ThemePreviewActivity.class);
        intent.putExtra("theme_data", item);
        activity.startActivity(intent);
    }
}
