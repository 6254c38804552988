package w0;

import android.content.Context;

import com.model.x.launcher.R;

/** The theme overlay of the app's Material dialogs. */
public final class EnumEntriesFactory {
    private EnumEntriesFactory() {
    }

    public static int getDialogTheme(Context context) {
        return R.style.LibTheme_MD_Dialog_Round;
    }
}
