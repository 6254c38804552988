package com.welrovan.theme.store.view;

import android.content.Context;
import android.util.AttributeSet;

/** App bar of a store detail page. */
public class ThemeAppBarLayout extends com.google.android.material.appbar.AppBarLayout {
    public ThemeAppBarLayout(Context context) {
        super(context);
    }

    public ThemeAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
