package com.jallevia.launcher;

import android.widget.PopupWindow;

/** Closes the remove toast when its time is up. */
public class DelayedDismiss implements Runnable {
    private final PopupWindow popup;

    public DelayedDismiss(PopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void run() {
        if (popup.isShowing()) {
            popup.dismiss();
        }
    }
}
