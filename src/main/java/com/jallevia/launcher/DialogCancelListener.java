/*
 * Click listener that only dismisses the MaterialDialog given to its constructor, whatever view
 * was clicked.
 */
package com.jallevia.launcher;

import android.view.View;

import com.jallevia.launcher.dialog.MaterialDialog;

/** "Cancel": closes the dialog. */
public class DialogCancelListener implements View.OnClickListener {
    private final MaterialDialog dialog;

    public DialogCancelListener(MaterialDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
