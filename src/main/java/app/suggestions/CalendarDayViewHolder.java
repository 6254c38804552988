/*
 * View holder for one calendar day cell; dayText stays null after the constructor and is set by
 * the adapter right after inflation.
 */
package app.suggestions;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CalendarDayViewHolder extends RecyclerView.ViewHolder {

    public TextView dayText;

    public CalendarDayViewHolder(View view) {
        super(view);
    }
}
