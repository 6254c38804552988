package iconpack

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat

/** Finds the drawables that icon packs and the icon studio bundle with the app. */
class IconPackManager(@JvmField val context: Context) {

    /** The drawable named [name] in [packageName]'s resources, or null when there is none. */
    fun loadDrawable(resources: Resources, packageName: String, name: String, theme: Resources.Theme?): Drawable? {
        val id = resources.getIdentifier(name, "drawable", packageName)
        return if (id == 0) null else ResourcesCompat.getDrawable(resources, id, theme)
    }
}
