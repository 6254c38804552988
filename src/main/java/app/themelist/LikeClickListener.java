/*
 * Toggles a theme's like when its heart is tapped. It reads the stored count and liked flag
 * through ThemeFileUtils using the adapter's activity, flips the flag and moves the count by one.
 * It then saves both and updates the row's count text and heart icon.
 */
package app.themelist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.model.x.launcher.R;
import com.welrovan.theme.ThemeFileUtils;

import x5.ThemeItem;

/** Heart of a category list row: likes or unlikes the theme, keeping state and count per theme. */
public final class LikeClickListener implements View.OnClickListener {
    public final ThemeItemAdapter adapter;
    public final ThemeItem item;
    public final TextView countView;
    public final ImageView iconView;

    public LikeClickListener(ThemeItemAdapter adapter, ThemeItem item, TextView countView, ImageView iconView) {
        this.adapter = adapter;
        this.item = item;
        this.countView = countView;
        this.iconView = iconView;
    }

    @Override
    public void onClick(View v) {
        int count = ThemeFileUtils.getLikeCount(adapter.activity, item.likeCount, item.name);
        item.liked = !ThemeFileUtils.isLiked(adapter.activity, item.name);
        // The count is clamped at zero so an unlike never shows a negative count; a stored 0 that
        // goes from liked to unliked gives max(0, -1) = 0.
        count = Math.max(0, count + (item.liked ? 1 : -1));
        ThemeFileUtils.setLiked(adapter.activity, item.name, item.liked);
        ThemeFileUtils.saveLikeCount(adapter.activity, count, item.name);
        countView.setText(String.valueOf(count));
        iconView.setImageResource(item.liked ? R.drawable.ic_love_selected : R.drawable.ic_love);
    }
}
