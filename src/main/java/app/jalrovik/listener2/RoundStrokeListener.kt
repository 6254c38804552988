package app.jalrovik.listener2

import android.graphics.Color
import android.widget.RadioGroup
import com.model.x.launcher.R

/**
 * The stroke radios: auto fit, none (colour 0), translucent white, white, or more (black unless
 * a colour of its own is already set). Each change reloads the previews.
 */
class RoundStrokeListener(val fragment: ThemeShapeFragment, val kind: Int) : RadioGroup.OnCheckedChangeListener {

	override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
		val config = fragment.themeConfig ?: return
		config.strokeAutoFit = checkedId == R.id.stroke_auto_fit
		when (checkedId) {
			R.id.none -> config.strokeColor = 0
			R.id.translucent -> config.strokeColor = TRANSLUCENT
			R.id.stroke_white -> config.strokeColor = Color.WHITE
			R.id.stroke_more -> if (config.strokeColor in PRESETS) config.strokeColor = MORE
		}
		fragment.launchShapeLoading()
	}

	companion object {
		const val TRANSLUCENT = -1996488705
		const val MORE = Color.BLACK
		val PRESETS = intArrayOf(0, TRANSLUCENT, Color.WHITE)
	}
}
