package app.page

import w2.ResourceTarget

/** Makes the holder of a page. */
interface PageHolderFactory {
    fun createPageHolder(index: Int, flag: Boolean): ResourceTarget
}
