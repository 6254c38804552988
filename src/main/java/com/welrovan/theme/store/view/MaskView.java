package com.welrovan.theme.store.view;

import android.content.Context;
import android.util.AttributeSet;

/** Dimming layer over a store page's header. */
public class MaskView extends android.view.View {
    public MaskView(Context context) {
        super(context);
    }

    public MaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
