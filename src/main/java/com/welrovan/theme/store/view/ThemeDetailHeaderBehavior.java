/*
 * Fades the view it is attached to as vertical nested scrolls run. Each consumed scroll step
 * lowers its alpha by that distance over the view's height, and scrolling back raises it, clamped
 * to 0..1.
 */
package com.welrovan.theme.store.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/** Behaviour of a detail page's header preview list: it fades as the content scrolls over it. */
public class ThemeDetailHeaderBehavior extends CoordinatorLayout.Behavior<View> {
    public ThemeDetailHeaderBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, View child, View directTargetChild, View target,
                                       int axes, int type) {
        // Only scrolls with a vertical axis are taken up; horizontal ones never reach
        // onNestedScroll here.
        return (axes & View.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScroll(CoordinatorLayout parent, View child, View target, int dxConsumed, int dyConsumed,
                               int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
        // The floor of 1 avoids dividing by zero before layout. For example, a height of 400 and a
        // dyConsumed of 100 lower the alpha by 0.25.
        int height = Math.max(1, child.getHeight());
        child.setAlpha(Math.max(0f, Math.min(1f, child.getAlpha() - dyConsumed / (float) height)));
    }
}
