package preview

import com.welrovan.theme.store.ThemePreviewActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** After the preview was synced with the edited icon settings, redraws the preview icons (on the main dispatcher). */
class ThemePreviewRefresh(val activity: ThemePreviewActivity, val completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.binding.previewList.adapter?.notifyDataSetChanged()
    }
}
