package w0;

import android.content.Context;

import com.model.x.launcher.R;

import common.ConfigStore;

/** What the editors share: the theme of their Material dialogs, and the save of the icon studio's settings. */
public final class EditorSupport {
    private EditorSupport() {
    }

    /** The theme overlay of the app's Material dialogs. */
    public static int getDialogTheme(Context context) {
        return R.style.LibTheme_MD_Dialog_Round;
    }

    /** Writes the icon studio's decoration and texture settings (common.ConfigStore). */
    public static void saveFile(Context context) {
        ConfigStore.save(context);
    }
}
