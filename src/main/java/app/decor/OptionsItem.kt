/*
 * Holds an option's name and drawable resource id; equality compares both.
 */
package app.decor

import androidx.annotation.DrawableRes

data class OptionsItem(val name: String, @DrawableRes val resId: Int)
