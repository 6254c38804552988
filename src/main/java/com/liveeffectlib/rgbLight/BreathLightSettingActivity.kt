package com.liveeffectlib.rgbLight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity

/** Settings of the breathing light: its colours are previewed on lightPreview. */
class BreathLightSettingActivity : AppCompatActivity() {
    lateinit var lightPreview: LightPreview

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lightPreview = LightPreview(this)
        setContentView(lightPreview)
    }

    /** Holds the breathing view once one is shown. */
    class LightPreview(context: Context) : FrameLayout(context) {
        private var breathView: BreathView? = BreathView(context).also { addView(it) }

        fun getBreathView(): BreathView? = breathView
    }

    /** Draws the screen edge in the first breathing colour. */
    class BreathView(context: Context) : View(context) {
        private val paint = Paint().apply { style = Paint.Style.STROKE; strokeWidth = 12f }
        var colors: IntArray = IntArray(0)
            private set

        fun setBreathColors(colors: IntArray) {
            this.colors = colors
            invalidate()
        }

        override fun onDraw(canvas: Canvas) {
            if (colors.isEmpty()) return
            paint.color = colors[0]
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
        }
    }
}
