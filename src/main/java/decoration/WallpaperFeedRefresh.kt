package decoration

import com.welrovan.theme.store.view.WallpaperFeedView
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The refresh of a wallpaper feed card, run on the main dispatcher (androidx.room.ReceiverFunction kind 8). */
class WallpaperFeedRefresh(val view: WallpaperFeedView, val completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        view.reload()
    }
}
