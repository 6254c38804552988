package com.jallevia.launcher.dialog

import android.content.Context
import com.jallevia.launcher.Utilities

/** The application context the themed-icon code reads, set when the launcher starts. */
object Themed {
    lateinit var context: Context

    fun requireContext(): Context = context
}

/** The themed-icon packs still waiting to be applied. */
val themedIconPackList = ArrayList<String>()

/** Which launcher flavour this build is, for the icon theme cache. */
fun Context.launcherSType(): String = when {
    packageName == "com.one.s20.launcher" -> "s20"
    Utilities.IS_S10_LAUNCHER -> "s10"
    else -> "ios"
}
