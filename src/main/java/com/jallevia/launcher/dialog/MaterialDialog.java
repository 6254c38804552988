/*
 * Builds a dialog in code around one vertical root: the title sits first, content views follow in
 * the order they are added, and the row of buttons is attached on the first show() so it lands
 * below them. Each show() wraps the root in a new AlertDialog. The background is stored, so a
 * dialog created later still gets it, and isShowing and dismiss act on the latest dialog.
 */
package com.jallevia.launcher.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A simple dialog: title, a content view and up to two buttons with click listeners. */
public class MaterialDialog {
    private final Context mContext;
    private final LinearLayout mRoot;
    private final TextView mTitle;
    private final LinearLayout mButtons;
    private AlertDialog mDialog;
    private android.graphics.drawable.Drawable mBackground;

    public MaterialDialog(Context context) {
        mContext = context;
        mRoot = new LinearLayout(context);
        mRoot.setOrientation(LinearLayout.VERTICAL);
        mTitle = new TextView(context);
        mTitle.setTextSize(20);
        mRoot.addView(mTitle);
        // Kept detached until show(); buttons added before then collect here in call order.
        mButtons = new LinearLayout(context);
    }

    public void setTitle(int titleRes) {
        mTitle.setText(titleRes);
    }

    public void setContentView(View view) {
        mRoot.addView(view);
    }

    public Button setPositiveButton(int textRes, View.OnClickListener listener) {
        return addButton(textRes, listener);
    }

    public Button setNegativeButton(int textRes, View.OnClickListener listener) {
        return addButton(textRes, listener);
    }

    private Button addButton(int textRes, View.OnClickListener listener) {
        Button button = new Button(mContext);
        button.setText(textRes);
        button.setOnClickListener(listener);
        mButtons.addView(button);
        return button;
    }

    public void show() {
        // After the first show the row has a parent, so a second show does not add it twice.
        if (mButtons.getParent() == null) {
            mRoot.addView(mButtons);
        }
        mDialog = new AlertDialog.Builder(mContext).setView(mRoot).create();
        mDialog.show();
        if (mBackground != null) {
            mDialog.getWindow().setBackgroundDrawable(mBackground);
        }
    }

    /** The dialog window's background (kept for a later show()). */
    public void setBackground(android.graphics.drawable.Drawable background) {
        mBackground = background;
        if (mDialog != null) {
            mDialog.getWindow().setBackgroundDrawable(background);
        }
    }

    /**
     * False before any show(), since no dialog exists yet.
     */
    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
