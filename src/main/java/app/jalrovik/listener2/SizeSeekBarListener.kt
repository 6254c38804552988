package app.jalrovik.listener2

import android.widget.SeekBar

/**
 * The icon size slider: on release scale = 1 + (progress − 20) / 100 (so 20 gives 1.0); the
 * ThemeConfig keeps it clamped to 0.8–1.2, the fragment the unclamped value. Then the previews reload.
 */
class SizeSeekBarListener(val fragment: ThemeShapeFragment, val kind: Int) : SeekBar.OnSeekBarChangeListener {

	override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
	}

	override fun onStartTrackingTouch(seekBar: SeekBar) {
	}

	override fun onStopTrackingTouch(seekBar: SeekBar) {
		fragment.scale = (seekBar.progress - 20) / 100.0f + 1.0f
		val config = fragment.themeConfig!!
		config.iconScale = Math.max(0.8f, Math.min(1.2f, fragment.scale))
		fragment.launchShapeLoading()
	}
}
