/*
 * A NestedScrollView that, after its normal scroll handling, forwards its vertical scroll offset
 * to one replaceable listener.
 */
package com.jallevia.launcher.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import app.scroll.ScrollListener;

/** A NestedScrollView that reports its scroll position to one listener. */
public class ObservableNestedScrollView extends NestedScrollView {
    private ScrollListener scrollViewListener;

    public ObservableNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollListener listener) {
        this.scrollViewListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            // Only the new top offset t is passed on; the horizontal and previous offsets are
            // dropped, and nothing is sent while no listener is set.
            scrollViewListener.onScrollChanged(t);
        }
    }
}
