package com.jallevia.launcher

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import androidx.core.view.children
import app.startup.IconConfigTask
import app.storage.IconPackUtils
import com.galnerel.edit.studio.bean.IconConfig
import com.google.gson.Gson
import java.io.File

/**
 * "apply_icon_pack" from the icon studio: the pack of the studio's config in use (IconConfigTask)
 * draws the home screen's icons, each app from the pack's <package>.png; an app the pack has no
 * image for, and an icon set by hand, keep their own.
 */
class IconPackApplyReceiver(private val launcher: Launcher) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val saved = File(context.filesDir, IconConfigTask.FILE_NAME).takeIf { it.exists() } ?: return
        val pack = File(IconPackUtils.getIconPackDir(context), Gson().fromJson(saved.readText(), IconConfig::class.java).iconPack)
        for (view in launcher.mWorkspace.allShortcutAndWidgetContainers.flatMap { it.children }) {
            val info = view.tag as? ShortcutInfo ?: continue
            if (view !is BubbleTextView || info.customIcon) continue
            info.mIcon = File(pack, "${info.packageName}.png").takeIf { it.exists() }?.let { BitmapFactory.decodeFile(it.path) }
            view.applyFromShortcutInfo(info, launcher.model.mIconCache)
        }
    }
}
