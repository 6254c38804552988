package app.asset

import android.graphics.Bitmap

/** Told the decoded bitmap, or null when decoding failed. */
interface BitmapListener {
    fun onBitmapDecoded(bitmap: Bitmap?)
}
