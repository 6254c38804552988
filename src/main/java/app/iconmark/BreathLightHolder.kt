package app.iconmark

/**
 * A colour slot of the breathing/RGB light screens: its swatch view, the colours array it edits, its index there
 * and the screen (BreathLightSettingActivity or RGBLightSettingActivity).
 */
class BreathLightHolder(
    @JvmField val activity: Any?,
    @JvmField val view: Any?,
    @JvmField val colors: Any?,
    @JvmField val index: Int
)
