package com.extra.preferencelib.preferences.colorpicker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A hue (across) by saturation (down) field. A touch picks the colour under the finger, keeping
 * the current alpha, and reports it to onColorSelectedListener.
 */
class ColorPickerView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var onColorSelectedListener: OnColorSelectedListener? = null
    private var color: Int = Color.WHITE
    private val huePaint = Paint()
    private val fadePaint = Paint()

    /** Builds the gradients for the current size; called once the view is set up and on resize. */
    fun setUp() {
        val w = width.coerceAtLeast(1).toFloat()
        val h = height.coerceAtLeast(1).toFloat()
        val hues = IntArray(7) { Color.HSVToColor(floatArrayOf(it * 60f, 1f, 1f)) }
        huePaint.shader = LinearGradient(0f, 0f, w, 0f, hues, null, Shader.TileMode.CLAMP)
        fadePaint.shader = LinearGradient(0f, 0f, 0f, h, Color.TRANSPARENT, Color.WHITE, Shader.TileMode.CLAMP)
    }

    /** Shows color; with callback the listener is told as if it had been picked. */
    fun setColor(color: Int, callback: Boolean) {
        this.color = color
        invalidate()
        if (callback) onColorSelectedListener?.onColorSelected(color)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        setUp()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), huePaint)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), fadePaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (width == 0 || height == 0) return false
        val hue = (event.x / width).coerceIn(0f, 1f) * 360f
        val sat = 1f - (event.y / height).coerceIn(0f, 1f)
        setColor(Color.HSVToColor(Color.alpha(color), floatArrayOf(hue, sat, 1f)), true)
        return true
    }
}
