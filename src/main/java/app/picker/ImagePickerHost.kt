package app.picker

import android.net.Uri

/** A screen that is told the image the user picked (null when nothing was picked). */
interface ImagePickerHost {
    fun onImagePicked(uri: Uri?)
}
