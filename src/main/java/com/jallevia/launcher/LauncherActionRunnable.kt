/*
 * Runs one of many small deferred launcher tasks, chosen by an integer action code, against an
 * untyped target that each branch casts to the type it expects; a mismatched target throws
 * ClassCastException. Callers post an instance to a view, a UI thread or an executor. Actions 4
 * and 5 re-post the same instance to form timed loops. Action 18 wakes threads waiting on the
 * instance's monitor. The companion's loadWallpaperPalette stores a palette in
 * AutoChangeColorUtil.mWallpaperPalette, which action 16 and LauncherActionCallback.back then read
 * to decide whether the wallpaper is light.
 */
package com.jallevia.launcher

import analytics.EventLogger
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.WallpaperColors
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.util.DisplayMetrics
import android.view.Display
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.palette.graphics.Palette
import com.android.wallpaperpicker.WallpaperPickerActivity
import com.model.x.launcher.R
import com.umeng.analytics.MobclickAgent
import com.jallevia.launcher.setting.data.SettingData
import com.jallevia.launcher.util.AutoChangeColorUtil
import common.DeviceFlags
import java.util.ArrayList
import app.dispatch.Api27Utils

class LauncherActionRunnable(val target: Any, val action: Int) : Runnable {
    public override fun run() {
        // Codes 0 to 21 have their own branches; any other value falls to the final branch and is
        // treated as a QuickAppSearch request.
        when (action) {
            0 -> {
                var rippleBackground: LauncherLoadingRippleBackground = target as LauncherLoadingRippleBackground
                rippleBackground.init()
                rippleBackground.showWaveAnimation()
            }
            1 -> (target as AppWidgetResizeFrame).snapToWidget(true)
            2 -> AppsCustomizeCellLayoutNVertical.getFastScroller(target as AppsCustomizeCellLayoutNVertical).onFastScrollCompleted()
            // Invisible, not gone, so the overlay keeps its layout space.
            3 -> AppsCustomizeTabHost.getOverlayView(target as AppsCustomizeTabHost).setVisibility(View.INVISIBLE)
            // Action 4 bounces an app icon once each time it is on screen. The flag is cleared
            // while the icon is off screen, so it bounces again after coming back. The runnable
            // re-posts itself every 5000 ms whatever the outcome, so this branch never stops its
            // own loop.
            4 -> {
                var bubbleTextView: BubbleTextView = target as BubbleTextView
                bubbleTextView.getLocationInWindow(BubbleTextView.getLocationBuffer(bubbleTextView))
                val width: Int = bubbleTextView.getResources().getDisplayMetrics().widthPixels
                val height: Int = bubbleTextView.getResources().getDisplayMetrics().heightPixels
                // The buffer filled by getLocationInWindow holds x then y. On screen means 0 ≤ x ≤
                // width and 0 < y ≤ height, so an icon whose top sits exactly at y = 0 counts as
                // off screen.
                if (BubbleTextView.getLocationBuffer(bubbleTextView)[0] < 0 || BubbleTextView.getLocationBuffer(bubbleTextView)[0] > width || BubbleTextView.getLocationBuffer(bubbleTextView)[1] <= 0 || BubbleTextView.getLocationBuffer(bubbleTextView)[1] > height) {
                    BubbleTextView.setHasBounced(bubbleTextView, false)
                } else if (!BubbleTextView.hasBounced(bubbleTextView)) {
                    BubbleTextView.setHasBounced(bubbleTextView, true)
                    var animatorSet: AnimatorSet = AnimatorSet()
                    animatorSet.setDuration(1000L)
                    animatorSet.setInterpolator(AccelerateDecelerateInterpolator())
                    // The keyframes hold still, rise 30 px, drop back, rise 15 px and settle,
                    // spread evenly over the 1000 ms set above.
                    animatorSet.playTogether(ObjectAnimator.ofFloat(target, "translationY", 0.0f, 0.0f, -30.0f, 0.0f, -15.0f, 0.0f, 0.0f))
                    animatorSet.start()
                }
                bubbleTextView.postDelayed(this, 5000L)
            }
            // Action 5 lowers the fade progress by 0.025 per tick and re-posts every 10 ms.
            // Starting from 1.0, it reaches zero after 40 ticks, about 400 ms plus frame delays.
            5 -> {
                var cellLayout: CellLayout = target as CellLayout
                CellLayout.setFadeProgress(cellLayout, CellLayout.getFadeProgress(cellLayout) + -0.025f)
                var faded: Boolean = false
                if (CellLayout.getFadeProgress(cellLayout) - 0.0f <= 0.0f) {
                    // The clamp stops overshoot below zero: 0.01 − 0.025 = −0.015 becomes 0.
                    CellLayout.setFadeProgress(cellLayout, 0.0f)
                    faded = true
                }
                cellLayout.invalidate()
                if (faded) {
                    // Removing callbacks also drops any duplicate post of this instance, so the
                    // loop ends cleanly.
                    cellLayout.removeCallbacks(this)
                } else {
                    cellLayout.postDelayed(this, 10L)
                }
            }
            // Action 6 reports process shutdown to analytics, then kills this app's own process;
            // nothing after this line runs.
            6 -> {
                MobclickAgent.onKillProcess(EditItemInfo.getHostContext(target as EditItemInfo))
                android.os.Process.killProcess(android.os.Process.myPid())
            }
            7 -> FolderIcon.performPendingUpdate(target as FolderIcon)
            // Action 8 builds the dynamic grid only if it is missing, then loads the common
            // components and hands a selection list to the activity. With no LauncherAppState,
            // nothing happens.
            8 -> {
                var selectActivity: IOSSelectUsedAppsActivity = target as IOSSelectUsedAppsActivity
                val appState: LauncherAppState? = LauncherAppState.getInstance(selectActivity)
                if (appState != null) {
                    if (appState.getDynamicGrid() == null) {
                        val smallestSize: Point = Point()
                        val largestSize: Point = Point()
                        val mMinSelected: Int = IOSSelectUsedAppsActivity.mMinSelected
                        smallestSize.x = 1
                        smallestSize.y = 1
                        largestSize.x = 1000
                        largestSize.y = 1000
                        val realSize: Point = Point()
                        val defaultDisplay: Display = selectActivity.getWindowManager().getDefaultDisplay()
                        try {
                            // If getRealSize throws an Error, the plain display size is used
                            // instead.
                            defaultDisplay.getRealSize(realSize)
                        } catch (e: Error) {
                            defaultDisplay.getSize(realSize)
                        }
                        val metrics: DisplayMetrics = DisplayMetrics()
                        defaultDisplay.getMetrics(metrics)
                        // Both points are fixed, so this always passes min(1, 1) = 1 and min(1000,
                        // 1000) = 1000 as the dp bounds; only the pixel sizes come from the
                        // display.
                        val minWidthDps: Int = Math.min(smallestSize.x, smallestSize.y)
                        val minHeightDps: Int = Math.min(largestSize.x, largestSize.y)
                        val minWidthPx: Int = realSize.x
                        val minHeightPx: Int = realSize.y
                        val widthPx: Int = metrics.widthPixels
                        val heightPx: Int = metrics.heightPixels
                        appState.initDynamicGrid(selectActivity, false, minWidthDps, minHeightDps, minWidthPx, minHeightPx, widthPx, heightPx)
                    }
                    LauncherAppState.getLauncherProvider().getCommonComponentName(appState.getIconCache())
                    // Copying into a new ArrayList keeps later changes to the shared
                    // mCommonFavorite list out of this selection.
                    selectActivity.select = ArrayList(LauncherProvider.mCommonFavorite)
                    selectActivity.runOnUiThread(PostedStepRunnable(this, 6))
                }
            }
            9 -> (target as KKWidgetResizeFrame).snapToWidget(true)
            // Action 10 waits one second on the calling thread before killing the process. An
            // interrupt is only printed, and the kill still happens.
            10 -> {
                try {
                    Thread.sleep(1000L)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
                MobclickAgent.onKillProcess((target as LauncherRestarter).launcher)
                android.os.Process.killProcess(android.os.Process.myPid())
            }
            11 -> (target as LauncherSettingOpener).launcher.showWidgetsView(true)
            12 -> {
                val launcher: Launcher = (target as LauncherSettingOpener).launcher
                // 0 opens the in-app picker with REQUEST_PICK_WALLPAPER, 1 opens the system chooser;
                // other values do nothing.
                val wallpaperLayout: Int = SettingData.getDesktopStyleWallpaper(launcher)
                when (wallpaperLayout) {
                    0 -> {
                        var pickWallpaper: Intent = Intent("android.intent.action.SET_WALLPAPER")
                        pickWallpaper.setComponent(ComponentName(launcher.getPackageName(), WallpaperPickerActivity::class.java.getName()))
                        launcher.startActivityForResult(pickWallpaper, Launcher.REQUEST_PICK_WALLPAPER)
                    }
                    1 -> launcher.startActivity(Intent.createChooser(Intent("android.intent.action.SET_WALLPAPER"), launcher.getString(R.string.select_wallpaper)))
                }
            }
            13 -> (target as LauncherSettingOpener).launcher.overviewModeWithAddEdit()
            14 -> {
                val launcher2: Launcher = (target as LauncherSettingOpener).launcher
                LauncherSetting.startLauncherSetting(launcher2)
            }
            15 -> LauncherAppWidgetHostView.performPendingCheck(target as LauncherAppWidgetHostView.HeldPress)
            // Action 16 runs only when automatic colour mode is on and night mode is off. It
            // reloads the palette and writes settings only when the light/dark result differs from
            // the stored one, or when none is stored yet.
            16 -> if (SettingData.getColorModeAuto(((target as LoadingTermsInitTask).outer as LauncherLoadingTermsView).context) && !SettingData.getNightModeEnable(((target as LoadingTermsInitTask).outer as LauncherLoadingTermsView).context)) {
                val ctx: Context = ((target as LoadingTermsInitTask).outer as LauncherLoadingTermsView).context
                loadWallpaperPalette(ctx)
                if (AutoChangeColorUtil.mWallpaperPalette != null) {
                    // As in LauncherActionCallback.back, only a super-light palette sets "true";
                    // every other palette stays "false".
                    var text: String? = "false"
                    if (AutoChangeColorUtil.isSuperLight(AutoChangeColorUtil.mWallpaperPalette)) {
                        text = "true"
                    } else {
                        AutoChangeColorUtil.isSuperDark(AutoChangeColorUtil.mWallpaperPalette)
                    }
                    val before: String? = SettingData.getWallpaperIsLight(((target as LoadingTermsInitTask).outer as LauncherLoadingTermsView).context)
                    // A null stored value means nothing was ever saved, so the first run always
                    // writes the full set.
                    if (before == null || before != text) {
                        // The two branches differ in the weather icon, page indicator and label
                        // colours; the drawer style is set to "Dark" in both.
                        if (text == "true") {
                            SettingData.setWeatherIcon(LauncherApplication.getContext(), true)
                            SettingData.setPageIndicatorColor(((target as LoadingTermsInitTask).outer as LauncherLoadingTermsView).context, ((target as LoadingTermsInitTask).outer as LauncherLoadingTermsView).getResources().getColor(R.color.wallpaper_change_light))
                            SettingData.setDesktopIconLabelColor(((target as LoadingTermsInitTask).outer as LauncherLoadingTermsView).context, ((target as LoadingTermsInitTask).outer as LauncherLoadingTermsView).getResources().getColor(R.color.wallpaper_change_light))
                            SettingData.setDrawerBgColorStyle(((target as LoadingTermsInitTask).outer as LauncherLoadingTermsView).context, "Dark")
                            SettingData.setWallpaperIsLight(((target as LoadingTermsInitTask).outer as LauncherLoadingTermsView).context, text)
                        } else {
                            SettingData.setWeatherIcon(LauncherApplication.getContext(), false)
                            SettingData.setPageIndicatorColor(((target as LoadingTermsInitTask).outer as LauncherLoadingTermsView).context, ((target as LoadingTermsInitTask).outer as LauncherLoadingTermsView).getResources().getColor(R.color.wallpaper_change_dark))
                            SettingData.setDesktopIconLabelColor(((target as LoadingTermsInitTask).outer as LauncherLoadingTermsView).context, ((target as LoadingTermsInitTask).outer as LauncherLoadingTermsView).getResources().getColor(R.color.wallpaper_change_dark))
                            SettingData.setDrawerBgColorStyle(((target as LoadingTermsInitTask).outer as LauncherLoadingTermsView).context, "Dark")
                            SettingData.setWallpaperIsLight(((target as LoadingTermsInitTask).outer as LauncherLoadingTermsView).context, text)
                        }
                    }
                }
            }
            // Action 17 calls bindAppsAdded with four new, empty lists.
            17 -> {
                var newScreens: ArrayList<Long> = ArrayList<Long>()
                var addNotAnimated: ArrayList<ItemInfo> = ArrayList<ItemInfo>()
                var addAnimated: ArrayList<ItemInfo> = ArrayList<ItemInfo>()
                var addedApps: ArrayList<AppInfo> = ArrayList<AppInfo>()
                (target as Launcher).bindAppsAdded(newScreens, addNotAnimated, addAnimated, addedApps)
            }
            // Action 18 wakes every thread blocked in wait on this same runnable instance; a
            // waiter must synchronize on this object for the notify to reach it.
            18 -> synchronized(this) {
                (this as java.lang.Object).notifyAll()
            }
            19 -> (target as MemoryDumpActivity).finish()
            // Action 20 only sets the short-press flag; it does not run any press handling.
            20 -> {
                (target as PagedViewWidget).mShortPressTriggered = true
            }
            // Action 21 logs the timeout event only when the activity reports that it should.
            21 -> if (PrimeFeaturesPrefActivity.shouldReportTimeout((target as LoadingTermsInitTask).outer as PrimeFeaturesPrefActivity)) {
                EventLogger.logEvent((target as LoadingTermsInitTask).outer as PrimeFeaturesPrefActivity, "click_pay_not_show_gpui_10s_timeout")
            }
            else -> {
                val search: QuickAppSearch = target as QuickAppSearch
                QuickAppSearch.processRequest(search, QuickAppSearch.getRequest(search))
            }
        }
    }

    companion object {
        /** The palette part of action 16: the wallpaper's palette (from its colours, else its bitmap) into AutoChangeColorUtil. */
        @JvmStatic
        fun loadWallpaperPalette(ctx: Context) {
            try {
                val wallpaperManager: WallpaperManager = WallpaperManager.getInstance(ctx)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                    val colors: WallpaperColors? = Api27Utils.getSystemWallpaperColors(wallpaperManager)
                    if (colors != null) {
                        // Hints come from the platform when the device flag allows it, and
                        // otherwise are derived from the colours by AutoChangeColorUtil.
                        val hints: Int = if (DeviceFlags.SUPPORTS_COLOR_HINTS) {
                            colors.getColorHints()
                        } else {
                            AutoChangeColorUtil.getColorHintsFromWallpaperColors(colors)
                        }
                        var swatches: ArrayList<Palette.Swatch> = ArrayList<Palette.Swatch>()
                        // A wallpaper that supports dark text
                        // becomes a white swatch, otherwise black. With no hints, the primary
                        // color is used.
                        if (hints > 0) {
                            // For example, hints with HINT_SUPPORTS_DARK_TEXT set give one white
                            // swatch of population 5, and hints without it give a black swatch.
                            if ((hints and WallpaperColors.HINT_SUPPORTS_DARK_TEXT) > 0) {
                                swatches.add(Palette.Swatch(Color.WHITE, 5))
                            } else {
                                swatches.add(Palette.Swatch(Color.BLACK, 5))
                            }
                        } else {
                            swatches.add(Palette.Swatch(colors.getPrimaryColor().toArgb(), 5))
                        }
                        AutoChangeColorUtil.mWallpaperPalette = Palette.Builder(swatches).generate()
                    }
                }
                if (AutoChangeColorUtil.mWallpaperPalette == null) {
                    // A null or non-bitmap wallpaper drawable makes this cast throw. The catch
                    // below absorbs it and leaves the palette unchanged.
                    val wallpaperBmp: Bitmap? = (wallpaperManager.getDrawable() as BitmapDrawable).getBitmap()
                    if (wallpaperBmp == null || wallpaperBmp.isRecycled()) {
                        AutoChangeColorUtil.mWallpaperPalette = null
                    } else {
                        // clearFilters keeps near-white and near-black colours, which Palette's
                        // default filter would discard, so very light or very dark wallpapers
                        // still produce swatches.
                        AutoChangeColorUtil.mWallpaperPalette = Palette.from(wallpaperBmp).clearFilters().generate()
                    }
                }
            } catch (e: Exception) {
                // Any failure is printed and swallowed, so callers must still handle a null
                // palette.
                e.printStackTrace()
            }
        }
    }
}
