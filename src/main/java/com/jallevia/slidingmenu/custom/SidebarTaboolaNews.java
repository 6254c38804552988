/*
 * Loads a Taboola classic unit into the sidebar each time the block is attached to a window,
 * unless the last request began within REQUEST_INTERVAL; each new request drops the previous unit
 * and shows the loading view first.
 */
package com.jallevia.slidingmenu.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.model.x.launcher.R;
import com.taboola.android.TBLClassicUnit;
import com.taboola.android.Taboola;

import app.suggestions.TaboolaAdListener;

/**
 * The sidebar news block: asks Taboola for sponsored news when shown (at most every 30 minutes;
 * a failed request allows the next one at once) and shows the content or a failure view.
 */
public class SidebarTaboolaNews extends LinearLayout {

    /**
     * 30 min × 60 s × 1000 ms = 1,800,000 ms.
     */
    public static final long REQUEST_INTERVAL = 30 * 60 * 1000L;

    /**
     * -1 marks that no request has been made yet.
     */
    public long lastRequestTime = -1L;
    public ViewGroup adContainer;
    public View loadingView;
    public View contentView;
    public View failedView;
    public View titleView;

    public SidebarTaboolaNews(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        titleView = findViewById(R.id.taboola_title);
        adContainer = findViewById(R.id.taboola_container);
        loadingView = findViewById(R.id.taboola_loading);
        failedView = findViewById(R.id.taboola_failed);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        long now = System.currentTimeMillis();
        // The test is strict: attached 10 or exactly 30 minutes after a request, nothing loads; at
        // 31 minutes a new request starts.
        if (lastRequestTime == -1L || now - lastRequestTime > REQUEST_INTERVAL) {
            lastRequestTime = now;
            requestNews();
        }
    }

    private void requestNews() {
        if (contentView != null) {
            // Only one unit sits in the container at a time.
            adContainer.removeView(contentView);
        }
        loadingView.setVisibility(View.VISIBLE);
        failedView.setVisibility(View.GONE);
        TBLClassicUnit unit = Taboola.getClassicPage("https://www.taboola.com", "article")
                .build(getContext(), "Sidebar Feed", "thumbs-feed-01", 0,
                        new TaboolaAdListener(this, adContainer.getLayoutParams(), 0));
        contentView = unit;
        // The unit is added hidden and fetches only once it is in the container.
        unit.setVisibility(View.GONE);
        adContainer.addView(unit);
        unit.fetchContent();
    }
}
