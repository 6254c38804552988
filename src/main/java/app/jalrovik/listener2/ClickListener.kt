package app.jalrovik.listener2

import android.view.View
import app.jalrovik.model.AdaptiveIconShape

/**
 * Buttons of the shape editor. Kind 0 (save): the edited icon settings go to the launcher's
 * settings and the editor closes. Kind 1 (clear): no mask, no cell checked, controls disabled,
 * the cleared mask saved and the previews reloaded.
 */
class ClickListener(val fragment: ThemeShapeFragment, val kind: Int) : View.OnClickListener {

	override fun onClick(v: View) {
		val config = fragment.themeConfig!!
		if (kind == 0) {
			config.save()
			fragment.requireActivity().onBackPressed()
		} else {
			config.iconShape = AdaptiveIconShape.NONE
			config.selectedShapeIndex = 0
			fragment.selectedIndex = -1
			fragment.selectedStroke?.isChecked = false
			fragment.selectedStroke = null
			fragment.setControlsEnabled("")
			config.save()
			fragment.launchShapeLoading()
		}
	}
}
