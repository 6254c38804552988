/*
 * Builds the PicMotion screen in code: a vertical LinearLayout holding, top to bottom, the
 * empty-state text, the select button, the photo view and the motion controls. PicMotionActivity
 * passes root to setContentView and hooks selectButton to its photo picker.
 */
package com.liveeffectlib.picmotion;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.model.x.launcher.R;

/** The PicMotion screen's views. */
public final class PicMotionBinding {
    public final LinearLayout root;
    public final TextView emptyView;
    public final Button selectButton;
    public final PictureCoordinateView coordinateView;
    public final MotionControllerView motionController;

    public PicMotionBinding(Context context) {
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        emptyView = new TextView(context);
        emptyView.setText(R.string.pic_motion_empty);
        selectButton = new Button(context);
        // Only this view gets an id, so only it can be looked up by id.
        selectButton.setId(R.id.pic_motion_select);
        selectButton.setText(R.string.pic_motion_select);
        coordinateView = new PictureCoordinateView(context);
        motionController = new MotionControllerView(context);
        // The order of these calls is the order on screen.
        root.addView(emptyView);
        root.addView(selectButton);
        root.addView(coordinateView);
        root.addView(motionController);
    }
}
