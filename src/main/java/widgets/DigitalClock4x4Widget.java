package widgets;

import android.content.Context;
import android.util.AttributeSet;

/** The digital clock widget (8020, 4x4): a larger time. */
public class DigitalClock4x4Widget extends DigitalClock4x2Widget {
    public DigitalClock4x4Widget(Context context, AttributeSet attrs) {
        super(context, attrs);
        timeView.setTextSize(64);
    }
}
