package app.themelist

import com.liblauncher.freestyle.bean.FreeStyleItemBean

/** Told the free-style item picked at position. */
interface FreeStyleItemCallback {
    fun returnSelectedItem(position: Int, bean: FreeStyleItemBean?)
}
