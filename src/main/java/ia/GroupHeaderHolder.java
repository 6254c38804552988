/*
 * Binds a group header row of the notification list and hands its taps to a click handler.
 */
package ia;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickHandler;

/** A group's header; a tap expands the group. */
public class GroupHeaderHolder extends RecyclerView.ViewHolder {
    public final NotificationAdapter adapter;

    public GroupHeaderHolder(View itemView, NotificationAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
        // Each header gets its own ClickHandler of kind 12, which is given this holder itself
        // rather than the adapter or a position.
        itemView.setOnClickListener(new ClickHandler(this, 12));
    }
}
