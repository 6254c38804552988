package com.welrovan.theme.store.view;

import android.content.Context;
import android.util.AttributeSet;

/** App bar of a store detail page. */
public class ThemeAppBarLayout extends com.google.android.material.appbar.AppBarLayout {
    /** The window insets last applied, kept only while the layout fits system windows. */
    public androidx.core.view.WindowInsetsCompat lastInsets;

    public ThemeAppBarLayout(Context context) {
        this(context, null);
    }

    public ThemeAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(this, new app.core.CallbackDispatcher(this, 0));
    }
}
