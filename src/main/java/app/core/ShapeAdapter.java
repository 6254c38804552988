package app.core;

import android.view.View;

/** Hands the guide view to the step that repeats its animation (TaskRunnable default kind). */
public class ShapeAdapter {
    public final View guideView;

    public ShapeAdapter(View guideView) {
        this.guideView = guideView;
    }
}
