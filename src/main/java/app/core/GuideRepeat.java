package app.core;

import android.view.View;

/** Hands the guide view to the step that repeats its animation (TaskRunnable default kind). */
public class GuideRepeat {
    public final View guideView;

    public GuideRepeat(View guideView) {
        this.guideView = guideView;
    }
}
