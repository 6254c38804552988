package com.liveeffectlib.rgbLight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import app.jalrovik.listener2.SeekBarHandler
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity

/** Settings of the breathing light: its colours are previewed on lightPreview. */
class BreathLightSettingActivity : AppCompatActivity() {
    lateinit var lightPreview: LightPreview
    /** Breathing speed from the slider (only values above 10 are taken). */
    var speed: Int = 50
    val previewView: LightPreview get() = lightPreview
    /** The breathing colours (extra "colors"), edited in place by the colour swatches. */
    lateinit var colors: IntArray

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lightPreview = LightPreview(this)
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        root.addView(lightPreview, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        val speedBar = SeekBar(this)
        speedBar.max = 100
        speedBar.progress = speed
        speedBar.setOnSeekBarChangeListener(SeekBarHandler(this, 9))
        root.addView(speedBar)
        colors = intent.getIntArrayExtra("colors") ?: com.liveeffectlib.LiveEffectSettingActivity.BREATH_COLORS.clone()
        lightPreview.getEffect().setBreathColors(colors)
        addColorSlots(root, colors, colors.size, 27)
        setContentView(root)
    }

    /** Holds the breathing view once one is shown. */
    class LightPreview(context: Context) : FrameLayout(context) {
        private var breathView: BreathView? = BreathView(context).also { addView(it) }

        fun getBreathView(): BreathView? = breathView

        /** The breathing effect shown (created with the preview). */
        fun getEffect(): BreathView = breathView!!
    }

    /** Draws the screen edge in the first breathing colour. */
    class BreathView(context: Context) : View(context) {
        private val paint = Paint().apply { style = Paint.Style.STROKE; strokeWidth = 12f }
        var colors: IntArray = IntArray(0)
            private set
        var speed: Int = 50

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
