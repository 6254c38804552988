package themeutil

import android.app.Activity

/** Window measures of the theme screens. */
object AnimationFlags {
	/** Whether the theme preview offers its "customize" button. */
	@JvmField
	var showCustomize = true

	/** The status bar height in pixels, 0 when the system names none. */
	@JvmStatic
	fun getStatusBarHeight(activity: Activity?): Int {
		val res = (activity ?: return 0).resources
		val id = res.getIdentifier("status_bar_height", "dimen", "android")
		return if (id > 0) res.getDimensionPixelSize(id) else 0
	}
}
