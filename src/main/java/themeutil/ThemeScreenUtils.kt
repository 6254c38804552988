package themeutil

import android.app.Activity
import com.jallevia.launcher.util.UIUtil

/** Window measures of the theme screens. */
object ThemeScreenUtils {
	/** Whether the theme preview offers its "customize" button. */
	@JvmField
	var showCustomize = true

	/** The status bar height in pixels, 0 when the system names none. */
	@JvmStatic
	fun getStatusBarHeight(activity: Activity?): Int {
		return UIUtil.getStatusBarHeight(activity ?: return 0)
	}
}
