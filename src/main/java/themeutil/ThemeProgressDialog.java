package themeutil;

import android.app.ProgressDialog;
import android.content.Context;

/** The spinner the theme store shows while its config loads. */
public class ThemeProgressDialog extends ProgressDialog {
    public ThemeProgressDialog(Context context) {
        super(context);
    }
}
