package com.liveeffectlib.picmotion;

import android.content.Context;
import android.view.View;

/** The PicMotion play controls; refreshed when the photo changes. */
public class MotionControllerView extends View {
    public MotionControllerView(Context context) {
        super(context);
    }

    public void refresh() {
        invalidate();
    }
}
