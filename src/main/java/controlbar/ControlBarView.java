package controlbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.bar.ControlBarListener;

/** A slider bar of the control centre; TaskRunnable kind 19 ends a touch that was left hanging. */
public class ControlBarView extends View {
    public boolean isTouching;
    public boolean isDragging;
    public ControlBarListener listener;

    public ControlBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
