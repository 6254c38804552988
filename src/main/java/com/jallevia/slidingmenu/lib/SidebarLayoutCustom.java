package com.jallevia.slidingmenu.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The sidebar page that holds the user's custom content. */
public class SidebarLayoutCustom extends FrameLayout {
    public SidebarLayoutCustom(Context context) {
        this(context, null);
    }

    public SidebarLayoutCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
