/*
 * Recolours launcher settings to match how light the current wallpaper is, and runs a deferred
 * click action chosen by an integer code. Both paths use the owning Launcher for resources and
 * activity starts. back reads the shared AutoChangeColorUtil.mWallpaperPalette, which
 * LauncherActionRunnable.loadWallpaperPalette fills, so that palette must be loaded first or back
 * does nothing. The light and dark branches each write a matching set of SettingData values, plus
 * extra values that depend on the IS_IOS_LAUNCHER and IS_S20_LAUNCHER flags.
 */
package com.jallevia.launcher

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import callback.ResultCallback
import com.example.search.view.RippleView
import com.model.x.launcher.R
import com.jallevia.launcher.setting.data.SettingData
import com.jallevia.launcher.util.AutoChangeColorUtil
import common.BackNavigator

/**
 * The action passed at construction is fixed for the object's life and only selects what
 * onComplete does; back ignores it.
 */
class LauncherActionCallback(private val owner: Launcher, val action: Int) : BackNavigator, ResultCallback {
    /**
     * The string argument is never read. With no palette loaded, nothing is changed; otherwise a
     * super-light wallpaper gets dark foreground settings and returns early, and every other
     * palette falls through to the light foreground settings below.
     */
    override fun back(s: String) {
        if (AutoChangeColorUtil.mWallpaperPalette != null) {
            // This is kept as a String because setWallpaperIsLight takes "true" or "false". Only a
            // super-light palette flips it; a super-dark or middling palette leaves "false".
            var wallpaperIsLight: String = "false"
            if (AutoChangeColorUtil.isSuperLight(AutoChangeColorUtil.mWallpaperPalette)) {
                wallpaperIsLight = "true"
            } else {
                AutoChangeColorUtil.isSuperDark(AutoChangeColorUtil.mWallpaperPalette)
            }
            if (wallpaperIsLight == "true") {
                SettingData.setWeatherIcon(LauncherApplication.getContext(), true)
                SettingData.setPageIndicatorColor(LauncherApplication.getContext(), this.owner.getResources().getColor(R.color.wallpaper_change_light))
                // The label colour is swapped only when it still equals the opposite preset, so a
                // colour the user picked by hand survives the change.
                if (SettingData.getDesktopIconLabelColor(LauncherApplication.getContext()) == this.owner.getResources().getColor(R.color.wallpaper_change_dark)) {
                    SettingData.setDesktopIconLabelColor(LauncherApplication.getContext(), this.owner.getResources().getColor(R.color.wallpaper_change_light))
                }
                // The search bar is replaced only when it holds white or the second listed value;
                // the S20 variant and the other variants write different replacements.
                if (SettingData.getSearchBarColor(LauncherApplication.getContext()) == Color.WHITE || SettingData.getSearchBarColor(LauncherApplication.getContext()) == 1728053247) {
                    if (Utilities.IS_S20_LAUNCHER) {
                        SettingData.setSearchBarColor(LauncherApplication.getContext(), 603979776)
                    } else {
                        SettingData.setSearchBarColor(LauncherApplication.getContext(), Color.BLACK)
                    }
                }
                SettingData.setWallpaperIsLight(LauncherApplication.getContext(), wallpaperIsLight)
                if (Utilities.IS_IOS_LAUNCHER) {
                    if (SettingData.getDockBgColor(LauncherApplication.getContext()) == Color.WHITE) {
                        SettingData.setDockBgColor(LauncherApplication.getContext(), Color.BLACK)
                    }
                    SettingData.setFolderAutoColor(LauncherApplication.getContext(), "#000000")
                    if (SettingData.getFolderIconLabelColor(LauncherApplication.getContext()) == Color.WHITE) {
                        SettingData.setFolderIconLabelColor(LauncherApplication.getContext(), Color.BLACK)
                    }
                } else if (Utilities.IS_S20_LAUNCHER) {
                    SettingData.setFolderPreviewBackgroundColor(LauncherApplication.getContext(), Color.parseColor("#000000"))
                    SettingData.setFolderAutoColor(LauncherApplication.getContext(), "#000000")
                    if (SettingData.getFolderIconLabelColor(LauncherApplication.getContext()) == Color.WHITE) {
                        SettingData.setFolderIconLabelColor(LauncherApplication.getContext(), Color.BLACK)
                    }
                }
                // The status colour handler may be absent, so it is checked before the
                // light-status update.
                if (Launcher.getStatusColorHandler(this.owner) != null) {
                    Launcher.getStatusColorHandler(this.owner).updateStatusColorMode(true)
                }
                SettingData.setDesktopStatusDarkIcon(LauncherApplication.getContext(), true)
                BubbleTextView.updateDimmedColor(LauncherApplication.getContext(), false)
                // Returning here keeps the dark-wallpaper settings below from overwriting the
                // values just written.
                return
            }
            SettingData.setWeatherIcon(LauncherApplication.getContext(), false)
            SettingData.setPageIndicatorColor(LauncherApplication.getContext(), this.owner.getResources().getColor(R.color.wallpaper_change_dark))
            // This mirrors the light branch: only a label still set to the light preset is moved
            // to the dark preset.
            if (SettingData.getDesktopIconLabelColor(LauncherApplication.getContext()) == this.owner.getResources().getColor(R.color.wallpaper_change_light)) {
                SettingData.setDesktopIconLabelColor(LauncherApplication.getContext(), this.owner.getResources().getColor(R.color.wallpaper_change_dark))
            }
            // Only a pure black search bar is changed here; any other stored colour is left alone.
            if (SettingData.getSearchBarColor(LauncherApplication.getContext()) == Color.BLACK) {
                SettingData.setSearchBarColor(LauncherApplication.getContext(), this.owner.getResources().getColor(R.color.wallpaper_change_searchbar_dark))
            }
            SettingData.setWallpaperIsLight(LauncherApplication.getContext(), wallpaperIsLight)
            if (Utilities.IS_IOS_LAUNCHER) {
                if (SettingData.getDockBgColor(LauncherApplication.getContext()) == Color.BLACK) {
                    SettingData.setDockBgColor(LauncherApplication.getContext(), Color.WHITE)
                }
                SettingData.setFolderPreviewBackgroundColor(LauncherApplication.getContext(), Color.parseColor("#ffffff"))
                SettingData.setFolderAutoColor(LauncherApplication.getContext(), "#FFFFFF")
                if (SettingData.getFolderIconLabelColor(LauncherApplication.getContext()) == Color.BLACK) {
                    SettingData.setFolderIconLabelColor(LauncherApplication.getContext(), Color.WHITE)
                }
                // In this branch the status mode is updated only for the iOS variant.
                if (Launcher.getStatusColorHandler(this.owner) != null) {
                    Launcher.getStatusColorHandler(this.owner).updateStatusColorMode(false)
                }
            } else if (Utilities.IS_S20_LAUNCHER) {
                SettingData.setFolderPreviewBackgroundColor(LauncherApplication.getContext(), Color.parseColor("#ffffff"))
                SettingData.setFolderAutoColor(LauncherApplication.getContext(), "#FFFFFF")
                if (SettingData.getFolderIconLabelColor(LauncherApplication.getContext()) == Color.BLACK) {
                    SettingData.setFolderIconLabelColor(LauncherApplication.getContext(), Color.WHITE)
                }
            }
            SettingData.setDesktopStatusDarkIcon(LauncherApplication.getContext(), false)
            // The dimmed colour flag is the opposite of the one used in the light branch, so icon
            // text dimming follows the wallpaper.
            BubbleTextView.updateDimmedColor(LauncherApplication.getContext(), true)
        }
    }

    /**
     * The view argument is not used. Action 1 asks for a calendar VIEW activity, using a content
     * URI with the "time/epoch" type in a new task. Any exception, such as no app handling the
     * intent, is printed and swallowed. Every other action value opens the launcher search.
     */
    override fun onComplete(view: RippleView?) {
        when (this.action) {
            1 -> try {
                var intent: Intent = Intent("android.intent.action.VIEW")
                intent.addCategory("android.intent.category.DEFAULT")
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.setDataAndType(Uri.parse("content://com.android.calendar/"), "time/epoch")
                owner.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            else -> owner.onSearchRequested()
        }
    }
}
