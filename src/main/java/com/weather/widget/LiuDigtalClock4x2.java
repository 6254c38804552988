package com.weather.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

/** The larger digital clock of the 4x2 weather clock widget (XDROID build). */
public class LiuDigtalClock4x2 extends LiuDigtalClock {
    public LiuDigtalClock4x2(Context context, AttributeSet attrs) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextSize(48);
    }
}
