package com.liveeffectlib.rgbLight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity

/** Settings of the RGB light: six colours, the first repeated last, previewed on rgbPreview. */
class RGBLightSettingActivity : AppCompatActivity() {
    @JvmField
    var rgbColors = IntArray(6)
    lateinit var rgbPreview: RgbPreview

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rgbPreview = RgbPreview(this)
        setContentView(rgbPreview)
    }

    class RgbPreview(context: Context) : FrameLayout(context) {
        private val rgbView = RgbView(context).also { addView(it) }

        fun getRgbView(): RgbView = rgbView
    }

    /** Draws the screen edge in the RGB colours, one band each. */
    class RgbView(context: Context) : View(context) {
        private val paint = Paint()
        var colors: IntArray = IntArray(0)
            private set

        fun setRgbColors(colors: IntArray) {
            this.colors = colors
            invalidate()
        }

        override fun onDraw(canvas: Canvas) {
            if (colors.isEmpty()) return
            val band = width.toFloat() / colors.size
            for (i in colors.indices) {
                paint.color = colors[i]
                canvas.drawRect(i * band, 0f, (i + 1) * band, 12f, paint)
            }
        }
    }
}
