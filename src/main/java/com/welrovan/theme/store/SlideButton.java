/*
 * A plain Button with the two standard view constructors, so it can be built in code or inflated
 * from layout XML.
 */
package com.welrovan.theme.store;

import android.content.Context;
import android.util.AttributeSet;

/** Slide-to-set button of the wallpaper setting screen. */
public class SlideButton extends android.widget.Button {
    public SlideButton(Context context) {
        super(context);
    }

    public SlideButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
