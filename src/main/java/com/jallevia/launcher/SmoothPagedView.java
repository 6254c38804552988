package com.jallevia.launcher;

/** Paging helpers. */
public class SmoothPagedView {

    /** Overshoots the target a little, then settles back. */
    public static class OvershootInterpolator extends android.view.animation.OvershootInterpolator {
        public OvershootInterpolator() {
            super(1.3f);
        }
    }
}
