package app.jalrovik.listener2

import androidx.lifecycle.LifecycleObserver
import colorpicker.OnColorSelectedListener

/**
 * Result of the shape editor's palette dialog: the picked colour becomes the icon stroke colour
 * and the shape previews reload.
 */
class ThemeColorPickerListener(val owner: ThemeShapeFragment) : OnColorSelectedListener, LifecycleObserver {

    override fun onColorSelected(color: Int) {
        val config = owner.themeConfig!!
        config.strokeColor = color
        config.strokeAutoFit = false
        owner.launchShapeLoading()
    }
}
