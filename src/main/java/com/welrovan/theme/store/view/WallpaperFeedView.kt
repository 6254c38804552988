package com.welrovan.theme.store.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.jalrovik.listener2.ActionClickListener
import app.jalrovik.listener2.LikeAndSelectClickListener
import beans.LiveWallpaperItem
import com.bumptech.glide.Glide
import com.model.x.launcher.R
import com.welrovan.theme.store.config.WpaperConfigService
import app.jalrovik.listener2.ClickDispatcher
import favorites.FavoriteStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import u5.WallpaperFeedItemViewBinding

/**
 * The wallpaper card of the store feeds: the store's wallpapers, fetched off the main thread and shown once loaded
 * (androidx.room.ReceiverFunction kind 8); a picture opens its detail, a heart likes it; a tap on the card opens the store's
 * wallpaper tab. reload() is called when the store config changes.
 */
open class WallpaperFeedView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs),
    CoroutineScope by MainScope() {
    val wallpapers = ArrayList<LiveWallpaperItem>()

    init {
        orientation = VERTICAL
        addView(TextView(context).apply { setText(R.string.wallpaper_title) })
        setOnClickListener(ClickDispatcher(this, 13))
        launch { withContext(Dispatchers.IO) { runCatching { WpaperConfigService.fetchConfig(context) } } }
            .invokeOnCompletion { androidx.room.ReceiverFunction(this, 8)(it) }
    }

    /** Shows the store's wallpapers once the config fetch under way has answered. */
    fun reload() = launch {
        withContext(Dispatchers.IO) { WpaperConfigService.awaitConfig() }
        removeViews(1, childCount - 1)
        wallpapers.clear()
        wallpapers.addAll(FavoriteStore.allWallpapers)
        for (item in wallpapers) {
            val cell: WallpaperFeedItemViewBinding =
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.wallpaper_feed_item_view, this@WallpaperFeedView, true)
            cell.likeCountView.text = item.likeCount.toString()
            cell.likeView.setImageResource(if (item.isLiked) R.drawable.ic_love_selected else R.drawable.ic_love)
            Glide.with(cell.picture).load(item.WallpaperThumbUri).into(cell.picture)
            cell.picture.setOnClickListener(ActionClickListener(3, this@WallpaperFeedView, item))
            cell.likeView.setOnClickListener(LikeAndSelectClickListener(item, 1, cell, this@WallpaperFeedView))
        }
    }
}
