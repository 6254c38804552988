package com.jallevia.launcher.locker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The locker's vertical layout; its top padding follows the status bar inset. */
public class LinearLayoutWithDefaultTouchRecepient extends LinearLayout {
    public LinearLayoutWithDefaultTouchRecepient(Context context) {
        super(context);
    }

    public LinearLayoutWithDefaultTouchRecepient(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
