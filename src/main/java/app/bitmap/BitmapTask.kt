package app.bitmap

import android.graphics.Bitmap
import android.graphics.Rect
import app.asset.AssetUtils
import app.asset.BitmapListener

/**
 * Cuts rect out of a decoded bitmap (the whole bitmap when rect is empty or reaches outside it) and hands the
 * result to listener on the main thread. source is the callback that asked for the work.
 */
class BitmapTask(
    val source: Any?,
    val listener: BitmapListener,
    val bitmap: Bitmap,
    val rect: Rect,
    val kind: Int
) : Runnable {
    override fun run() {
        val inside = !rect.isEmpty && rect.left >= 0 && rect.top >= 0 &&
            rect.right <= bitmap.width && rect.bottom <= bitmap.height
        val result = if (inside) Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height()) else bitmap
        AssetUtils.notifyBitmap(listener, result)
    }
}
