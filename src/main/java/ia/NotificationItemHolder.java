/*
 * Binds one notification row and hands its tap to a click handler of kind 13.
 */
package ia;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickHandler;

/** A notification row; a tap opens the notification. */
public class NotificationItemHolder extends RecyclerView.ViewHolder {
    public final NotificationAdapter adapter;

    public NotificationItemHolder(View itemView, NotificationAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
        // Each row gets its own handler, which is given this holder rather than a position.
        itemView.setOnClickListener(new ClickHandler(this, 13));
    }
}
