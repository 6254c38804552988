package controlbar;

import android.content.Context;
import android.util.AttributeSet;

/** The brightness bar of the control centre. */
public class BrightnessControlView extends ControlBarView {
    public BrightnessControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
