package com.liveeffectlib.rgbLight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity

/** Settings of the RGB light: six colours, the first repeated last, previewed on rgbPreview. */
class RGBLightSettingActivity : AppCompatActivity() {
    @JvmField
    var rgbColors = intArrayOf(Color.RED, Color.YELLOW, Color.GREEN, Color.BLUE, Color.MAGENTA, Color.RED)
    lateinit var rgbPreview: RgbPreview

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rgbPreview = RgbPreview(this)
        rgbPreview.getRgbView().setRgbColors(rgbColors)
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        // The last slot repeats the first, so it has no swatch of its own.
        addColorSlots(root, rgbColors, rgbColors.size - 1, 0)
        root.addView(rgbPreview, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(root)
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
