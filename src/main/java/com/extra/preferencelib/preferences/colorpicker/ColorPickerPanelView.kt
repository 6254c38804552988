/*
 * Fills its whole canvas with one colour, black until setColor stores a new one and invalidates so
 * the next draw shows it.
 */
package com.extra.preferencelib.preferences.colorpicker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.View

/** A swatch that fills itself with one colour. */
class ColorPickerPanelView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var panelColor: Int = Color.BLACK

    fun setColor(color: Int) {
        panelColor = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(panelColor)
    }
}
