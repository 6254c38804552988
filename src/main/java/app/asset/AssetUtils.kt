package app.asset

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper

object AssetUtils {
    private val mainHandler = Handler(Looper.getMainLooper())

    /** Hands the bitmap (or null) to the listener on the main thread. */
    @JvmStatic
    fun notifyBitmap(listener: BitmapListener, bitmap: Bitmap?) {
        mainHandler.post { listener.onBitmapDecoded(bitmap) }
    }
}
