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
}
