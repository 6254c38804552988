/*
 * Draws a built-in widget's rounded panel: the background is made once, on first attach, and
 * setDark recolours it afterwards when a plain colour is set.
 */
package com.jallevia.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.FrameLayout;

/**
 * The rounded panel a built-in widget draws its content on; startColor/endColor give its gradient, or
 * backgroundColor/backgroundColorDark a plain colour in light and dark mode when a widget sets them.
 */
public class WidgetContainer extends FrameLayout {
    /**
     * 0xCC alpha is 204 of 255, so the default gradient is white at 80 % opacity.
     */
    public int startColor = 0xCCFFFFFF;
    public int endColor = 0xCCFFFFFF;
    public int backgroundColor;
    public int backgroundColorDark;
    private boolean mDark;

    public WidgetContainer(Context context) {
        super(context);
    }

    void setDark(boolean dark) {
        mDark = dark;
        // Before the first attach there is no background, so the mode is only stored in mDark and
        // applied when onAttachedToWindow builds it.
        if (getBackground() instanceof GradientDrawable && (backgroundColor != 0 || backgroundColorDark != 0)) {
            ((GradientDrawable) getBackground()).setColor(dark ? backgroundColorDark : backgroundColor);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A background set elsewhere is kept and never replaced.
        if (getBackground() == null) {
            GradientDrawable background = backgroundColor != 0 || backgroundColorDark != 0
                    ? new GradientDrawable()
                    : new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {startColor, endColor});
            if (backgroundColor != 0 || backgroundColorDark != 0) {
                background.setColor(mDark ? backgroundColorDark : backgroundColor);
            }
            // 24 dp: at density 3 that is 72 px.
            background.setCornerRadius(24 * getResources().getDisplayMetrics().density);
            setBackground(background);
        }
    }
}
