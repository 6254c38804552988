package app.jalrovik.listener2

import android.widget.CompoundButton
import app.jalrovik.model.AdaptiveIconShape
import util.toAdaptiveIconShape

/**
 * A shape cell checked: it becomes the only checked cell of all pages, its mask and index go to
 * the ThemeConfig, the controls follow whether a mask is set, and the previews reload.
 */
class ShapeCheckedListener(val adapter: ShapePageAdapter, val owner: ThemeShapeFragment,
                           val offset: Int, val position: Int) : CompoundButton.OnCheckedChangeListener {

	override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
		if (!isChecked) return
		val index = offset + position
		if (owner.selectedStroke !== button) {
			owner.selectedStroke?.isChecked = false
			owner.selectedStroke = button
		}
		if (owner.selectedIndex == index) return
		owner.selectedIndex = index
		val item = owner.shapeItems[index]
		val shape = item.entry ?: item.key.toAdaptiveIconShape() ?: AdaptiveIconShape.NONE
		val config = owner.themeConfig!!
		config.iconShape = shape
		config.selectedShapeIndex = index
		owner.setControlsEnabled(if (shape == AdaptiveIconShape.NONE) "" else shape.key)
		owner.launchShapeLoading()
	}
}
