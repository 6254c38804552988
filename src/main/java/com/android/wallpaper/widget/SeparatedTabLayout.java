/*
 * A TabLayout that adds no behaviour of its own, with the two constructors needed to create it in
 * code and to inflate it from XML layouts.
 */
package com.android.wallpaper.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/** The tab row of the icon-colour section. */
public class SeparatedTabLayout extends TabLayout {
    public SeparatedTabLayout(Context context) {
        super(context);
    }

    public SeparatedTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
