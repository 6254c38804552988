package com.jallevia.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.FrameLayout;

/** The rounded panel a built-in widget draws its content on; startColor/endColor give its gradient. */
public class WidgetContainer extends FrameLayout {
    public int startColor = 0xCCFFFFFF;
    public int endColor = 0xCCFFFFFF;

    public WidgetContainer(Context context) {
        super(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getBackground() == null) {
            GradientDrawable background = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {startColor, endColor});
            background.setCornerRadius(24 * getResources().getDisplayMetrics().density);
            setBackground(background);
        }
    }
}
