package app.themelist

import com.liblauncher.freestyle.bean.FreeStyleItemBean

/** Told the free-style item picked at position. */
interface WeatherHolder {
    fun returnSelectedItem(position: Int, bean: FreeStyleItemBean?)
}
