package com.jallevia.launcher;

import android.view.View;
import android.view.ViewGroup;

/** Ends drags: a drop whose end was deferred until its animation finished removes the dragged view then. */
public class DragController {
    public void onDeferredEndDrag(View dragView) {
        if (dragView != null && dragView.getParent() instanceof ViewGroup) {
            ((ViewGroup) dragView.getParent()).removeView(dragView);
        }
    }

    private final java.util.ArrayList<DropTarget> mDropTargets = new java.util.ArrayList<>();

    public void addDropTarget(DropTarget target) {
        mDropTargets.add(target);
    }

    public void removeDropTarget(DropTarget target) {
        mDropTargets.remove(target);
    }
}
