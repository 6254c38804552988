package provider;

import android.content.Context;
import android.net.Uri;

import com.jallevia.launcher.setting.data.SettingData;

/**
 * The context together with the content provider of the theme in use (authority
 * "&lt;theme package&gt;.theme_provider", null when the theme has none installed).
 */
public final class ContextWrapper {
    public final Context context;
    public final String authority;

    public ContextWrapper(Context context) {
        this.context = context;
        String candidate = SettingData.getThemePackageName(context) + ".theme_provider";
        this.authority = context.getPackageManager().resolveContentProvider(candidate, 0) != null ? candidate : null;
    }

    /** content://authority/name */
    public Uri buildUri(String name) {
        return Uri.parse("content://" + authority + "/" + name);
    }
}
