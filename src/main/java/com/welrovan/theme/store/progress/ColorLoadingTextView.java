/*
 * A plain TextView subclass with only the two standard constructors, usable from code or from
 * layout XML.
 */
package com.welrovan.theme.store.progress;

import android.content.Context;
import android.util.AttributeSet;

/** "Loading" text of a store page. */
public class ColorLoadingTextView extends android.widget.TextView {
    public ColorLoadingTextView(Context context) {
        super(context);
    }

    public ColorLoadingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
