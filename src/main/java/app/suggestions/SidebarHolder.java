/*
 * Pairs a row's view with the sidebar editor activity that owns it, so code holding the row can
 * reach that activity.
 */
package app.suggestions;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jallevia.slidingmenu.custom.SidebarEditActivity;

/** A row of the sidebar editor's app lists. */
public class SidebarHolder extends RecyclerView.ViewHolder {
    public final SidebarEditActivity activity;

    public SidebarHolder(View itemView, SidebarEditActivity activity) {
        super(itemView);
        this.activity = activity;
    }
}
