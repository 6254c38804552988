/*
 * A 2x2 calendar widget showing two stacked centred lines: today's weekday and day number, and one
 * chosen event. The lines are built in init(). They are refreshed each time the widget is attached
 * to a window, so the date is current on every attach rather than only at creation. A tap hands
 * action kind 1 to a LauncherActionCallback for the launcher.
 */
package widgets;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.jallevia.launcher.LauncherActionCallback;
import com.jallevia.widget.OSBasicWidget;
import com.model.x.launcher.R;
import java.util.ArrayList;
import java.util.Date;

/**
 * The calendar widget (8021, 2x2): today's weekday and day, and the event at currentIndex of events (or "No
 * events"); a tap opens the calendar app at today.
 */
public class CalendarWidget2x2 extends OSBasicWidget {
    /**
     * Starts empty, so unless a caller fills it the event line shows the no-events string.
     */
    public ArrayList<String> events = new ArrayList<>();
    /**
     * Index into events of the one event shown; any value outside 0 to size-1 falls back to the
     * no-events text.
     */
    public int currentIndex;
    public TextView dayView;
    public TextView eventView;

    public CalendarWidget2x2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.calendar_widget);
    }

    @Override
    public void init() {
        super.init();
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        dayView = new TextView(getContext());
        dayView.setTextSize(28);
        dayView.setGravity(Gravity.CENTER);
        eventView = new TextView(getContext());
        eventView.setGravity(Gravity.CENTER);
        column.addView(dayView);
        column.addView(eventView);
        mWidgetContainer.addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // mLauncher is read when the tap happens, not when init() runs.
        setOnClickListener(v -> new LauncherActionCallback(mLauncher, 1).onComplete(null));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // "EEE d" gives the short weekday and the day of the month in the device locale, such as
        // "Mon 5".
        dayView.setText(DateFormat.format("EEE d", new Date()));
        // events is checked for null because it is a public, non-final field. For example, with
        // two events and currentIndex 2 the bounds test fails and the no-events string is shown.
        if (events != null && currentIndex >= 0 && currentIndex < events.size()) {
            eventView.setText(events.get(currentIndex));
        } else {
            eventView.setText(R.string.calendar_no_events);
        }
    }
}
