package themestore

import com.welrovan.theme.store.ThemePreviewActivity
import kotlinx.coroutines.CoroutineScope

/** After the shape editor closes: loads the icon previews again (on IO) so they show the edited settings. */
class ThemePreviewSync(val activity: ThemePreviewActivity, val unused: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ThemePreviewLoader(activity, null).invoke(scope)
    }
}
