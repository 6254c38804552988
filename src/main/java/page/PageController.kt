package page

import android.view.View
import android.view.ViewGroup

/** The pages opened inside container, newest last; back closes the newest. */
class PageController(val container: ViewGroup) {
    val pages = ArrayList<View>()

    companion object {
        /** Closes the newest page; nothing happens when none is open. */
        @JvmStatic
        fun handleBack(controller: PageController) {
            if (controller.pages.isEmpty()) return
            controller.container.removeView(controller.pages.removeAt(controller.pages.size - 1))
        }
    }
}
