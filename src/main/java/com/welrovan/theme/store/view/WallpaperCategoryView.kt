/*
 * Shows the names in the wallpaper config's data.category array as tappable text rows, and opens a
 * category screen with the matching wallpapers. reload waits for the config on a worker thread,
 * then posts show to the view's thread. show rebuilds the rows from the cached JSON. open filters
 * the favorite store's wallpapers by tag and passes them in the Intent.
 */
package com.welrovan.theme.store.view

import android.content.Context
import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import com.welrovan.theme.store.WallpaperEachCategoryActivity
import com.welrovan.theme.store.config.WpaperConfigService
import favorites.FavoriteStore
import org.json.JSONObject
import themedata.WallpaperEntry

/** The wallpaper store's categories (the config's data.category); a tap opens the category's wallpapers. */
class WallpaperCategoryView(context: Context) : LinearLayout(context) {
    init {
        orientation = VERTICAL
        reload()
    }

    /** Lists the categories once the config fetch under way has answered. */
    fun reload() = Thread {
        WpaperConfigService.awaitConfig()
        post { show() }
    }.start()

    private fun show() {
        // The rows are cleared first so that repeated reloads do not stack duplicate rows.
        removeAllViews()
        // Any failure leaves the view empty: a missing cached JSON (the !! throws), a missing key
        // or malformed JSON.
        val categories = runCatching {
            JSONObject(WpaperConfigService.cachedJson()!!).getJSONObject("data").getJSONArray("category")
        }.getOrNull() ?: return
        for (i in 0 until categories.length()) {
            val category = categories.getString(i)
            addView(TextView(context).apply {
                text = category
                setOnClickListener { open(category) }
            })
        }
    }

    private fun open(category: String) {
        val wallpapers = ArrayList<WallpaperEntry>()
        // Tags match without regard to case, so the category "Nature" picks items tagged "nature".
        // If nothing matches, the list is empty but the screen still opens.
        for (item in FavoriteStore.allWallpapers.filter { it.tags.any { tag -> tag.equals(category, true) } }) {
            wallpapers.add(WallpaperEntry().apply {
                name = item.wallpaperName
                thumbnailUrl = item.WallpaperThumbUri
                imageUrl = item.WallpaperThumbUri
            })
        }
        context.startActivity(Intent(context, WallpaperEachCategoryActivity::class.java)
            .putExtra("category", category).putExtra("wallpapers", wallpapers))
    }
}
