/*
 * Feeds a RecyclerView grid of ThemeDataBeans plus one trailing cell. Each theme cell gets a Glide
 * preview, a prime badge and a like count reconciled with local storage. The last position shows
 * the theme_latest_more_themes drawable with a DispatchClickListener. Both kinds inflate one
 * layout into one ViewHolder type, ignoring viewType, so each bind resets the views it changes.
 * The constructor also builds a ColumnSpacingDecoration with the same column count and padding,
 * exposed as itemDecoration.
 */
package app.themelist;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.iconmark.DispatchClickListener;
import app.jalrovik.listener2.ActionClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.welrovan.theme.ThemeFileUtils;
import com.model.x.launcher.R;
import nd.ListUtils;
import p7.PlaceholderDrawable;
import beans.ThemeDataBeans;

import java.util.ArrayList;
import java.util.Iterator;

public class ThemeOnlineAdapter extends RecyclerView.Adapter {
    public final int columnCount;
    public LayoutInflater inflater;
    public final int itemPadding;
    public boolean lowQuality = false;
    public Activity activity;
    public ArrayList items;
    public int likeCount;
    public Boolean liked;
    public final ColumnSpacingDecoration itemDecoration;

    public ThemeOnlineAdapter(Context context, ArrayList arrayList) {
        this.activity = (Activity) context;
        this.items = arrayList;
        this.columnCount = this.activity.getResources().getInteger(R.integer.theme_grid_columns_online);
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.itemPadding = context.getResources().getDimensionPixelSize(R.dimen.theme_item_list_padding_start_end);
        // The decoration and the width computed in onBindViewHolder both use itemPadding and
        // columnCount, so cells and gaps are sized from the same values.
        ColumnSpacingDecoration spacingDecoration = new ColumnSpacingDecoration();
        spacingDecoration.spanCount = this.columnCount;
        spacingDecoration.spacing = this.itemPadding;
        this.itemDecoration = spacingDecoration;
    }

    public void bindItem(ThemeViewHolder themeViewHolder, int position) {
        // A recycled trailing cell may have its description hidden, so it is made visible again
        // first.
        themeViewHolder.descriptionContainer.setVisibility(View.VISIBLE);
        ThemeDataBeans item = (ThemeDataBeans) this.items.get(position);
        // primeIcon can be null when the layout has no prime_icon view; visibility 0 is VISIBLE
        // and 8 is GONE.
        if (themeViewHolder.primeIcon != null) {
            if (item.isPrime) {
                themeViewHolder.primeIcon.setVisibility(0);
            } else {
                themeViewHolder.primeIcon.setVisibility(8);
            }
        }
        ImageView imageView = themeViewHolder.imageView;
        if (imageView.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
            // Cells with a previews list get a 19.5:9 frame and others 16:9. The ratio is reset on
            // every bind because the trailing cell changes it.
            if (ListUtils.isNotEmpty(item.previews)) {
                layoutParams.dimensionRatio = "W,19.5:9";
                imageView.setLayoutParams(layoutParams);
            } else {
                layoutParams.dimensionRatio = "W,16:9";
                imageView.setLayoutParams(layoutParams);
            }
        }
        imageView.setOnClickListener(new ActionClickListener(9, this, item));
        // The first entry of previews wins over the single previewUrl.
        String imageUrl = ListUtils.isNotEmpty(item.previews) ? (String) item.previews.get(0) : item.previewUrl;
        try {
            if (imageUrl != null) {
                Glide.with(this.activity).load(imageUrl).placeholder(new PlaceholderDrawable(this.activity)).priority(this.lowQuality ? Priority.LOW : Priority.HIGH).into(imageView);
            } else {
                // Clearing the request stops an earlier load on this recycled view from replacing
                // the placeholder.
                Glide.with(this.activity).clear(imageView);
                imageView.setImageDrawable(new PlaceholderDrawable(imageView.getContext()));
            }
        } catch (Exception e) {
            imageView.setImageDrawable(new PlaceholderDrawable(imageView.getContext()));
        }
        themeViewHolder.nameView.setText(item.themeName);
        // The stored count may exceed item.likeCount by at most one. With an item count of 10, a
        // stored 12 or 9 resets to 10 and is saved.
        this.likeCount = ThemeFileUtils.getLikeCount(this.activity, item.likeCount, item.themeName);
        this.liked = ThemeFileUtils.isLiked(this.activity, item.themeName);
        int difference = this.likeCount - item.likeCount;
        if (difference > 1 || difference < 0) {
            this.likeCount = item.likeCount;
            ThemeFileUtils.saveLikeCount(this.activity, this.likeCount, item.themeName);
        }
        themeViewHolder.likeCountView.setText("" + this.likeCount);
        item.isLiked = this.liked;
        themeViewHolder.likeIcon.setSelected(this.liked);
        themeViewHolder.likeContainer.setOnClickListener(new app.imageselector.adapter.ActionClickListener(this, 4, item, themeViewHolder));
        themeViewHolder.itemView.setTag(item);
    }

    /**
     * items is null-checked, so repeated calls do nothing more. Afterwards getItemCount returns 0,
     * which drops the trailing cell as well.
     */
    public final void release() {
        this.activity = null;
        this.inflater = null;
        ArrayList arrayList = this.items;
        if (arrayList != null) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ((ThemeDataBeans) it.next()).release();
            }
            this.items.clear();
            this.items = null;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        ArrayList arrayList = this.items;
        // One extra position follows the items for the trailing cell: 5 items give 6 positions,
        // the last at index 5.
        return arrayList != null ? arrayList.size() + 1 : 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int position) {
        ArrayList arrayList = this.items;
        // Only position items.size() is type 1, the trailing cell; a null list makes every
        // position type 0.
        return (arrayList == null || position != arrayList.size()) ? 0 : 1;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ThemeViewHolder themeViewHolder = (ThemeViewHolder) viewHolder;
        int itemViewType = getItemViewType(position);
        // The factor 0.01f * 100 comes to 1, so the width is the full display width rather than
        // the RecyclerView's, minus itemPadding, split by columns. For example, 1080 px, padding
        // 30 and 3 columns give 350.
        themeViewHolder.itemView.getLayoutParams().width = (((int) (0.01f * 100 * Resources.getSystem().getDisplayMetrics().widthPixels)) - this.itemPadding) / this.columnCount;
        if (itemViewType != 1) {
            bindItem(themeViewHolder, position);
            return;
        }
        View view = themeViewHolder.descriptionContainer;
        // The trailing cell's description is GONE when the cell starts a row and INVISIBLE
        // otherwise, which keeps the row's height.
        if (this.columnCount == 2) {
            // With 3 columns and 5 items, the trailing cell is position 5 and 5 % 3 = 2, so it
            // turns INVISIBLE. Other column counts leave visibility as last bound.
            if (position % 2 == 0) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.INVISIBLE);
            }
        } else if (this.columnCount == 3) {
            if (position % 3 == 0) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.INVISIBLE);
            }
        }
        ImageView imageView = themeViewHolder.imageView;
        Glide.with(this.activity).load(R.drawable.theme_latest_more_themes).into(imageView);
        imageView.setOnClickListener(new DispatchClickListener(this, 19));
        if (imageView.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
            // The trailing cell sets its own ratio, and bindItem resets it when the holder is
            // reused for a theme.
            layoutParams.dimensionRatio = "1:1.78";
            imageView.setLayoutParams(layoutParams);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThemeViewHolder(this.inflater.inflate(R.layout.theme_latest_view_item, parent, false));
    }
}
