package com.jallevia.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

/** The vertical app drawer's page, with the fast scroller's letter bubble above it. */
public class AppsCustomizeCellLayoutNVertical extends FrameLayout {
    private final AppsFastScroller mFastScroller;

    public AppsCustomizeCellLayoutNVertical(Context context) {
        this(context, null);
    }

    public AppsCustomizeCellLayoutNVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = Utilities.pxFromDp(64, getResources().getDisplayMetrics());
        mFastScroller = new AppsFastScroller(context);
        addView(mFastScroller, new LayoutParams(size, size, Gravity.CENTER));
    }

    /** The finger is on the fast scroller, over this section (first letter of the apps there). */
    public void onFastScroll(String section) {
        mFastScroller.showSection(section);
    }

    /** The finger left the fast scroller: the bubble is hidden once this frame's scrolling settles. */
    public void onFastScrollEnd() {
        post(new LauncherActionRunnable(this, 2));
    }

    public static AppsFastScroller getFastScroller(AppsCustomizeCellLayoutNVertical layout) {
        return layout.mFastScroller;
    }
}
