package app.decor

import androidx.annotation.DrawableRes

/** One cell of an option grid: the name the host matches, the label shown and its icon. */
data class EffectOption(val name: String, val text: String, @DrawableRes val icon: Int)
