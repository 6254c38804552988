package app.iconmark;

import android.app.Activity;

import java.util.ArrayList;

/** The icon-decoration picker: the options the user ticked and who applies them once confirmed. */
public class IconDecorController {
    public final Activity activity;
    public final ArrayList<Object> selectedOptions = new ArrayList<>();
    /** Runs when the user confirms applying the selection. */
    public final Runnable resultListener;

    public IconDecorController(Activity activity, Runnable resultListener) {
        this.activity = activity;
        this.resultListener = resultListener;
    }
}
