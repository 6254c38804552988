package com.jallevia.launcher;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/** The letter bubble of the vertical app drawer's fast scroller: shows the section under the finger. */
public class AppsFastScroller extends TextView {
    public AppsFastScroller(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        setTextColor(0xFFFFFFFF);
        GradientDrawable bubble = new GradientDrawable();
        bubble.setShape(GradientDrawable.OVAL);
        bubble.setColor(0xCC33B5E5);
        setBackground(bubble);
        setVisibility(GONE);
    }

    public void showSection(String section) {
        setText(section);
        setVisibility(VISIBLE);
    }

    /** The fast scroll is over: the bubble goes away. */
    public void onFastScrollCompleted() {
        setVisibility(GONE);
        setText(null);
    }
}
