package com.jallevia.widget.clock;

import android.content.Context;
import android.util.AttributeSet;
import com.model.x.launcher.R;
import widgets.DigitalClock4x2Widget;

/** The clock-and-date widget (8031): the time over the date, a little smaller; a tap opens the clock app. */
public class ClockDateView extends DigitalClock4x2Widget {
    public ClockDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.clock_date_widget);
    }

    @Override
    public void init() {
        super.init();
        timeView.setTextSize(32);
    }
}
