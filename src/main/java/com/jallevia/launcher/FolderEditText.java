package com.jallevia.launcher;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/** The folder's name field. */
public class FolderEditText extends EditText {
    public FolderEditText(Context context) {
        super(context);
    }

    /** Focuses the field, selects the name and brings up the keyboard for it. */
    public void showSoftInputFromWindow(Activity activity) {
        setFocusableInTouchMode(true);
        requestFocus();
        selectAll();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
    }
}
