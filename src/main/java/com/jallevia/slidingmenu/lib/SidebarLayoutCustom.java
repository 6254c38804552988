package com.jallevia.slidingmenu.lib;

import android.content.Context;
import android.widget.FrameLayout;

/** The sidebar page that holds the user's custom content. */
public class SidebarLayoutCustom extends FrameLayout {
    public SidebarLayoutCustom(Context context) {
        super(context);
    }
}
