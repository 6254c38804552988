/*
 * Lays the notification centre out as one flat list whose rows are worked out from notifications,
 * groups and expandedIndex on every call, with nothing cached, so the RecyclerView must be
 * notified after any of them change. getItemCount, notificationAt, getItemViewType and
 * onBindViewHolder share one arithmetic in which rows after the groups' title count from 0.
 */
package ia;

import android.service.notification.StatusBarNotification;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.model.x.launcher.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The notification centre's rows: row 0 the title, rows 1..n the standalone notifications, row n+1 the groups'
 * title (a tap collapses), then one header per group, the expanded group's items right under its header.
 */
public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    static final int TYPE_TITLE = 0;
    static final int TYPE_ITEM = 1;
    static final int TYPE_GROUPS = 2;
    static final int TYPE_HEADER = 3;

    public final List<StatusBarNotification> notifications = new ArrayList<>();
    public final List<NotificationGroup> groups = new ArrayList<>();
    /** The expanded group, -1 for none. */
    public int expandedIndex = -1;
    public NotificationHandler multiHandler;

    /**
     * Gives 0 when expandedIndex is -1 or past the last group, so no item rows appear then.
     */
    private int expandedCount() {
        return expandedIndex >= 0 && expandedIndex < groups.size() ? groups.get(expandedIndex).items.size() : 0;
    }

    @Override
    public int getItemCount() {
        // Example: 2 notifications and 3 groups, with group 1 expanded and holding 2 items, give 2
        // + 2 + 3 + 2 = 9 rows.
        return notifications.size() + 2 + groups.size() + expandedCount();
    }

    /** The notification a row shows, or null for title and header rows. */
    public StatusBarNotification notificationAt(int position) {
        int n = notifications.size();
        if (position >= 1 && position <= n) {
            return notifications.get(position - 1);
        }
        int row = position - n - 2;
        // The expanded group's items take rows expandedIndex+1 to expandedIndex+count; in the
        // example, positions 6 and 7 are rows 2 and 3, which are items 0 and 1 of group 1.
        if (row > expandedIndex && row <= expandedIndex + expandedCount()) {
            return groups.get(expandedIndex).items.get(row - expandedIndex - 1);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        int n = notifications.size();
        if (position == 0) return TYPE_TITLE;
        if (position <= n) return TYPE_ITEM;
        if (position == n + 1) return TYPE_GROUPS;
        return notificationAt(position) != null ? TYPE_ITEM : TYPE_HEADER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        switch (viewType) {
            case TYPE_ITEM:
                return new NotificationItemHolder(row, this);
            case TYPE_GROUPS:
                return new GroupHolder(row, this);
            case TYPE_HEADER:
                return new GroupHeaderHolder(row, this);
            // The title text is set once here, and onBindViewHolder leaves title rows alone.
            default:
                row.setText(R.string.notification_center);
                return new RecyclerView.ViewHolder(row) {
                };
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView row = (TextView) holder.itemView;
        int type = getItemViewType(position);
        if (type == TYPE_ITEM) {
            StatusBarNotification sbn = notificationAt(position);
            // sbn is non-null because TYPE_ITEM is only returned where a notification exists; the
            // package name stands in for a missing title.
            CharSequence title = sbn.getNotification().extras.getCharSequence("android.title");
            row.setText(title != null ? title : sbn.getPackageName());
        } else if (type == TYPE_GROUPS) {
            row.setText(R.string.notification_groups);
        } else if (type == TYPE_HEADER) {
            int row0 = position - notifications.size() - 2;
            // Headers after the expanded group sit below its items, so the item count is taken
            // off: position 8 in the example is row 4, which is group 2, while row 1, the expanded
            // group's own header, stays group 1.
            int index = row0 > expandedIndex && expandedIndex >= 0 ? row0 - expandedCount() : row0;
            NotificationGroup group = groups.get(index);
            row.setText(group.packageName + " (" + group.items.size() + ")");
        }
    }
}
