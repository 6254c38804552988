/*
 * A 4x2 calendar widget. It reuses the 2x2 layout and event logic, then replaces the day line with
 * a longer date that spells out the weekday and month.
 */
package widgets;

import android.content.Context;
import android.text.format.DateFormat;
import java.util.Date;

/** The calendar widget (8022, 4x2): today with its month. */
public class CalendarWidget4x2 extends CalendarWidget2x2 {
    public CalendarWidget4x2(Context context) {
        // Passes no attributes, so the widget is built from code only.
        super(context, null);
    }

    @Override
    protected void onAttachedToWindow() {
        // super runs first so the event line is set and dayView exists; the next line then
        // overwrites the short day text.
        super.onAttachedToWindow();
        // Full weekday, full month name and day number, formatted in the device locale.
        dayView.setText(DateFormat.format("EEEE, MMMM d", new Date()));
    }
}
