package themestore

import android.content.Intent
import android.graphics.BitmapFactory
import com.welrovan.theme.store.ThemePreviewActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Fills ThemePreviewActivity.previewCache (on IO) with up to 12 icons of the installed apps: the theme's
 * own picture (icons/<package>.png in its folder) where it has one, else the app's icon; then shows them.
 */
class ThemePreviewLoader(val activity: ThemePreviewActivity, val unused: Any?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val pm = activity.packageManager
        val launchable = pm.queryIntentActivities(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0)
        val icons = ArrayList<Any>()
        for (info in launchable) {
            if (icons.size >= MAX) break
            val themed = File(activity.fileRoot, "icons/" + info.activityInfo.packageName + ".png")
            val bitmap = if (themed.exists()) BitmapFactory.decodeFile(themed.path) else null
            icons.add(bitmap ?: info.loadIcon(pm))
        }
        withContext(Dispatchers.Main) {
            ThemePreviewActivity.previewCache.clear()
            ThemePreviewActivity.previewCache.addAll(icons)
            activity.binding.previewList.adapter?.notifyDataSetChanged()
        }
    }

    companion object {
        const val MAX = 12
    }
}
