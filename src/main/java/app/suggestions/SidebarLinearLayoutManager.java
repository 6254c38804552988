/*
 * Linear layout manager whose vertical scrolling follows the panel's sidebarItems list. The size
 * is checked on every call, and the list scrolls only with more than three items, e.g. three items
 * stay fixed and four scroll.
 */
package app.suggestions;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class SidebarLinearLayoutManager extends LinearLayoutManager {

    public final HeaderPaddingHolder panel;

    public SidebarLinearLayoutManager(HeaderPaddingHolder panel, Context context) {
        super(context);
        this.panel = panel;
    }

    @Override
    public final boolean canScrollVertically() {
        return this.panel.sidebarItems.size() > 3;
    }
}
