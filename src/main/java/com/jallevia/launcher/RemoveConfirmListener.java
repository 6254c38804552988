/*
 * A confirm button that dismisses its dialog and then removes the item. The item's view comes off
 * its workspace page, and the item's info is passed to LauncherUtils.removeItem.
 */
package com.jallevia.launcher;

import android.view.View;

import com.jallevia.launcher.dialog.MaterialDialog;

/** "Remove" in the all-apps notice: the item leaves its page and the model. */
public class RemoveConfirmListener implements View.OnClickListener {
    private final WorkspaceQuickActionListener listener;
    private final View itemView;
    private final DropTarget.DragObject dragObject;
    private final MaterialDialog dialog;

    public RemoveConfirmListener(WorkspaceQuickActionListener listener, View itemView, DropTarget.DragObject dragObject,
            MaterialDialog dialog) {
        this.listener = listener;
        this.itemView = itemView;
        this.dragObject = dragObject;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        removeItemView(itemView, dragObject);
    }

    /** Takes the item's view off its page and the item out of the model. */
    static void removeItemView(View itemView, DropTarget.DragObject dragObject) {
        // This assumes the item view was created with the Launcher activity as its context;
        // otherwise the cast throws.
        Launcher launcher = (Launcher) itemView.getContext();
        Workspace workspace = launcher.mWorkspace;
        CellLayout page = workspace.getParentCellLayoutForView(itemView);
        // When the view is not on a workspace page, only the model removal below runs.
        if (page != null) {
            page.removeView(itemView);
            workspace.removeTimeTickObserver(workspace.getIdForScreen(page), itemView);
        }
        // The drag's info wins over the view tag whenever a drag object is given. Info that is not
        // an ItemInfo leaves the model untouched.
        Object info = dragObject != null ? dragObject.dragInfo : itemView.getTag();
        if (info instanceof ItemInfo) {
            LauncherUtils.removeItem(launcher, dragObject, (ItemInfo) info);
        }
    }
}
