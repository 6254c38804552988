package app.page

import com.bumptech.glide.request.transition.Transition

/** Makes the holder of a page. */
interface PageHolderFactory {
    fun createPageHolder(index: Int, flag: Boolean): Transition<Any?>
}
