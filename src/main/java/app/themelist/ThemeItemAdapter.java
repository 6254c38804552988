/*
 * Supplies rows of ThemeItems to an AdapterView. Each row shows the theme name, a Glide-loaded
 * preview sized to imageWidth by imageHeight, and a like count checked against the count stored by
 * ThemeFileUtils. Clicks on the preview and on the like area go to listeners given this adapter
 * and the row's item. The caller assigns activity, inflater and items, which must be set before
 * getView runs; release drops them.
 */
package app.themelist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.ThemeItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.welrovan.theme.ThemeFileUtils;
import com.welrovan.theme.store.ThemeEachCategoryActivity;
import com.model.x.launcher.R;
import p7.PlaceholderDrawable;
import x5.ThemeItem;

import java.util.ArrayList;
import java.util.Iterator;

public final class ThemeItemAdapter extends BaseAdapter {
    public ThemeEachCategoryActivity activity;
    public LayoutInflater inflater;
    public ArrayList items;
    /**
     * likeCount and liked are scratch values overwritten on every getView call, so they hold the
     * last bound row's values.
     */
    public int likeCount;
    public boolean lowQuality = false;
    public int imageWidth = 0;
    public int imageHeight = 0;
    public boolean liked = false;

    /**
     * items must be non-null here. A second call throws NullPointerException, and afterwards
     * getCount returns 0.
     */
    public final void release() {
        this.activity = null;
        this.inflater = null;
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            ((ThemeItem) it.next()).release();
        }
        this.items.clear();
        this.items = null;
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        ArrayList arrayList = this.items;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    @Override // android.widget.Adapter
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override // android.widget.Adapter
    public final long getItemId(int position) {
        return position;
    }

    @Override // android.widget.Adapter
    public final View getView(int position, View view, ViewGroup parent) {
        // Recycled rows are reused as they are, so all view state below is set again for each
        // position.
        if (view == null) {
            view = this.inflater.inflate(R.layout.theme_latest_view_item, parent, false);
        }
        ThemeItem themeItem = (ThemeItem) this.items.get(position);
        TextView nameView = (TextView) view.findViewById(R.id.theme_name);
        ImageView imageView = (ImageView) view.findViewById(R.id.image_view);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = this.imageWidth;
        layoutParams.height = this.imageHeight;
        imageView.setLayoutParams(layoutParams);
        imageView.setOnClickListener(new ThemeItemClickListener(this, themeItem, position, 3));
        ImageView likeIcon = (ImageView) view.findViewById(R.id.theme_like_icon);
        TextView likeNumView = (TextView) view.findViewById(R.id.theme_like_num);
        LinearLayout likeContainer = (LinearLayout) view.findViewById(R.id.theme_like);
        try {
            // With no preview URL, clearing the Glide request stops an earlier load on this
            // recycled view from replacing the placeholder.
            if (themeItem.previewUrl != null) {
                Glide.with(this.activity).load(themeItem.previewUrl).placeholder(new PlaceholderDrawable(this.activity)).priority(this.lowQuality ? Priority.LOW : Priority.HIGH).into(imageView);
            } else {
                Glide.with(this.activity).clear(imageView);
                imageView.setImageDrawable(new PlaceholderDrawable(this.activity));
            }
        } catch (OutOfMemoryError e) {
            System.gc();
            imageView.setImageDrawable(new PlaceholderDrawable(this.activity));
            e.printStackTrace();
        } catch (Exception e) {
            imageView.setImageDrawable(new PlaceholderDrawable(this.activity));
            e.printStackTrace();
        }
        nameView.setText(themeItem.name);
        this.likeCount = ThemeFileUtils.getLikeCount(this.activity, themeItem.likeCount, themeItem.name);
        this.liked = ThemeFileUtils.isLiked(this.activity, themeItem.name);
        // The stored count may exceed the item's count by at most one, the user's own like;
        // otherwise it is reset and saved. With an item count of 10, a stored 11 stays 11, while
        // 13 or 9 become 10.
        int difference = this.likeCount - themeItem.likeCount;
        if (difference > 1 || difference < 0) {
            this.likeCount = themeItem.likeCount;
            ThemeFileUtils.saveLikeCount(this.activity, this.likeCount, themeItem.name);
        }
        likeNumView.setText("" + this.likeCount);
        themeItem.liked = this.liked;
        if (this.liked) {
            likeIcon.setImageResource(R.drawable.ic_love_selected);
        } else {
            likeIcon.setImageResource(R.drawable.ic_love);
        }
        likeContainer.setOnClickListener(new LikeClickListener(this, themeItem, likeNumView, likeIcon));
        view.setTag(themeItem);
        return view;
    }
}
