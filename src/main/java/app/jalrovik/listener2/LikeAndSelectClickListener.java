/*
 * Reacts to taps on like buttons and color config rows, dispatching on kind to one of five
 * handlers. Each handler casts target, holder and owner to the types its kind documents, so a
 * mismatched constructor call fails with ClassCastException only when tapped. The three wallpaper
 * handlers flip the item's isLiked flag, swap the heart icon and add or remove the item through
 * FavoriteStore, taking a Context from the owner; two of them also change and show likeCount. The
 * theme handler is driven by ThemeFileUtils' stored favorite state, and the last handler moves the
 * selected row in a color config list.
 */
package app.jalrovik.listener2;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import b1.Analytics;

import app.themelist.RecommendThemeAdapter;

import com.welrovan.theme.ThemeFileUtils;
import com.welrovan.theme.store.ThemeDetailActivity;
import com.welrovan.theme.store.view.WallpaperFeedView;
import com.model.x.launcher.R;
import com.jallevia.launcher.dialog.ColorIconEditBottomDialogFragment;
import com.jallevia.launcher.dialog.ColorIconEditBottomDialogFragment.ColorConfigAdapter;

import favorites.FavoriteStore;

import beans.LiveWallpaperItem;
import beans.ThemeDataBeans;

import u5.ThemeLatestViewItemBinding;
import u5.WallpaperFeedItemViewBinding;

public final class LikeAndSelectClickListener implements View.OnClickListener {
    /**
     * {@code 0} for {@link LiveWallpaperItem}, {@link WallpaperFeedItemViewBinding} and {@link WallpaperDetailFragment}<br>
     * {@code 1} for {@link LiveWallpaperItem}, {@link WallpaperFeedItemViewBinding} and {@link WallpaperFeedView}<br>
     * {@code 2} for {@link RecommendThemeAdapter}, {@link ThemeDataBeans} and {@link ThemeLatestViewItemBinding}<br>
     * {@code 3} for {@link LiveWallpaperItem}, {@link WallpaperFeedItemViewBinding} and {@link WallpaperAdapter}<br>
     * other values for {@link ColorIconEditBottomDialogFragment}, {@link ColorConfigAdapter.ColorConfigViewHolder} and {@link ColorConfigAdapter}
     */
    public final int kind;
    public final Object target;
    public final Object holder;
    public final Object owner;

    public LikeAndSelectClickListener(final Object target, final int kind, final Object holder, final Object owner) {
        this.kind = kind;

        this.target = target;
        this.holder = holder;
        this.owner = owner;
    }

    @Override
    public void onClick(final View view) {
        // Type
        switch (kind) {
            case 0:
                this.onLiveWallpaperDetail();
                break;

            case 1:
                this.onLiveWallpaperFeed();
                break;

            case 2:
                this.onTheme();
                break;

            case 3:
                this.onRelated();
                break;

            default:
                this.onPack();
                break;
        }
    }

    private void onLiveWallpaperDetail() {
        final LiveWallpaperItem wallpaper = (LiveWallpaperItem) this.target;
        final WallpaperFeedItemViewBinding binding = (WallpaperFeedItemViewBinding) this.holder;
        final WallpaperDetailFragment fragment = (WallpaperDetailFragment) this.owner;

        // The flag is read here and flipped only at the end, so each branch acts on the state
        // before the tap. This kind changes no like count.
        if (wallpaper.isLiked) {
            binding.likeView.setImageResource(R.drawable.ic_love);
            FavoriteStore.removeFavorite(fragment.getContext(), wallpaper);
            FavoriteStore.setLiked(fragment.getContext(), wallpaper.id, false);
        } else {
            binding.likeView.setImageResource(R.drawable.ic_love_selected);
            FavoriteStore.addFavorite(fragment.getContext(), wallpaper);
            FavoriteStore.setLiked(fragment.getContext(), wallpaper.id, true);
        }
        wallpaper.isLiked = !wallpaper.isLiked;
    }

    private void onLiveWallpaperFeed() {
        final LiveWallpaperItem wallpaper = (LiveWallpaperItem) this.target;
        final WallpaperFeedItemViewBinding binding = (WallpaperFeedItemViewBinding) this.holder;
        final WallpaperFeedView view = (WallpaperFeedView) this.owner;

        // Example: a liked wallpaper with likeCount 5 gets ic_love, is removed from favorites,
        // drops to 4 and becomes unliked, and its count view then reads "4".
        if (wallpaper.isLiked) {
            binding.likeView.setImageResource(R.drawable.ic_love);
            FavoriteStore.removeFavorite(view.getContext(), wallpaper);
            FavoriteStore.setLiked(view.getContext(), wallpaper.id, false);

            wallpaper.likeCount--;
        } else {
            binding.likeView.setImageResource(R.drawable.ic_love_selected);
            FavoriteStore.addFavorite(view.getContext(), wallpaper);
            FavoriteStore.setLiked(view.getContext(), wallpaper.id, true);

            wallpaper.likeCount++;
        }
        wallpaper.isLiked = !wallpaper.isLiked;
        // Set after the branch so the view shows the updated count in both cases.
        binding.likeCountView.setText(String.valueOf(wallpaper.likeCount));
    }

    private void onTheme() {
        final RecommendThemeAdapter recommendAdapter = (RecommendThemeAdapter) this.target;
        final ThemeDataBeans item = (ThemeDataBeans) this.holder;
        final ThemeLatestViewItemBinding binding = (ThemeLatestViewItemBinding) this.owner;

        final ThemeDetailActivity activity = recommendAdapter.activity;

        // The branch is chosen by whether the theme name is saved as a favorite, so the stored
        // state, not item.isLiked, decides like or unlike.
        if (!ThemeFileUtils.isFavorite(activity, item.themeName)) {
            // Assigning the pre-incremented value back raises likeCount by exactly one, e.g. 12
            // becomes 13.
            item.likeCount = ++item.likeCount;

            binding.likeCountView.setText(String.valueOf(item.likeCount));

            ThemeFileUtils.addFavorite(activity, item);

            // Only the like branch writes the new count through setLikeCount and logs an analytics
            // event; the unlike branch changes the count only in memory and on screen.
            ThemeFileUtils.setLikeCount(activity, item.likeCount, item.themeName);

            binding.likeView.setImageResource(R.drawable.ic_love_selected);
            item.isLiked = true;
            Analytics.logEvent(activity, "theme_click_favorite");

            ThemeFileUtils.setLiked(activity, item.themeName, true);
        } else {
            ThemeFileUtils.removeFavorite(activity, item);

            item.likeCount = --item.likeCount;

            binding.likeCountView.setText(String.valueOf(item.likeCount));

            item.isLiked = false;
            binding.likeView.setImageResource(R.drawable.ic_love);

            ThemeFileUtils.setLiked(activity, item.themeName, false);
        }
        // The heart animation plays after either branch.
        Animation likeAnimation = AnimationUtils.loadAnimation(activity, R.anim.like_icon_anim);
        binding.likeView.startAnimation(likeAnimation);
    }

    private void onRelated() {
        final LiveWallpaperItem wallpaper = (LiveWallpaperItem) this.target;
        final WallpaperFeedItemViewBinding binding = (WallpaperFeedItemViewBinding) this.holder;
        final WallpaperAdapter adapter = (WallpaperAdapter) this.owner;

        // Same toggle and count change as the feed handler, with the Context taken from the
        // adapter's fragment each time.
        if (wallpaper.isLiked) {
            binding.likeView.setImageResource(R.drawable.ic_love);
            FavoriteStore.removeFavorite(adapter.getFragment().getContext(), wallpaper);
            FavoriteStore.setLiked(adapter.getFragment().getContext(), wallpaper.id, false);

            wallpaper.likeCount--;
        } else {
            binding.likeView.setImageResource(R.drawable.ic_love_selected);
            FavoriteStore.addFavorite(adapter.getFragment().getContext(), wallpaper);
            FavoriteStore.setLiked(adapter.getFragment().getContext(), wallpaper.id, true);

            wallpaper.likeCount++;
        }
        wallpaper.isLiked = !wallpaper.isLiked;
        binding.likeCountView.setText(String.valueOf(wallpaper.likeCount));
    }

    private void onPack() {
        final ColorIconEditBottomDialogFragment fragment = (ColorIconEditBottomDialogFragment) this.target;

        // Clicks are ignored while getRefreshing() returns true.
        if (!fragment.getRefreshing()) {
            final ColorConfigAdapter.ColorConfigViewHolder viewHolder = (ColorConfigAdapter.ColorConfigViewHolder) this.holder;
            final int position = viewHolder.getAdapterPosition();
            // getAdapterPosition returns NO_POSITION when the holder is not tied to an adapter
            // item, such as a row being removed; those taps are dropped.
            if (position != RecyclerView.NO_POSITION) {
                final ColorConfigAdapter adapter = (ColorConfigAdapter) this.owner;
                // The old position is read before it is replaced so both rows can be rebound.
                // Example: tapping row 5 while row 2 is selected refreshes rows 2 and 5, then
                // passes configs[5] to the click callback. Tapping the selected row notifies that
                // row twice.
                final int oldPosition = adapter.getSelectedPosition();
                adapter.setSelectedPosition(position);
                adapter.notifyItemChanged(oldPosition);
                adapter.notifyItemChanged(adapter.getSelectedPosition());
                adapter.getOnConfigClick().invoke(adapter.getConfigs().get(position));
            }
        }
    }
}
