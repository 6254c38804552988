package com.jallevia.launcher.dialog

/** Whether decorations are being fetched from the network; while they are, icon theme updates wait. */
object NetworkDecorationThemeHelper {
    @JvmField
    var enableFetchDec = false
}
