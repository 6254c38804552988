package com.jallevia.notificationtoolbar;

import android.view.WindowManager;
import android.content.Context;
import android.service.notification.StatusBarNotification;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.model.x.launcher.R;

import java.util.List;

import app.click.ClickHandler;
import app.notification.NotificationGroupTask;
import ia.NotificationAdapter;
import ia.NotificationGroup;
import ia.NotificationHandler;

/** The notification centre panel: the notification list and the button to the notification-access settings. */
public class NotificationCenterView extends LinearLayout {
    /** The window manager the overlay is added to (OverlayService re-attaches it). */
    public final WindowManager windowManager;

    public final RecyclerView recyclerView;
    public final NotificationAdapter adapter = new NotificationAdapter();

    public NotificationCenterView(Context context) {
        super(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        setOrientation(VERTICAL);
        Button access = new Button(context);
        access.setText(R.string.notification_access);
        access.setOnClickListener(new ClickHandler(this, 15));
        addView(access);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter.multiHandler = new NotificationHandler(this);
        recyclerView.setAdapter(adapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    /** Shows standalone notifications and groups. */
    public void setNotifications(List<StatusBarNotification> single, List<NotificationGroup> groups) {
        adapter.notifications.clear();
        adapter.notifications.addAll(single);
        adapter.groups.clear();
        adapter.groups.addAll(groups);
        adapter.expandedIndex = -1;
        adapter.notifyDataSetChanged();
    }

    public void setExpanded(boolean expanded) {
        setVisibility(expanded ? VISIBLE : GONE);
        if (expanded) {
            new NotificationGroupTask(this).start();
        }
    }

    /** 0 when the notification belongs in the centre; 1 for ongoing ones, 2 for this app's own. */
    public static int checkNotification(Context context, StatusBarNotification notification) {
        if (notification.isOngoing()) {
            return 1;
        }
        return context.getPackageName().equals(notification.getPackageName()) ? 2 : 0;
    }
}
