package controlbar;

import android.content.Context;
import android.util.AttributeSet;

/** The volume bar of the control centre. */
public class VolumeControlView extends ControlBarView {
    public VolumeControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
