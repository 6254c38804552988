/*
 * A plain ProgressBar subclass with only the two standard constructors, usable from code or from
 * layout XML.
 */
package com.welrovan.theme.store.progress;

import android.content.Context;
import android.util.AttributeSet;

/** Progress of setting a wallpaper. */
public class MyProgressBar extends android.widget.ProgressBar {
    public MyProgressBar(Context context) {
        super(context);
    }

    public MyProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
