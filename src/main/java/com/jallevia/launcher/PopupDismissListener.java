/*
 * Runs when the remove popup closes and reads the one-element array it shares with
 * PopupClickListener. Only a true value passes the item view and drag object to
 * RemoveConfirmListener.removeItemView.
 */
package com.jallevia.launcher;

import android.view.View;
import android.widget.PopupWindow;

/** The remove toast closed: unless undone, the item leaves its page and the model. */
public class PopupDismissListener implements PopupWindow.OnDismissListener {
    private final WorkspaceQuickActionListener listener;
    /**
     * An array lets the undo click change the value after this listener has been built.
     */
    private final boolean[] doRemove;
    private final View toastView;
    private final View itemView;
    private final DropTarget.DragObject dragObject;

    public PopupDismissListener(WorkspaceQuickActionListener listener, boolean[] doRemove, View toastView, View itemView,
            DropTarget.DragObject dragObject) {
        this.listener = listener;
        this.doRemove = doRemove;
        this.toastView = toastView;
        this.itemView = itemView;
        this.dragObject = dragObject;
    }

    @Override
    public void onDismiss() {
        // While the flag stays true, any dismissal removes the item, not just one that ends on its
        // own.
        if (doRemove[0]) {
            RemoveConfirmListener.removeItemView(itemView, dragObject);
        }
    }
}
