package swipe;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of a swipe-menu list: rowView is the whole row, swipeContent the part a swipe may start on.
 */
public class SwipeMenuViewHolder extends RecyclerView.ViewHolder {

    public final View rowView;
    public final View swipeContent;

    public SwipeMenuViewHolder(View rowView, View swipeContent) {
        super(rowView);
        this.rowView = rowView;
        this.swipeContent = swipeContent;
    }
}
