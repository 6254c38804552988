package com.jallevia.launcher.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import com.jallevia.launcher.setting.data.SettingData;

/** Screen and purchase-state helpers. */
public final class UIUtil {
    private UIUtil() {
    }

    /** The status bar's height in pixels (the system dimension), 0 where it has none. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Whether the user bought Prime's ad removal (the stored purchase state; never set without a purchase). */
    public static boolean isPrimeAdRemove(Context context) {
        return SettingData.getPrimeAdRemove(context);
    }

    /** Opens Android's settings; a device without that screen is left as it is. */
    public static void startSystemSettings(Context context) {
        try {
            context.startActivity(new Intent(Settings.ACTION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /** Opens the Play Store listing of packageName; the web listing when no store app is there. */
    public static void gotoGooglePlay(Context context, String packageName) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + packageName))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (ActivityNotFoundException ignored) {
                // no browser either
            }
        }
    }
}
