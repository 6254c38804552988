package com.jallevia.widget.clock;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextClock;
import com.jallevia.widget.OSBasicWidget;
import com.model.x.launcher.R;

/** The clock-and-date widget (8031): the time over the date; a tap opens the clock app. */
public class ClockDateView extends OSBasicWidget {
    public TextClock timeView;
    public TextClock dateView;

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
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        timeView = new TextClock(getContext());
        timeView.setTextSize(32);
        dateView = new TextClock(getContext());
        dateView.setFormat12Hour("EEE, MMM d");
        dateView.setFormat24Hour("EEE, MMM d");
        column.addView(timeView);
        column.addView(dateView);
        mWidgetContainer.addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        Intent intent = ClockView.getClockIntent(getContext());
        setOnClickListener(v -> {
            if (intent != null) {
                try {
                    getContext().startActivity(intent);
                } catch (Exception ignored) {
                    // the clock app went away
                }
            }
        });
    }
}
