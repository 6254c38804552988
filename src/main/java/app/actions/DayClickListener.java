package app.actions;

import android.text.TextUtils;
import android.view.View;

import app.suggestions.CalendarDayAdapter;

/**
 * Clicks on calendar days. Kind 3: a day of the sidebar calendar becomes the selected day (blank
 * cells are ignored) and the panel shows its events.
 */
public final class DayClickListener implements View.OnClickListener {

    private final int kind;
    private final Object target;
    private final String label;

    public DayClickListener(int kind, CalendarDayAdapter adapter, String label) {
        this.kind = kind;
        this.target = adapter;
        this.label = label;
    }

    @Override
    public void onClick(View v) {
        if (kind == 3 && !TextUtils.isEmpty(label)) {
            CalendarDayAdapter adapter = (CalendarDayAdapter) target;
            adapter.panel.selectedDate = Integer.parseInt(label);
            adapter.notifyDataSetChanged();
            adapter.panel.loadEvents();
        }
    }
}
