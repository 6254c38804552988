package themeutil

import android.content.Context
import app.jalrovik.model.AdaptiveIconShape
import com.jallevia.launcher.setting.data.SettingData

/**
 * The icon settings a theme preview edits: mask, size, stroke and whether the mask covers all
 * apps. They start from the launcher's settings and are written back by save().
 */
class ThemeConfig(val context: Context, val preview: Boolean) {
	var iconScale: Float
	var iconShape: AdaptiveIconShape?
	/** Index of the chosen entry in the shape editor's list; 0 means chosen by key. */
	var selectedShapeIndex: Int
	var strokeAutoFit: Boolean
	var strokeColor: Int
	val coverAllApps = arrayOfNulls<Boolean>(1)
	/** The theme's own masks, shown before the built-in ones. */
	var themeShapes: ArrayList<AdaptiveIconShape>? = ArrayList()
	/** Tint laid over the icons; 0 means none. */
	var iconColor: Int = 0
	/** Whether the icons are drawn inside iconShape. */
	var shapeEnabled: Boolean = false
	/** The preview's on/off effects; [0] keeps the theme's own icon style. */
	val switchStates = booleanArrayOf(true)

	init {
		val prefs = SettingData.prefs(context)
		iconScale = prefs.getFloat(KEY_SCALE, 1f)
		iconShape = prefs.getString(KEY_SHAPE, null)?.substringBefore(';')?.let { AdaptiveIconShape.forKey(it) }
		selectedShapeIndex = prefs.getInt(KEY_SHAPE_INDEX, 0)
		strokeAutoFit = prefs.getBoolean(KEY_STROKE_AUTO_FIT, false)
		strokeColor = prefs.getInt(KEY_STROKE_COLOR, 0)
		coverAllApps[0] = prefs.getBoolean(KEY_COVER_ALL_APPS, false)
	}

	/** Writes the edited values to the launcher's settings; no mask clears the shape setting. */
	fun save() {
		val shape = iconShape
		SettingData.prefs(context).edit()
			.putString(KEY_SHAPE, if (shape == null || shape == AdaptiveIconShape.NONE) "" else shape.key + ";")
			.putInt(KEY_SHAPE_INDEX, selectedShapeIndex)
			.putFloat(KEY_SCALE, iconScale)
			.putBoolean(KEY_STROKE_AUTO_FIT, strokeAutoFit)
			.putInt(KEY_STROKE_COLOR, strokeColor)
			.putBoolean(KEY_COVER_ALL_APPS, coverAllApps[0] ?: false)
			.apply()
	}

	/** Draws the icons inside the given mask. */
	fun applyIconShape(shape: AdaptiveIconShape) {
		iconShape = shape
		shapeEnabled = true
	}

	companion object {
		/** Icon bounds shared by the previews. */
		@JvmField
		val bounds = android.graphics.Rect()

		const val KEY_SHAPE = "theme_icon_shape"
		const val KEY_SHAPE_INDEX = "theme_icon_shape_index"
		const val KEY_SCALE = "theme_icon_scale"
		const val KEY_STROKE_AUTO_FIT = "theme_icon_stroke_auto_fit"
		const val KEY_STROKE_COLOR = "theme_icon_stroke_color"
		const val KEY_COVER_ALL_APPS = "theme_icon_cover_all_apps"
	}
}
