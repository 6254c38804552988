/*
 * Picks up to ten random wallpapers from the holder's list that share at least one tag with the
 * fragment's shown wallpaper, and appends them to the fragment's wallpapers list.
 */
package app.jalrovik.listener2

import beans.LiveWallpaperItem
import kotlin.jvm.internal.Ref

class FilterWallpapersJob(
    val holder: Ref.ObjectRef<ArrayList<LiveWallpaperItem>>,
    val fragment: WallpaperDetailFragment
) {
    suspend fun filter(): Boolean {
        // keep wallpapers sharing at least one tag with the shown wallpaper
        val listResult = holder.element.filter {
            for (tag in fragment.wallpaperData.tags) {
                if (it.tags.contains(tag)) {
                    return@filter true
                }
            }
            return@filter false
        }
        val list = fragment.wallpapers
        val result = listResult.toMutableList().apply {
            shuffle()
        }
        // Takes min(10, matches): 25 matches give 10 and 3 give all 3. The result is false only
        // when nothing matched, because addAll of an empty list leaves the list unchanged.
        return list.addAll(
            result.subList(
                0,
                10.coerceAtMost(listResult.size)
            )
        )
    }
}
