/*
 * A news-feed row whose load() builds one classic feed unit and adds it, hidden, to the container.
 * It starts the unit's fetch while the loading view shows. The TaboolaAdListener, given this
 * holder, the container's layout params and kind 1, then decides what becomes visible.
 */
package app.news;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.model.x.launcher.R;
import com.taboola.android.TBLClassicUnit;
import com.taboola.android.Taboola;

import app.suggestions.TaboolaAdListener;

/**
 * A news-feed row holding one Taboola unit, with loading and failure views.
 */
public final class TaboolaHolder extends RecyclerView.ViewHolder {

    public final View titleView;
    public final ViewGroup adContainer;
    public final View loadingView;
    public final View failedView;
    public View contentView;

    public TaboolaHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.taboola_title);
        adContainer = itemView.findViewById(R.id.taboola_container);
        loadingView = itemView.findViewById(R.id.taboola_loading);
        failedView = itemView.findViewById(R.id.taboola_failed);
    }

    /** Requests the row's content; the listener shows it or the failure view. */
    public void load() {
        // The unit is built with the item view's context, so it belongs to the row's screen; the
        // listener receives the container's layout params as they are at this call.
        TBLClassicUnit unit = Taboola.getClassicPage("https://www.taboola.com", "article")
                .build(itemView.getContext(), "Feed", "thumbs-feed-01", 0,
                        new TaboolaAdListener(this, adContainer.getLayoutParams(), 1));
        contentView = unit;
        // Only the loading view is seen while content is fetched. Each further call adds another
        // unit to the container, and contentView then points only at the newest.
        unit.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        adContainer.addView(unit);
        unit.fetchContent();
    }
}
