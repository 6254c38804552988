package com.liveeffectlib.rgbLight

import android.graphics.drawable.ColorDrawable
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import app.event.MultiEventHandler
import app.iconmark.BreathLightHolder
import com.liveeffectlib.ui.ColorPickerDialogFragment
import com.liveeffectlib.ui.ColorPickerPalette

/**
 * The colour swatches of a light screen, one per slot of colors: a tap opens the advanced colour picker, and the
 * colour chosen there goes to MultiEventHandler([kind]) with the slot's BreathLightHolder.
 */
fun AppCompatActivity.addColorSlots(root: LinearLayout, colors: IntArray, slots: Int, kind: Int) {
    val row = LinearLayout(this)
    val size = (48 * resources.displayMetrics.density).toInt()
    for (index in 0 until slots) {
        val fragment = ColorPickerDialogFragment()
        supportFragmentManager.beginTransaction().add(fragment, "color$index").commitNow()
        val palette = ColorPickerPalette(this, null)
        palette.setImageDrawable(ColorDrawable(colors[index]))
        palette.dialogFragment = fragment
        palette.listener = MultiEventHandler(BreathLightHolder(this, palette, colors, index), kind)
        fragment.palette = palette
        fragment.color = colors[index]
        row.addView(palette, LinearLayout.LayoutParams(size, size))
    }
    root.addView(row)
}
