package listener

import adjust.ValueChangeListener
import app.decor.LogoEditFragment

/**
 * Writes the logo sheet's sliders back into its logo, the inverse of the progress values the sheet
 * starts from: rotation = progress - 180, offsets = (progress - 50) / 100, size = progress / 100.
 * Other slider types change nothing.
 */
class SeekBarHandler(val fragment: LogoEditFragment) : ValueChangeListener {
    override fun onValueChanged(type: String, value: Float) {
        val logo = fragment.logo
        when (type) {
            "rotate" -> logo.rotation = value - 180
            "horizontal" -> logo.offset.dx = (value - 50) / 100f
            "vertical" -> logo.offset.dy = (value - 50) / 100f
            "size" -> logo.size = value / 100f
        }
    }
}
