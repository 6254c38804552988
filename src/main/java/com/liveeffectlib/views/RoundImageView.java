/*
 * An ImageView subclass adding nothing; the two-argument constructor is the one layout inflation
 * calls.
 */
package com.liveeffectlib.views;

import android.content.Context;
import android.util.AttributeSet;

/** Thumbnail of a store grid cell. */
public class RoundImageView extends android.widget.ImageView {
    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
