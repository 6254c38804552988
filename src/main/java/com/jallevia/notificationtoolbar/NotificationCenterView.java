/*
 * Builds a vertical overlay panel in code, stacking a toolbar row, a row of configured toolbar
 * tabs, a tab strip, and a ViewPager whose two pages are the notification list and a news item
 * view. setExpanded shows or hides the panel. Expanding rebuilds the tab row from stored settings
 * and starts a NotificationGroupTask given this view. setNotifications replaces the adapter's
 * lists wholesale. checkNotification sorts one notification by its ongoing flag and owning
 * package.
 */
package com.jallevia.notificationtoolbar;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.content.Context;
import android.content.Intent;
import android.service.notification.StatusBarNotification;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.model.x.launcher.R;

import java.util.List;

import app.click.ClickHandler;
import app.news.TaboolaHolder;
import app.notification.NotificationGroupTask;
import ia.NotificationAdapter;
import ia.NotificationGroup;
import ia.NotificationHandler;
import ia.PagerHolder;

/**
 * The notification centre panel: its toolbar (notification-access settings, the toolbar's "more" page) and two
 * tabs, the notification list and the news. A tap on the panel itself closes it.
 */
public class NotificationCenterView extends LinearLayout {
    /** The window manager the overlay is added to (OverlayService re-attaches it). */
    public final WindowManager windowManager;

    public final RecyclerView recyclerView;
    public final NotificationAdapter adapter = new NotificationAdapter();
    public final PagerHolder pagerHolder;
    public final TaboolaHolder newsHolder;
    /** The toolbar's tabs, in the order the "more" page stored; a row of their own under its buttons. */
    public final LinearLayout toolbarTabs;

    public NotificationCenterView(Context context) {
        super(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        setOrientation(VERTICAL);
        setBackgroundColor(0xF0F2F2F7);
        setOnClickListener(v -> setExpanded(false));
        LinearLayout toolbar = new LinearLayout(context);
        Button access = new Button(context);
        access.setText(R.string.notification_access);
        access.setOnClickListener(new ClickHandler(this, 15));
        toolbar.addView(access);
        Button more = new Button(context);
        more.setText(R.string.notification_toolbar_more);
        more.setOnClickListener(v -> {
            setExpanded(false);
            // Collapses the panel first, then opens the more page; FLAG_ACTIVITY_NEW_TASK is
            // required when an activity is started from a context that is not an Activity.
            context.startActivity(new Intent(context, NotificationToolbarMoreActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        });
        toolbar.addView(more);
        addView(toolbar);
        toolbarTabs = new LinearLayout(context);
        addView(toolbarTabs);
        LinearLayout tabs = new LinearLayout(context);
        addView(tabs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter.multiHandler = new NotificationHandler(this);
        recyclerView.setAdapter(adapter);
        newsHolder = new TaboolaHolder(LayoutInflater.from(context).inflate(R.layout.news_taboola_item, this, false));
        newsHolder.load();
        // This array fixes the page order: index 0 is the notification list and index 1 the news
        // view, matching the order of the two tab titles given to PagerHolder.
        View[] pages = {recyclerView, newsHolder.itemView};
        ViewPager pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page is a fixed view, added on demand and returned as its own key. That is
                // why isViewFromObject compares by identity and destroyItem only removes the view.
                container.addView(pages[position]);
                return pages[position];
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // A height of 0 with weight 1 makes the pager take whatever height the rows above leave.
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        pagerHolder = new PagerHolder(tabs, pager, tab(tabs, R.string.notification_center), tab(tabs, R.string.sidebar_news_title));
    }

    private static TextView tab(LinearLayout tabs, int title) {
        TextView tab = new TextView(tabs.getContext());
        tab.setText(title);
        // Padding here is in raw pixels, not dp.
        tab.setPadding(32, 16, 32, 16);
        tabs.addView(tab);
        return tab;
    }

    /** Shows standalone notifications and groups. */
    public void setNotifications(List<StatusBarNotification> single, List<NotificationGroup> groups) {
        adapter.notifications.clear();
        adapter.notifications.addAll(single);
        adapter.groups.clear();
        adapter.groups.addAll(groups);
        // Set to -1 to collapse any expanded group, since indices into the old lists no longer
        // apply.
        adapter.expandedIndex = -1;
        // A full refresh is used because both lists were replaced.
        adapter.notifyDataSetChanged();
    }

    public void setExpanded(boolean expanded) {
        // Collapsing only hides the panel; nothing is reloaded until it is expanded again.
        setVisibility(expanded ? VISIBLE : GONE);
        if (expanded) {
            showToolbarTabs();
            new NotificationGroupTask(this).start();
        }
    }

    private void showToolbarTabs() {
        // Cleared first so each expansion does not append a second set of labels.
        toolbarTabs.removeAllViews();
        List<String> values = java.util.Arrays.asList(NotificationToolbarMoreActivity.tabValues());
        String[] names = getResources().getStringArray(R.array.notification_toolbar_tabs);
        // 8 dp around each label: the five tabs fit a 320 dp screen on one line each
        int padding = Math.round(8 * getResources().getDisplayMetrics().density);
        for (String tab : NotificationToolbarMoreActivity.storedTabs(getContext())) {
            TextView label = new TextView(getContext());
            // A known value shows the name at the same index of the string array. For example, the
            // stored value "wifi" comes from TAB_WIFI, sits at index 1 of tabValues and gets
            // names[1]; any other stored text is shown as is.
            label.setText(values.contains(tab) ? names[values.indexOf(tab)] : tab);
            label.setPadding(padding, padding, padding, padding);
            toolbarTabs.addView(label);
        }
    }

    /** 0 when the notification belongs in the centre; 1 for ongoing ones, 2 for this app's own. */
    public static int checkNotification(Context context, StatusBarNotification notification) {
        // The ongoing check comes first, so an ongoing notification of this app returns 1, not 2.
        if (notification.isOngoing()) {
            return 1;
        }
        return context.getPackageName().equals(notification.getPackageName()) ? 2 : 0;
    }
}
