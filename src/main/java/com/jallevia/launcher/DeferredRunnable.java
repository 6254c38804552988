package com.jallevia.launcher;

import android.view.View;
import android.view.ViewGroup;

/** Work posted from an animation's end. Mode 0: the ring view (target) leaves its parent. */
public class DeferredRunnable implements Runnable {
    final int mode;
    final Object source;
    final Object target;

    public DeferredRunnable(int mode, Object source, Object target) {
        this.mode = mode;
        this.source = source;
        this.target = target;
    }

    @Override
    public void run() {
        if (mode == 0) {
            View view = (View) target;
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
    }
}
