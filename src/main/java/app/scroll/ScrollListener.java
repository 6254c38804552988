package app.scroll;

import android.view.View;

/** Fades the divider in as the content scrolls: fully shown once scrolled by threshold pixels. */
public class ScrollListener {
    private final float threshold;
    private final View divider;

    public ScrollListener(float threshold, View divider) {
        this.threshold = threshold;
        this.divider = divider;
    }

    public void onScrollChanged(int scrollY) {
        divider.setAlpha(Math.min(1f, Math.max(0f, scrollY / threshold)));
    }
}
