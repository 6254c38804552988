/*
 * Runs one of many unrelated operations, chosen by an integer action code, on a target object that
 * the chosen branch casts to the type it needs. Construction fixes both values and run() reads
 * nothing else, so the caller must pair each code with a target of the matching type or the cast
 * throws. Most branches are one call. Three do real work: 24 fetches and caches recommendation
 * data at most every 12 hours and opens a recommendation screen, 26 sorts active notifications
 * into recent ones and per-package groups and posts both lists back to the view, and 28 loads,
 * fits and blurs the wallpaper under the task's lock before posting UI updates. Any code not
 * listed falls to the last branch, which adjusts a header's padding.
 */
package app.dispatch

import ads_mobile_sdk.a22
import ads_mobile_sdk.ej3
import ads_mobile_sdk.g20
import ads_mobile_sdk.jg2
import ads_mobile_sdk.sk1
import ads_mobile_sdk.xs0

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Looper
import android.service.notification.StatusBarNotification
import android.text.TextUtils
import android.util.Log
import android.view.SurfaceControlViewHost
import android.view.View
import android.view.WindowManager

import androidx.core.util.Consumer
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.window.area.WindowAreaPresentationSessionCallback
import androidx.window.layout.WindowLayoutInfo
import androidx.work.e

import app.callbacks.PostRunnable
import app.common.ResponseDecoder
import app.common.TaskHandle
import app.concurrent.Awaiter
import app.device.DeviceIds
import app.iconmark.PreviewImageCallback
import app.iconmark.PreviewImageViewHolder
import app.jalrovik.listener2.ThemeShapeFragment
import app.net.RecommendClient
import app.notification.NotificationGroup
import app.notification.NotificationGroupTask
import recommend.RecommendCache
import app.registry.ServiceRegistry
import app.resource.ResourceCallback
import app.suggestions.HeaderPaddingHolder
import app.task.BlurWallpaperRunnable
import app.task.WallpaperBlurTask
import app.jalrovik.listener2.ThemeColorPickerListener
import device.CacheDirectoryProvider
import app.util.DeviceFlags
import app.loader.TaskExecutor

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.net.cronet.okhttptransport.CronetInterceptor
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity
import com.da.config.activity.AppRecommendActivity
import com.liveeffectlib.edit.EditActivity
import com.model.x.launcher.R
import com.weather.widget.WidgetWeatherActivity
import com.jallevia.launcher.graphics.LauncherPreviewRenderer.PreviewContext
import com.jallevia.launcher.graphics.PreviewSurfaceRenderer
import com.jallevia.launcher.notificationbadge.ShowBadgeListenerService
import com.jallevia.notificationtoolbar.NotificationCenterView

import java.io.File
import java.io.IOException
import java.util.concurrent.CountDownLatch

class DispatchRunnable(@JvmField val target: Any?, @JvmField val action: Int) : Runnable {
    /**
     * Nothing is returned; every branch works through side effects on the target. Only branches
     * 22, 24, 26 and 28 catch exceptions, so a wrong target type in any other branch throws out of
     * run().
     */
    override fun run() {
        when (action) {
            25 -> (target as TaskHandle).execute()
            24 -> {
                // Stays null when the client returns no bytes, and the emptiness check below then
                // skips saving.
                var response: String? = null
                val cache = ServiceRegistry.cache
                val application = target as Application
                val applicationContext = application.applicationContext
                // If the preferences cannot be opened, run() ends here before any file check or
                // network work.
                val sharedPreferences: SharedPreferences = try {
                    application.getSharedPreferences("mix_ad_pref", Context.MODE_PRIVATE)
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }
                // The -1 default means a first run sees a very large elapsed time, so the age test
                // passes.
                val lastRequestTime = sharedPreferences.getLong("last_req_times", -1L)
                // An empty cache directory path skips the whole refresh.
                val cacheDir = CacheDirectoryProvider.getCacheDirectory(application)
                // Refresh the recommend data at most every 12 hours
                if (!TextUtils.isEmpty(cacheDir) && (!File(cacheDir, "recommend_data.json").exists()
                            || System.currentTimeMillis() - lastRequestTime > 43200000L)
                    && !TextUtils.isEmpty("https://recommend.example/personal/config.php")
                ) {
                    // The inner test requires the full 12 hours to have passed even when the outer
                    // test passed only because the cached file is missing: for example, a request
                    // 11 hours ago with the file deleted passes the outer test but sends nothing
                    // here.
                    val requestPreferences = applicationContext.getSharedPreferences("mix_ad_pref", Context.MODE_PRIVATE)
                    // Captured once so the timestamp stored after saving equals the time this
                    // check used.
                    val currentTimeMillis = System.currentTimeMillis()
                    if (currentTimeMillis - requestPreferences.getLong("last_req_times", -1L) >= 43200000L) {
                        try {
                            val bundle = Bundle()
                            val gaid = DeviceIds.getAdvertisingId(applicationContext)
                            bundle.putString("application", "appName")
                            bundle.putString("app_name", "")
                            bundle.putString("placement_id", "recommend")
                            bundle.putString("gaid", gaid)
                            // The response comes back as the return value, so the thread running
                            // this branch waits for the request to finish.
                            val bytes = RecommendClient.request(bundle)
                            if (bytes != null) {
                                response = ResponseDecoder.decode(bytes)
                            }
                            // An empty body or a literal "[]" is treated as no data: nothing is
                            // saved and the timestamp is left unchanged, so the next run that
                            // reaches this point asks again.
                            if (!TextUtils.isEmpty(response) && !TextUtils.equals("[]", response)) {
                                val data = RecommendCache.convert(applicationContext, response)
                                // The converted data is saved first; only then are the new time
                                // stored and the old keys removed, with a synchronous commit.
                                RecommendCache.save(applicationContext, data)
                                requestPreferences.edit().putLong("last_req_times", currentTimeMillis)
                                    .remove("recents").remove("recommend_data").commit()
                            }
                            // Queued even when the response was empty and nothing new was saved.
                            TaskExecutor.execute(androidx.profileinstaller.RecommendMediaDownload(applicationContext, 4))
                            val recommendItems = RecommendCache.items
                            // The first loaded recommendation is shown.
                            if (recommendItems.isNotEmpty()) {
                                // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started
                                // from the application context rather than from an activity.
                                applicationContext.startActivity(Intent(applicationContext, AppRecommendActivity::class.java)
                                    .putExtra("extra_data", recommendItems[0]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                            }
                        } catch (e: IOException) {
                            // Both handlers only print the trace; the timestamp is then left as it
                            // was, so a failed request is retried on a later run.
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            26 -> {
                val notificationGroupTask = target as NotificationGroupTask
                try {
                    val recentNotifications = ArrayList<StatusBarNotification>()
                    val groups = ArrayList<NotificationGroup>()
                    // Any exception while reading the active notifications is caught by the
                    // Throwable handler below, and then nothing is posted to the view.
                    val activeNotifications = ShowBadgeListenerService.myService.activeNotifications
                    val centerView = notificationGroupTask.centerView as NotificationCenterView
                    if (activeNotifications != null && activeNotifications.isNotEmpty()) {
                        for (activeNotification in activeNotifications) {
                            // Only notifications for which the check returns 0 are kept; all
                            // others are dropped from both lists.
                            if (NotificationCenterView.checkNotification(centerView.context, activeNotification) == 0) {
                                // Notifications older than 15 minutes are grouped by package
                                if (System.currentTimeMillis() - activeNotification.postTime > 900000) {
                                    // Groups are found by a linear scan on package name. For
                                    // example, three old notifications from package A and one from
                                    // package B give two groups, A holding three entries and B
                                    // one.
                                    var found = false
                                    for (group in groups) {
                                        if (group.packageName == activeNotification.packageName) {
                                            group.notifications.add(activeNotification)
                                            // Keeps latestTime at the largest postTime among the
                                            // group's notifications.
                                            if (activeNotification.postTime > group.latestTime) {
                                                group.latestTime = activeNotification.postTime
                                            }
                                            found = true
                                            break
                                        }
                                    }
                                    // The first old notification of a package creates its group,
                                    // seeded with that notification's postTime.
                                    if (!found) {
                                        val groupNotifications = ArrayList<StatusBarNotification>()
                                        groupNotifications.add(activeNotification)
                                        val notificationGroup = NotificationGroup()
                                        notificationGroup.notifications = groupNotifications
                                        notificationGroup.packageName = activeNotification.packageName
                                        notificationGroup.latestTime = activeNotification.postTime
                                        groups.add(notificationGroup)
                                    }
                                } else {
                                    // Recent notifications stay ungrouped, in the order the
                                    // service returned them.
                                    recentNotifications.add(activeNotification)
                                }
                            }
                        }
                    }
                    // The result is handed back through post so the view receives it on its own
                    // thread; it is posted even when both lists are empty.
                    centerView.post(PostRunnable(notificationGroupTask, 2, recentNotifications, groups))
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
            }
            28 -> {
                val wallpaperBlurTask = target as WallpaperBlurTask
                try {
                    // A context that is not an Activity becomes null, and UI updates then go
                    // through the task's handler instead.
                    val context: Activity? = try {
                        wallpaperBlurTask.context as Activity
                    } catch (e: Exception) {
                        null
                    }
                    // Stays true when the bundled default wallpaper had to be used
                    var usedDefaultWallpaper = true
                    // Locking on the task serializes runs that share it. The block's value is its
                    // last expression, the blurred bitmap; the early path instead returns from
                    // run() entirely, which releases the lock.
                    val bitmap = synchronized(wallpaperBlurTask) {
                        // A preset sourceBitmap skips wallpaper loading and counts as a real
                        // wallpaper.
                        var source = wallpaperBlurTask.sourceBitmap
                        if (source == null) {
                            val wallpaperManager = wallpaperBlurTask.wallpaperManager
                            // The platform's WallpaperManager reports non-null wallpaper info only
                            // for a live wallpaper.
                            val hasLiveWallpaper = wallpaperManager != null && wallpaperManager.wallpaperInfo != null
                            val loadWallpaperBitmap = WallpaperBlurTask.loadWallpaperBitmap(wallpaperBlurTask.context)
                            // If any of the three holds, no blur is done: the loaded bitmap, or
                            // the bundled default fitted to the display, becomes blurredBitmap
                            // directly.
                            if (hasLiveWallpaper || DeviceFlags.skipWallpaperBlur || loadWallpaperBitmap != null) {
                                var wallpaper = loadWallpaperBitmap
                                if (loadWallpaperBitmap == null) {
                                    // The bundled default is used only when no wallpaper bitmap
                                    // could be loaded.
                                    wallpaper = BitmapFactory.decodeResource(
                                        wallpaperBlurTask.context.resources,
                                        R.drawable.wallpaper_default
                                    )
                                    val defaultDisplay = (wallpaperBlurTask.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
                                    if (DeviceFlags.useRealMetrics) {
                                        defaultDisplay.getRealMetrics(wallpaperBlurTask.displayMetrics)
                                    } else {
                                        defaultDisplay.getMetrics(wallpaperBlurTask.displayMetrics)
                                    }
                                    val displayMetrics = wallpaperBlurTask.displayMetrics
                                    val deviceWidth = displayMetrics.widthPixels
                                    val deviceHeight = displayMetrics.heightPixels
                                    // Scale up so the image covers the whole display
                                    val widthScale = if (deviceWidth > wallpaper.width) (deviceWidth.toFloat() / wallpaper.width) else 0f
                                    val heightScale = if (deviceHeight > wallpaper.height) (deviceHeight.toFloat() / wallpaper.height) else 0f
                                    val scale = Math.max(widthScale, heightScale)
                                    if (scale > 0.0f) {
                                        val scaled = Bitmap.createScaledBitmap(
                                            wallpaper,
                                            (wallpaper.width * scale).toInt(),
                                            (wallpaper.height * scale).toInt(),
                                            false
                                        )
                                        // The target bitmap is exactly the display size, so the
                                        // scaled image's overflow is cropped.
                                        val fitted = Bitmap.createBitmap(deviceWidth, deviceHeight, Bitmap.Config.ARGB_8888)
                                        val canvas = Canvas()
                                        canvas.setBitmap(fitted)
                                        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
                                        // The axis with the larger factor fills the display
                                        // exactly, and the other is centered by a negative offset.
                                        if (widthScale > heightScale) {
                                            canvas.drawBitmap(
                                                scaled,
                                                0.0f,
                                                (deviceHeight - scaled.height).toFloat() * 0.5f,
                                                paint
                                            )
                                        } else {
                                            canvas.drawBitmap(
                                                scaled,
                                                (deviceWidth - scaled.width).toFloat() * 0.5f,
                                                0.0f,
                                                paint
                                            )
                                        }
                                        wallpaper = fitted
                                    }
                                }
                                wallpaperBlurTask.blurredBitmap = wallpaper
                                // UI update failures here are swallowed, so the early return still
                                // happens.
                                try {
                                    if (context != null) {
                                        context.runOnUiThread(wallpaperBlurTask.updateRunnable)
                                    } else if (wallpaperBlurTask.handler != null) {
                                        wallpaperBlurTask.handler!!.post(wallpaperBlurTask.updateRunnable)
                                    }
                                } catch (t: Throwable) {
                                }
                                // Leaving here skips the hand-off to BlurWallpaperRunnable and the
                                // final update at the end of the branch.
                                return
                            }
                            // Together these two lines clamp the radius to 3..25: for example, 40
                            // becomes 25 and 1 becomes 3.
                            wallpaperBlurTask.blurRadius = Math.min(wallpaperBlurTask.blurRadius, 25)
                            wallpaperBlurTask.blurRadius = Math.max(3, wallpaperBlurTask.blurRadius)
                            source = try {
                                // Fails when the manager is null or its drawable is not a
                                // BitmapDrawable; the bundled default is then used and
                                // usedDefaultWallpaper stays true.
                                val wallpaperBitmap = (wallpaperManager!!.drawable as BitmapDrawable).bitmap
                                usedDefaultWallpaper = false
                                wallpaperBitmap
                            } catch (e: Exception) {
                                BitmapFactory.decodeResource(wallpaperBlurTask.context.resources, R.drawable.wallpaper_default)
                            }
                        } else {
                            usedDefaultWallpaper = false
                        }
                        // The display size is read again into the task's shared metrics object
                        // before fitting.
                        val defaultDisplay = (wallpaperBlurTask.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
                        if (DeviceFlags.useRealMetrics) {
                            defaultDisplay.getRealMetrics(wallpaperBlurTask.displayMetrics)
                        } else {
                            defaultDisplay.getMetrics(wallpaperBlurTask.displayMetrics)
                        }
                        val displayMetrics = wallpaperBlurTask.displayMetrics
                        val deviceWidth = displayMetrics.widthPixels
                        val deviceHeight = displayMetrics.heightPixels
                        // Example: a 1080x2400 display and a 720x1280 source give 1.5 and 1.875,
                        // so the scale is 1.875 and the scaled image is 1350x2400. Since
                        // widthScale is smaller, the else branch draws it at x = (1080 - 1350) *
                        // 0.5 = -135, cropping 135 px from each side.
                        val widthScale = if (deviceWidth > source!!.width) (deviceWidth.toFloat() / source.width) else 0f
                        val heightScale = if (deviceHeight > source.height) (deviceHeight.toFloat() / source.height) else 0f
                        val scale = Math.max(widthScale, heightScale)
                        if (scale > 0.0f) {
                            val scaled = Bitmap.createScaledBitmap(
                                source,
                                (source.width * scale).toInt(),
                                (source.height * scale).toInt(),
                                false
                            )
                            val fitted = Bitmap.createBitmap(deviceWidth, deviceHeight, Bitmap.Config.ARGB_8888)
                            val canvas = Canvas()
                            canvas.setBitmap(fitted)
                            val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
                            if (widthScale > heightScale) {
                                canvas.drawBitmap(
                                    scaled,
                                    0.0f,
                                    (deviceHeight - scaled.height).toFloat() * 0.5f,
                                    paint
                                )
                            } else {
                                canvas.drawBitmap(
                                    scaled,
                                    (deviceWidth - scaled.width).toFloat() * 0.5f,
                                    0.0f,
                                    paint
                                )
                            }
                            source = fitted
                        }
                        // Records the width that was actually used: the display width after
                        // fitting, otherwise the source's own width.
                        wallpaperBlurTask.wallpaperWidth = source!!.width
                        // Clearing the result and posting an update before blurring lets the UI
                        // refresh without the previous blurred image while the blur runs.
                        wallpaperBlurTask.blurredBitmap = null
                        if (context != null) {
                            context.runOnUiThread(wallpaperBlurTask.updateRunnable)
                        } else if (wallpaperBlurTask.handler != null) {
                            wallpaperBlurTask.handler!!.post(wallpaperBlurTask.updateRunnable)
                        }
                        // A missing blurer and a blur that throws both leave blurredBitmap null,
                        // which selects the overlay below.
                        val blurer = wallpaperBlurTask.blurer
                        wallpaperBlurTask.blurredBitmap = if (blurer != null) {
                            try {
                                blurer.blur(source, wallpaperBlurTask.blurRadius)
                            } catch (t: Throwable) {
                                Log.e("BlurWallpaperProvider", "Blur failed", t)
                                null
                            }
                        } else {
                            null
                        }
                        if (wallpaperBlurTask.blurredBitmap == null) {
                            // Translucent overlay used when no blurred wallpaper is available
                            val width = source.width
                            val height = source.height
                            // The overlay matches the source's size; the path traces its full
                            // rectangle, and clearing the xfermode makes the fill draw with the
                            // default mode.
                            val overlay = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444)
                            wallpaperBlurTask.canvas.setBitmap(overlay)
                            wallpaperBlurTask.path.moveTo(0.0f, 0.0f)
                            wallpaperBlurTask.path.lineTo(0.0f, height.toFloat())
                            wallpaperBlurTask.path.lineTo(width.toFloat(), height.toFloat())
                            wallpaperBlurTask.path.lineTo(width.toFloat(), 0.0f)
                            wallpaperBlurTask.paint.xfermode = null
                            wallpaperBlurTask.paint.color =
                                1174405119
                            wallpaperBlurTask.canvas.drawPath(wallpaperBlurTask.path, wallpaperBlurTask.paint)
                            wallpaperBlurTask.fallbackBitmap = overlay
                        }
                        // The block yields the blurred bitmap or null; with null, only
                        // fallbackBitmap is set and the next step is skipped.
                        wallpaperBlurTask.blurredBitmap
                    }
                    // Only a blur of a real wallpaper is passed on. On the main thread it runs on
                    // a new thread; on any other thread it runs inline.
                    if (bitmap != null && !usedDefaultWallpaper) {
                        try {
                            val blurWallpaperRunnable = BlurWallpaperRunnable(wallpaperBlurTask.context, bitmap, 0)
                            if (Thread.currentThread() == Looper.getMainLooper().thread) {
                                Thread(blurWallpaperRunnable).start()
                            } else {
                                blurWallpaperRunnable.run()
                            }
                            // Cleared only after the hand-off succeeds, so the next run loads the
                            // wallpaper again.
                            wallpaperBlurTask.sourceBitmap = null
                        } catch (t: Throwable) {
                        }
                    }
                    // The final update is always attempted. This handler and the outer catch
                    // swallow every error, so branch 28 never throws out of run().
                    try {
                        if (context != null) {
                            context.runOnUiThread(wallpaperBlurTask.updateRunnable)
                        } else if (wallpaperBlurTask.handler != null) {
                            wallpaperBlurTask.handler!!.post(wallpaperBlurTask.updateRunnable)
                        }
                    } catch (t: Throwable) {
                    }
                } catch (t: Throwable) {
                }
            }
            27 -> (target as EditActivity).overlayView.visibility = View.GONE
            1 -> (target as SurfaceControlViewHost).release()
            0 -> (target as PreviewSurfaceRenderer).destroy()
            2 -> (target as PreviewContext).onDestroy()
            23 -> (target as WidgetWeatherActivity).clickView.performClick()
            // The callback is ended with an IllegalArgumentException carrying an invalid-token
            // message, rather than being started.
            3 -> (target as WindowAreaPresentationSessionCallback).onSessionEnded(IllegalArgumentException("Invalid WindowAreaInfo token"))
            // The rear-display session consumer is the library's internal class: it is told the
            // session went inactive (0), which ends the app's session.
            4 -> (target as androidx.window.extensions.core.util.function.Consumer<Int>).accept(0)
            // An empty feature list reports a layout with no display features.
            5 -> (target as Consumer<WindowLayoutInfo>).accept(WindowLayoutInfo(emptyList()))
            6 -> e(target as Awaiter)
            7 -> {
                // The holder's items are loaded, and the result is delivered to a callback built
                // with the holder and mode 1.
                val previewImageViewHolder = target as PreviewImageViewHolder
                val items = previewImageViewHolder.items
                val previewImageCallback = PreviewImageCallback(previewImageViewHolder, 1)
                previewImageViewHolder.loader.load(items, previewImageCallback)
            }
            // Throws if the adapter is null; otherwise every bound item is rebound.
            8 -> (target as ThemeShapeFragment).binding.adapter.adapter!!.notifyDataSetChanged()
            9 -> {
                val themeColorPickerListener = target as ThemeColorPickerListener
                // LifecycleRegistry requires addObserver to be called on the main thread, so code
                // 9 must run there.
                ProcessLifecycleOwner.get().lifecycle.addObserver(themeColorPickerListener)
            }
            10 -> (target as TestSuiteActivity).finish()
            11 -> WorkInitializer.b(target as WorkInitializer)
            12 -> (target as CarouselLayoutManager).requestLayout()
            // The interceptor's periodic cancellation check is private to it; only the cast remains.
            13 -> target as CronetInterceptor
            // Releases any waiting threads once the count reaches zero.
            14 -> (target as CountDownLatch).countDown()
            15 -> (target as a22).c()
            16 -> (target as ej3).a()
            17 -> (target as g20).a()
            18 -> (target as jg2).c()
            19 -> (target as sk1).c()
            20 -> (target as xs0).b()
            // The nullable cast makes a null target do nothing, while a non-null target of the
            // wrong type still throws.
            21 -> (target as ResourceCallback?)?.onSuccess()
            22 -> {
                // Every currently active notification is replayed through the service's own posted
                // handler; an exception silently stops the replay partway through.
                val showBadgeListenerService = target as ShowBadgeListenerService
                try {
                    val activeNotifications = showBadgeListenerService.activeNotifications
                    if (activeNotifications != null) {
                        for (index in activeNotifications.indices) {
                            showBadgeListenerService.onNotificationPosted(activeNotifications[index])
                        }
                    }
                } catch (e: Exception) {
                }
            }
            else -> {
                // Any code not listed above, such as 29 or -1, lands here. Top padding becomes
                // half the header's measured height, using integer division: 201 gives 100. A
                // header that has not been measured yet gives 0.
                val headerPaddingHolder = target as HeaderPaddingHolder
                val view = headerPaddingHolder.itemView
                view.setPadding(
                    view.paddingLeft,
                    (headerPaddingHolder.header.measuredHeight / 2),
                    headerPaddingHolder.itemView.paddingRight,
                    headerPaddingHolder.itemView.paddingBottom
                )
            }
        }
    }
}
