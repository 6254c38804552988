package com.galnerel.edit.studio.bean

/**
 * One icon-studio configuration: its title, the icon pack it draws from, and the logo effects and
 * background shape the editor sheets change.
 */
data class IconConfig(
    var title: String,
    var iconPack: String = "Default",
    var logo: Logo = Logo(),
    var background: Background = Background()
)
