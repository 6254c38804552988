/*
 * Builds the sidebar calendar after inflation: a seven-column grid adapter reads dayLabels, an
 * event list adapter reads sidebarItems, and loadMonth refills both for today's month. A
 * date-change receiver, registered only while attached, reloads the month and queues a refresh, as
 * does a change in cell width. loadMonth writes to headerView, so it needs onFinishInflate to have
 * run.
 */
package app.suggestions;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.model.x.launcher.R;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * The sidebar calendar panel: a month header, the day grid of the current month and the events
 * of the selected day (read from the calendar provider when the app may read it).
 */
public class HeaderPaddingHolder extends LinearLayout {

    public View headerView;
    public RecyclerView.Adapter adapter;
    public final ArrayList<String> dayLabels = new ArrayList<>();
    public final ArrayList<TextEntry> sidebarItems = new ArrayList<>();
    /**
     * One seventh of the content width, set in onSizeChanged; zero until the first layout.
     */
    public int cellWidth;
    public int cellHeight;
    public int selectedDate;
    public int todayDate;
    private RecyclerView eventList;

    /**
     * Reloads on a date change so the header, grid and today's events follow midnight or a new
     * month.
     */
    private final BroadcastReceiver dateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadMonth();
            post(new ViewRefreshTask(HeaderPaddingHolder.this, 1));
        }
    };

    public HeaderPaddingHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        headerView = findViewById(R.id.calendar_header);
        cellHeight = getResources().getDimensionPixelSize(R.dimen.calendar_cell_height);
        RecyclerView grid = findViewById(R.id.calendar_days);
        // Seven columns, one per weekday, matching the blank cells loadMonth puts before day 1.
        grid.setLayoutManager(new NonScrollingGridLayoutManager(getContext(), 7));
        adapter = new CalendarDayAdapter(this);
        grid.setAdapter(adapter);
        grid.getViewTreeObserver().addOnScrollChangedListener(new EmptyScrollListener());
        eventList = findViewById(R.id.calendar_events);
        eventList.setLayoutManager(new SidebarLinearLayoutManager(this, getContext()));
        eventList.setAdapter(new EventAdapter());
        // Runs after eventList is set, so loadEvents can notify its adapter.
        loadMonth();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // In the sidebar the header sits flush with the panel's top edge.
        post(new ViewRefreshTask(this, 0));
        // Registration here and unregistration on detach must stay paired, since
        // unregisterReceiver throws for a receiver that is not registered.
        getContext().registerReceiver(dateReceiver, new IntentFilter(Intent.ACTION_DATE_CHANGED));
    }

    @Override
    protected void onDetachedFromWindow() {
        getContext().unregisterReceiver(dateReceiver);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int width = w - getPaddingLeft() - getPaddingRight();
        // Integer division: content widths of 700 px and 703 px both give 100 px cells, so only a
        // change in that seventh queues a refresh.
        if (width / 7 != cellWidth) {
            cellWidth = width / 7;
            post(new ViewRefreshTask(this, 1));
        }
    }

    /** Fills the labels of the current month: blanks up to the first weekday, then 1..last day. */
    public void loadMonth() {
        Calendar calendar = Calendar.getInstance();
        todayDate = calendar.get(Calendar.DAY_OF_MONTH);
        selectedDate = todayDate;
        ((TextView) headerView).setText(DateFormat.format("MMMM yyyy", calendar));
        // Moving to day 1 gives the weekday the month starts on; the header was formatted before
        // this, so it still shows the current month and year.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        dayLabels.clear();
        // Calendar.SUNDAY is 1, so a month starting on Wednesday (4) gets three blanks and day 1
        // lands in the fourth column of a Sunday-first grid.
        for (int i = Calendar.SUNDAY; i < calendar.get(Calendar.DAY_OF_WEEK); i++) {
            dayLabels.add("");
        }
        for (int day = 1; day <= calendar.getActualMaximum(Calendar.DAY_OF_MONTH); day++) {
            dayLabels.add(String.valueOf(day));
        }
        loadEvents();
    }

    /** Reads the events of the selected day into sidebarItems. */
    public void loadEvents() {
        sidebarItems.clear();
        // Without READ_CALENDAR the list stays empty, but the adapter is still notified below.
        if (getContext().checkSelfPermission(Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
            Calendar day = Calendar.getInstance();
            day.set(Calendar.DAY_OF_MONTH, selectedDate);
            day.set(Calendar.HOUR_OF_DAY, 0);
            day.set(Calendar.MINUTE, 0);
            long begin = day.getTimeInMillis();
            Uri.Builder uri = CalendarContract.Instances.CONTENT_URI.buildUpon();
            // An Instances URI takes its time range as two appended ids: begin, and begin plus
            // 86,400,000 ms, which is one day.
            ContentUris.appendId(uri, begin);
            ContentUris.appendId(uri, begin + 24 * 60 * 60 * 1000L);
            // try-with-resources closes the cursor; the query may return null, which the loop
            // checks before reading.
            try (Cursor c = getContext().getContentResolver().query(uri.build(),
                    new String[]{CalendarContract.Instances.TITLE, CalendarContract.Instances.BEGIN}, null, null,
                    CalendarContract.Instances.BEGIN)) {
                while (c != null && c.moveToNext()) {
                    TextEntry entry = new TextEntry();
                    entry.primaryText = c.getString(0);
                    // Instances.BEGIN is in epoch milliseconds and is formatted in the device's
                    // 12- or 24-hour time style.
                    entry.secondaryText = DateFormat.getTimeFormat(getContext()).format(c.getLong(1));
                    sidebarItems.add(entry);
                }
            }
        }
        // Guards against calls made before onFinishInflate has set eventList.
        if (eventList != null) {
            eventList.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Binds each sidebarItems entry into the platform's two-line list row, with the title on top
     * and the start time below.
     */
    private final class EventAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_2, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Positions index sidebarItems directly, so every change to that list must be followed
            // by a notify, as in loadEvents.
            TextEntry entry = sidebarItems.get(position);
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(entry.primaryText);
            ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(entry.secondaryText);
        }

        @Override
        public int getItemCount() {
            return sidebarItems.size();
        }
    }

    /** The panel itself, as the view whose top padding follows the header. */
    public View getItemView() {
        return this;
    }

    /** The month header. */
    public View getHeader() {
        return headerView;
    }
}
