/*
 * A FrameLayout with only the standard code and XML constructors, each passing straight to the
 * superclass; it adds no layout or drawing of its own.
 */
package com.welrovan.toolboxlib.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Frame around a toolbox item's icon. */
public class ToolboxWrapView extends FrameLayout {
    public ToolboxWrapView(Context context) {
        super(context);
    }

    public ToolboxWrapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
