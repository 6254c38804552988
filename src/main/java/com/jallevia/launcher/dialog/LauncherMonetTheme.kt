package com.jallevia.launcher.dialog

/** A system (Monet) colour theme the icons may follow: its seed colour. */
class LauncherMonetTheme(val seedColor: Int)
