package util

import android.content.Context
import com.galnerel.edit.studio.MainActivity

/** Redraws the icon studio's preview after an editor sheet changed the config. */
object EditorUtils {
    @JvmStatic
    fun refresh(context: Context) {
        val activity = context as? MainActivity ?: return
        // Re-setting the value tells the preview's observers to draw the changed config.
        activity.iconConfig.value = activity.iconConfig.value
    }
}
