/*
 * Runnable that does one of two panel updates chosen by mode. Mode 0 zeroes the header view's top
 * padding and keeps its other three paddings. Any other mode tells the panel's adapter to rebind
 * all items, if an adapter is set.
 */
package app.suggestions;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ViewRefreshTask implements Runnable {

    public final int mode;
    public final HeaderPaddingHolder panel;

    public ViewRefreshTask(HeaderPaddingHolder panel, int mode) {
        this.mode = mode;
        this.panel = panel;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                View headerView = this.panel.headerView;
                headerView.setPadding(headerView.getPaddingLeft(), 0, this.panel.headerView.getPaddingRight(), this.panel.headerView.getPaddingBottom());
                return;
            default:
                RecyclerView.Adapter adapter = this.panel.adapter;
                // With no adapter set, this mode does nothing.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    return;
                }
                return;
        }
    }
}
