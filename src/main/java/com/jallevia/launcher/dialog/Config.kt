package com.jallevia.launcher.dialog

/** Preference keys of the icon theme sheets. */
object Config {
    /** The page the icon shape/decoration sheet last showed: "DecorationViewHolder" or "ShapeViewHolder". */
    const val THEME_PREF_KEY_COLOR_ICON_SHAPE = "colorIconShape"
}
