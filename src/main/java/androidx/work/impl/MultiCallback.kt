/*
 * Adapts a single target object to many unrelated callback interfaces, so one instance can be
 * registered wherever a listener, factory or operation is needed. Every interface method casts
 * target to the type its work needs, and methods shared by several callers branch on kind. Methods
 * that do not branch ignore kind. The class holds no state beyond these two immutable fields, so a
 * caller must construct it with the kind that matches the interface it registers the instance for.
 */
package androidx.work.impl

import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.gallery.imageselector.VideoSelectorActivity
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.libraries.ads.mobile.sdk.h5.H5AdsWebViewClient
import com.google.android.libraries.ads.mobile.sdk.h5.OnH5AdsEventListener
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.carousel.MaskableFrameLayout
import com.galnerel.edit.studio.MainActivity
import com.example.search.view.RippleView
import com.widgetbox.lib.framewidget.FrameEditActivity
import com.widgetbox.lib.framewidget.NewCropPhotoActivity
import com.jallevia.launcher.locker.LinearLayoutWithDefaultTouchRecepient
import app.decor.DecorationConfigFragment
import app.decor.TextureConfigFragment
import common.BackNavigator
import page.PageController
import shape.ShapeAdapter
import shape.ShapeListener
import shape.ShapeRequest
import adjust.ValueChangeListener
import theme.ThemeLatestHolder
import theme.ThemePagerHost
import callback.ResultCallback
import java.io.File

/**
 * The tag kind picks each callback's branch, and target must be the type that branch casts to, or a
 * ClassCastException follows.
 */
class MultiCallback(@JvmField val target: Any, @JvmField val kind: Int) :
    ResultCallback, SynchronizationGuard.CriticalSection<Any?>, CanvasCompat.CanvasOperation, OnApplyWindowInsetsListener,
    ActivityResultCallback<Any?>, OnH5AdsEventListener, BackNavigator, ValueChangeListener, ShapeAdapter,
    SupportSQLiteOpenHelper.Factory {

    /**
     * The string argument is ignored; the call only hands target, cast to PageController, to
     * PageController.handleBack.
     */
    override fun back(s: String?) {
        PageController.handleBack(target as PageController)
    }

    /**
     * Ignores kind: target must be a Context, which is passed with the configuration to
     * WorkDatabase.Companion.a, and that call's helper is returned as is.
     */
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        return WorkDatabase.Companion.a(target as Context, configuration)
    }

    /**
     * The request is not read; target itself is returned as the listener, so it must implement
     * ShapeListener.
     */
    override fun create(request: ShapeRequest): ShapeListener {
        return target as ShapeListener
    }

    override fun onValueChanged(type: String, value: Float) {
        // Kind 13 edits a decoration on a DecorationConfigFragment; any other kind edits a texture
        // on a TextureConfigFragment. An unknown type string changes no value.
        when (kind) {
            13 -> {
                (target as DecorationConfigFragment).run {
                    // Slider values map to model units: scale 50 gives 1.0 and 0 gives 0.5; angle
                    // 0 gives -180 and 360 gives 180; either distance gives 0 at 50 and 0.5 at
                    // 100.
                    when (type) {
                        "scale" -> decoration.scale = (value + 50) / 100f
                        "angle" -> value.minus(180).let { decoration.rotation = it }
                        "opacity" -> decoration.opacity = value
                        "vertical_dist" -> decoration.offset.dy = (value - 50) / 100f
                        "horizon_dist" -> decoration.offset.dx = (value - 50) / 100f
                    }

                    // Runs after every call in this branch, even for an unknown type, so the list
                    // redraws with the current decoration values.
                    decorationListAdapter.notifyDataSetChanged()
                }
            }
            else -> {
                val fragment = target as TextureConfigFragment
                // Texture scale is centred on zero, unlike decoration scale: value 50 gives 0 and
                // 150 gives 1.0. This branch has no offsets and no adapter refresh.
                when (type) {
                    "scale" -> fragment.texture.scale = (value - 50) / 100f
                    "angle" -> value.minus(180).let { fragment.texture.rotation = it }
                    "opacity" -> fragment.texture.fill.opacity = value
                }
            }
        }
    }

    override fun onComplete(v: RippleView?) {
        // Both branches go back to the first page; the RippleView argument is not used.
        when (kind) {
            1 -> (target as ThemePagerHost).binding.viewPager.currentItem = 0
            else -> (target as ThemeLatestHolder).showPage(0)
        }
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Padding moves from v to target, so the top inset is applied only once.
        v.setPadding(0, 0, 0, 0)
        // Stable insets keep their size while system bars are hidden temporarily, so this padding
        // does not jump.
        val topMargin = insets.stableInsetTop

        (target as LinearLayoutWithDefaultTouchRecepient)
            .setPadding(0, topMargin, 0, 0)

        // Insets are returned unconsumed, so children of v still receive them.
        return insets
    }

    override fun execute(): Any? {
        // The value of the chosen call becomes the critical section's result.
        return when (kind) {
            3 -> (target as EventStore).cleanUp()
            4 -> (target as ClientHealthMetricsStore).loadClientMetrics()
            else -> WorkInitializer.a(target as WorkInitializer)
        }
    }

    /**
     * Draws the whole MaskableFrameLayout onto the canvas that the CanvasCompat operation
     * supplies.
     */
    override fun run(canvas: Canvas) {
        (target as MaskableFrameLayout).draw(canvas)
    }

    /**
     * Forwards the event string, together with the client, to H5AdsWebViewClient.b.
     */
    override fun onH5AdsEvent(event: String) {
        H5AdsWebViewClient.b(target as H5AdsWebViewClient, event)
    }

    override fun onActivityResult(result: Any?) {
        when (kind) {
            8 -> {
                // These bare casts throw on a wrong type and otherwise smart-cast result and
                // target for the rest of the branch; a null result passes the cast.
                result as Uri?
                target as VideoSelectorActivity

                // No Uri finishes the selector; a Uri is passed on as a one-element list.
                if (result == null) target.finish()
                else {
                    target.onUrisSelected(arrayListOf(result))
                }
            }
            9 -> {
                result as Uri?
                target as FrameEditActivity
                val bean = target.currentBean()

                if (result == null) {
                    val deleteItem = bean.frame_item_crop
                    // With no Uri, every crop slot still holding the Uri.EMPTY placeholder is
                    // removed; runCatching catches and drops any exception thrown while the map is
                    // walked and changed.
                    runCatching {
                        deleteItem.keys.forEach {
                            // The === operator compares identity, so only the shared Uri.EMPTY
                            // instance matches, not some other empty Uri.
                            if (deleteItem[it] === Uri.EMPTY) deleteItem.remove(it)
                        }
                    }
                } else {
                    val intent = Intent(target, NewCropPhotoActivity::class.java).apply {
                        putParcelableArrayListExtra("is_select_images_uri", arrayListOf(result))
                    }

                    val downloadUrl = bean.download_url
                    // Takes the last path segment without its extension: a url ending in
                    // /spring.zip gives spring. The last dot must come after the last slash, or
                    // substring throws.
                    val frameName = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1, downloadUrl.lastIndexOf("."))
                    // The frame's resources sit under the app-specific external files dir, in
                    // res/frame_widget/<frameName>.
                    val newDir = File("${File(target.getExternalFilesDir(null), "res").absolutePath}/frame_widget/$frameName")
                    // Defaults to the mask at index 0; the loop below replaces it with the mask of
                    // each key still set to Uri.EMPTY, so the last such key in iteration order
                    // wins.
                    var maskPath = File(newDir, "${bean.frame_mask[0]}.png").absolutePath

                    bean.frame_item_crop.keys.forEach {
                        if (bean.frame_item_crop[it] === Uri.EMPTY) {
                            maskPath = File(newDir, "${bean.frame_mask[it]}.png").absolutePath
                        }
                    }

                    intent.putExtra("mask_file", maskPath)
                    // A back image is sent only when bean.size has at most one entry.
                    if (bean.size.size <= 1) intent.putExtra("back_file", File(newDir, "${bean.frame_back}.png").absolutePath)

                    target.startActivityForResult(intent, 24317)
                }
            }
            else -> {
                result as Uri?
                if (result == null) return

                target as MainActivity
                // Persisting read and write grants keeps the picked location usable after
                // restarts; its string form is then saved.
                target.contentResolver.takePersistableUriPermission(result, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)

                // The apply call writes the preference asynchronously, without blocking this
                // callback.
                target.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
                    .edit()
                    .putString("icon_studio_dir_uri", result.toString())
                    .apply()
            }
        }

    }
}
