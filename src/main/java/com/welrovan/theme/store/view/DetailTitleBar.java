/*
 * A plain FrameLayout whose two constructors only pass on to the superclass, so it can be built in
 * code or inflated from layout XML.
 */
package com.welrovan.theme.store.view;

import android.content.Context;
import android.util.AttributeSet;

/** Title bar of a store detail page. */
public class DetailTitleBar extends android.widget.FrameLayout {
    public DetailTitleBar(Context context) {
        super(context);
    }

    public DetailTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
