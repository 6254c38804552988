/*
 * Shares a one-element boolean array with PopupDismissListener. Clearing it before dismissing the
 * popup means the dismiss callback reads false and leaves the item in place.
 */
package com.jallevia.launcher;

import android.view.View;
import android.widget.PopupWindow;

/** "Undo" on the remove toast: the item stays and shows again. */
public class PopupClickListener implements View.OnClickListener {
    private final boolean[] doRemove;
    private final View itemView;
    private final PopupWindow popup;

    public PopupClickListener(boolean[] doRemove, View itemView, PopupWindow popup) {
        this.doRemove = doRemove;
        this.itemView = itemView;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        doRemove[0] = false;
        itemView.setVisibility(View.VISIBLE);
        popup.dismiss();
    }
}
