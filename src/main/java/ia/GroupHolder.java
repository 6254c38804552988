package ia;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickHandler;

/** The groups' title row; a tap collapses the expanded group. */
public class GroupHolder extends RecyclerView.ViewHolder {
    public final NotificationAdapter adapter;

    public GroupHolder(View itemView, NotificationAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
        itemView.setOnClickListener(new ClickHandler(this, 14));
    }
}
