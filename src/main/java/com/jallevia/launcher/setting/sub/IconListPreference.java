package com.jallevia.launcher.setting.sub;

import android.content.Context;
import android.preference.ListPreference;
import android.util.AttributeSet;

/** A list preference whose chosen entry's index is kept for the dialogs that follow it. */
public class IconListPreference extends ListPreference {
    /** The index of the entry chosen last. */
    public static int selectedIndex;

    public IconListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        super.onDialogClosed(positiveResult);
        if (positiveResult) {
            selectedIndex = findIndexOfValue(getValue());
        }
    }
}
