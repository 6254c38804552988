package app.imageselector.adapter;

import android.view.View;

import app.themelist.ThemeOnlineAdapter;
import app.themelist.ThemeViewHolder;
import beans.ThemeDataBeans;
import com.welrovan.theme.ThemeFileUtils;

/**
 * Like button of a theme row (kind 4): flips the theme's liked state, moves its count by one, keeps both per
 * theme name (ThemeFileUtils) and shows them in the row.
 */
public final class ItemActionListener implements View.OnClickListener {
    public final ThemeOnlineAdapter adapter;
    public final int kind;
    public final ThemeDataBeans item;
    public final ThemeViewHolder holder;

    public ItemActionListener(ThemeOnlineAdapter adapter, int kind, ThemeDataBeans item, ThemeViewHolder holder) {
        this.adapter = adapter;
        this.kind = kind;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        int count = Integer.parseInt(holder.likeCountView.getText().toString());
        boolean liked = !item.isLiked;
        count += liked ? 1 : -1;
        item.isLiked = liked;
        ThemeFileUtils.setLiked(view.getContext(), item.themeName, liked);
        ThemeFileUtils.saveLikeCount(view.getContext(), count, item.themeName);
        holder.likeIcon.setSelected(liked);
        holder.likeCountView.setText(String.valueOf(count));
    }
}
