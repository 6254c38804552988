/*
 * Binds a grid of calendar day cells from the panel's dayLabels list, which also gives the item
 * count. Each cell is sized to a square from the panel's cell width and height and given a click
 * listener carrying its label. Its typeface is plain in columns 0 and 6 of each seven-cell row and
 * bold elsewhere. It is then coloured to mark the selected date and today. The panel's list and
 * dates must be updated before the adapter is notified, or cells show stale values.
 */
package app.suggestions;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.model.x.launcher.R;

import strings.IdKeys;
import app.actions.DayClickListener;

public final class CalendarDayAdapter extends RecyclerView.Adapter {

    public final HeaderPaddingHolder panel;

    public CalendarDayAdapter(HeaderPaddingHolder panel) {
        super();
        this.panel = panel;
    }

    @Override
    public final int getItemCount() {
        return this.panel.dayLabels.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) ((CalendarDayViewHolder) viewHolder).dayText.getLayoutParams();
        // The click label comes from the absolute adapter position, while the displayed text uses
        // the bound position.
        String label = (String) this.panel.dayLabels.get(viewHolder.getAbsoluteAdapterPosition());
        ((CalendarDayViewHolder) viewHolder).itemView.setOnClickListener(new DayClickListener(3, this, label));

        // Square cells, vertically centred when the cell is taller than wide.
        marginLayoutParams.height = marginLayoutParams.width = Math.min(this.panel.cellWidth, this.panel.cellHeight);
        // Example: width 100 and height 140 give a 100 by 100 square with (140 - 100) / 2 = 20
        // above and below; an odd gap rounds down, so height 141 also gives 20.
        if (this.panel.cellWidth < this.panel.cellHeight) {
            marginLayoutParams.bottomMargin = marginLayoutParams.topMargin = (this.panel.cellHeight - this.panel.cellWidth) / 2;
        }
        TextView view = ((CalendarDayViewHolder) viewHolder).dayText;
        view.setLayoutParams(marginLayoutParams);
        view.setText("" + ((String) this.panel.dayLabels.get(position)));
        // position % 7 is 0 or 6 at the two ends of each row of seven, e.g. positions 7 and 13 get
        // the default typeface and 8 to 12 are bold.
        if (position % 7 == 0 || position % 7 == 6) {
            view.setTypeface(Typeface.DEFAULT);
        } else {
            view.setTypeface(Typeface.DEFAULT_BOLD);
        }
        // Both dates are turned into text by appending them after an empty prefix and are then
        // compared with the label; a match on the selected date wins over today, and the early
        // return keeps the selector background.
        if (TextUtils.equals(IdKeys.appendValue(new StringBuilder(), "", this.panel.selectedDate), (CharSequence) this.panel.dayLabels.get(position))) {
            view.setTextColor(Color.WHITE);
            view.setBackgroundDrawable(this.panel.getResources().getDrawable(R.drawable.os_calendar_day_selector));
            return;
        }
        // The background is cleared on every other path so a recycled cell doesn't keep the
        // selector drawable.
        view.setBackgroundDrawable(null);
        if (TextUtils.equals(IdKeys.appendValue(new StringBuilder(), "", this.panel.todayDate), (CharSequence) this.panel.dayLabels.get(position))) {
            // The literal is a packed ARGB colour int used only for today's label.
            view.setTextColor(-56798);
        } else {
            view.setTextColor(Color.BLACK);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(this.panel.getContext()).inflate(R.layout.widget_ios_calendar_day_item, viewGroup, false);
        CalendarDayViewHolder calendarDayViewHolder = new CalendarDayViewHolder(inflate);
        // The inflated item's root view is itself the TextView, so the whole item view is cast and
        // stored.
        calendarDayViewHolder.dayText = (TextView) inflate;
        return calendarDayViewHolder;
    }
}
