package app.iconpack;

import android.app.Activity;

import java.util.ArrayList;

/** The icon-pack item picker: the items the user ticked and who applies them once confirmed. */
public class ItemHolder {
    public final Activity activity;
    public final ArrayList<Object> selectedItems = new ArrayList<>();
    /** Runs when the user confirms applying the selection. */
    public final Runnable resultListener;

    public ItemHolder(Activity activity, Runnable resultListener) {
        this.activity = activity;
        this.resultListener = resultListener;
    }
}
