package app.suggestions;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class SidebarLinearLayoutManager extends LinearLayoutManager {

    public final HeaderPaddingHolder panel;

    public SidebarLinearLayoutManager(HeaderPaddingHolder sidebarPanel, Context context) {
        super(context);
        this.panel = sidebarPanel;
    }

    @Override
    public final boolean canScrollVertically() {
        // Scrolls only with more than three items. Three stay fixed and four can scroll.
        return this.panel.sidebarItems.size() > 3;
    }
}
