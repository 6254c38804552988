package editor

import android.content.Context
import com.galnerel.edit.studio.MainActivity

/** Tells the icon editor that the edited config changed, so its preview redraws. */
object EditNotifier {
    @JvmStatic
    fun notifyChanged(context: Context) {
        val activity = context as? MainActivity ?: return
        // Re-posting the same config wakes the preview's observers.
        activity.iconConfig.value = activity.iconConfig.value
    }
}
