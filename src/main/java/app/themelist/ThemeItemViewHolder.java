/*
 * Row view holder with a themeItem field that code binding the row can set.
 */
package app.themelist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ThemeItemViewHolder extends RecyclerView.ViewHolder {
    public themeitems.ThemeItemData themeItem;

    public ThemeItemViewHolder(View itemView) {
        super(itemView);
    }
}
