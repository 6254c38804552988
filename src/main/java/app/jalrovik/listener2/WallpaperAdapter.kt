/*
 * Binds the detail fragment's wallpapers list to staggered-grid cards. Each bind loads the
 * thumbnail or a placeholder with Glide and fits the card's layout params to the staggered grid.
 * It also wires click listeners for opening the item and toggling its like, and rereads the like
 * state from FavoriteStore every time.
 */
package app.jalrovik.listener2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.model.x.launcher.R
import u5.WallpaperFeedItemViewBinding
import p7.PlaceholderDrawable
import favorites.FavoriteStore

class WallpaperAdapter(val fragment: WallpaperDetailFragment) : RecyclerView.Adapter<ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The cast relies on onCreateViewHolder returning only WallpaperViewHolder instances.
        val holder = (holder as WallpaperViewHolder)
        val item = fragment.wallpapers[position]
        // The cast holds because onCreateViewHolder always sets a WallpaperFeedItemViewBinding binding on
        // each holder.
        val binding = holder.binding as WallpaperFeedItemViewBinding
        binding.apply {
            // Concatenating with an empty string turns the numeric like count into text.
            likeCountView.text = "" + item.likeCount
            tag1.visibility = if (item.showTag) View.VISIBLE else View.GONE
            // An empty thumbnail URI loads nothing: a recycled view drops its previous image and
            // shows the placeholder.
            if (item.WallpaperThumbUri.isNotEmpty()) {
                // The context is asserted non-null, so a bind after the fragment detaches throws.
                with(fragment.context!!) {
                    Glide.with(this).load(item.WallpaperThumbUri)
                        .placeholder(PlaceholderDrawable(
                            picture))
                        .into(picture)
                }
            } else {
                Glide.with(fragment.context!!).clear(picture)
                picture.setImageDrawable(PlaceholderDrawable(picture))
            }
        }

        // Existing params are copied into StaggeredGridLayoutManager.LayoutParams, which keeps
        // their width and height. A root with no params gets MATCH_PARENT in both directions.
        binding.root.layoutParams = binding.root.layoutParams?.let {
            StaggeredGridLayoutManager.LayoutParams(it)
        } ?: StaggeredGridLayoutManager.LayoutParams(MATCH_PARENT, MATCH_PARENT)

        binding.picture.setOnClickListener(
            ActionClickListener(
                0,
                fragment,
                item
            )
        )
        // isLiked is refreshed from FavoriteStore on every bind, so a recycled card shows the
        // stored state rather than a stale flag.
        item.isLiked = FavoriteStore.isFavorite(fragment.context, item.wallpaperName)
        binding.likeView.apply {
            setImageResource(if (item.isLiked) R.drawable.ic_love_selected else R.drawable.ic_love)
            setOnClickListener(
                LikeAndSelectClickListener(
                    item,
                    0,
                    binding,
                    fragment
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: WallpaperFeedItemViewBinding = DataBindingUtil.inflate(
            LayoutInflater.from(fragment.context),
            R.layout.wallpaper_feed_item_view,
            parent,
            false
        )
        // The binding is attached right after construction, and onBindViewHolder reads it back
        // from the holder.
        return WallpaperViewHolder(
            binding.root
        ).apply { this.binding = binding }
    }

    /**
     * The count reads the fragment's list live, and the adapter keeps no copy of it.
     */
    override fun getItemCount() = fragment.wallpapers.size
}
