package iconpack

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import app.connection.MultiHandler

/** Finds the drawables that icon packs and the icon studio bundle with the app. */
class IconPackManager(@JvmField val context: Context) {

    /** The drawable named [name] in [packageName]'s resources, or null when there is none. */
    fun loadDrawable(resources: Resources, packageName: String, name: String, theme: Resources.Theme?): Drawable? {
        val id = resources.getIdentifier(name, "drawable", packageName)
        return if (id == 0) null else ResourcesCompat.getDrawable(resources, id, theme)
    }

    /** The icon-pack options last fetched from optionsUrl (JSON text), or null. */
    @JvmField
    var options: String? = null

    /** The options could not be fetched: the handler is told. */
    fun handleFetchError(handler: MultiHandler) {
        handler.onError(IllegalStateException("icon pack options unavailable"))
    }

    companion object {
        /** Where the icon-pack options are fetched. */
        @JvmField
        var optionsUrl: String = "https://iconpack.example/options.json"
    }
}
