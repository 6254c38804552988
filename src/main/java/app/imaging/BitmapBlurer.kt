package app.imaging

import android.content.Context

/** Image helper of the icon-file lists; holds the application context it works in. */
class BitmapBlurer {
    var context: Context? = null
}
