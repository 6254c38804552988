/*
 * A plain EditText subclass; both constructors only pass through, the second so the view can be
 * inflated from XML.
 */
package com.liveeffectlib.views;

import android.content.Context;
import android.util.AttributeSet;

/** Search field of the store. */
public class BackEditText extends android.widget.EditText {
    public BackEditText(Context context) {
        super(context);
    }

    public BackEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
