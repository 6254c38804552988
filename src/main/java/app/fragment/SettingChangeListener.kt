package app.fragment

import adjust.ValueChangeListener

/**
 * Told each move of an editor sheet's slider as (type, value). The sheets' SeekSlider reports through
 * ValueChangeListener.onValueChanged, which lands in onSettingChanged.
 */
interface SettingChangeListener : ValueChangeListener {
    fun onSettingChanged(type: String, value: Float)

    override fun onValueChanged(type: String, value: Float) = onSettingChanged(type, value)
}
