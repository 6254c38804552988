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
import callback.ResultCallback as WeatherHolder
import java.io.File

/**
 * The tag a picks each callback's branch, and b must be the type that branch casts to, or a
 * ClassCastException follows.
 */
class f_2(@JvmField val b: Any, @JvmField val a: Int) :
    WeatherHolder, SynchronizationGuard.CriticalSection<Any?>, CanvasCompat.CanvasOperation, OnApplyWindowInsetsListener,
    ActivityResultCallback<Any?>, OnH5AdsEventListener, BackNavigator, ValueChangeListener, ShapeAdapter,
    SupportSQLiteOpenHelper.Factory {

    override fun back(s: String?) {
        PageController.handleBack(b as PageController)
    }

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        return WorkDatabase.Companion.a(b as Context, configuration)
    }

    override fun create(request: ShapeRequest): ShapeListener {
        return b as ShapeListener
    }

    override fun onValueChanged(type: String, parentX: Float) {
        when (a) {
            13 -> {
                (b as DecorationConfigFragment).run {
                    // Slider values map to model values: scale 50 gives 1.0, angle 90 gives -90,
                    // distance 50 gives a zero offset.
                    when (type) {
                        "scale" -> decoration.scale = (parentX + 50) / 100f
                        "angle" -> parentX.minus(180).let { decoration.rotation = it }
                        "opacity" -> decoration.opacity = parentX
                        "vertical_dist" -> decoration.offset.dy = (parentX - 50) / 100f
                        "horizon_dist" -> decoration.offset.dx = (parentX - 50) / 100f
                    }

                    decoration.rotation
                    decoration.scale
                    decoration.opacity

                    // The whole list is refreshed because any of the fields may have changed.
                    decorationListAdapter.notifyDataSetChanged()
                }
            }
            else -> {
                val fragment = b as TextureConfigFragment
                // Texture scale is centred on 50, unlike decoration scale: 50 gives 0 and 100
                // gives 0.5.
                when (type) {
                    "scale" -> fragment.texture.scale = (parentX - 50) / 100f
                    "angle" -> parentX.minus(180).let { fragment.texture.rotation = it }
                    "opacity" -> fragment.texture.fill.opacity = parentX
                }
            }
        }
    }

    override fun onComplete(v: RippleView?) {
        when (a) {
            1 -> (b as ThemePagerHost).binding.viewPager.currentItem = 0
            else -> (b as ThemeLatestHolder).showPage(0)
        }
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Padding moves from v to b, so the top inset is applied only once.
        v.setPadding(0, 0, 0, 0)
        val topMargin = insets.stableInsetTop

        (b as LinearLayoutWithDefaultTouchRecepient)
            .setPadding(0, topMargin, 0, 0)

        // Insets are returned unconsumed, so children still receive them.
        return insets
    }

    override fun execute(): Any? {
        return when (a) {
            3 -> (b as EventStore).cleanUp()
            4 -> (b as ClientHealthMetricsStore).loadClientMetrics()
            else -> WorkInitializer.a(b as WorkInitializer)
        }
    }

    override fun run(canvas: Canvas) {
        (b as MaskableFrameLayout).draw(canvas)
    }

    override fun onH5AdsEvent(event: String) {
        H5AdsWebViewClient.b(b as H5AdsWebViewClient, event)
    }

    override fun onActivityResult(result: Any?) {
        when (a) {
            8 -> {
                result as Uri?
                b as VideoSelectorActivity

                // A null Uri means nothing was picked, so the selector closes.
                if (result == null) b.finish()
                else {
                    result.toString()
                    b.onUrisSelected(arrayListOf(result))
                }
            }
            9 -> {
                result as Uri?
                b as FrameEditActivity
                val bean = b.currentBean()

                // With no pick, slots still marked Uri.EMPTY are dropped from the crop map.
                if (result == null) {
                    val deleteItem = bean.frame_item_crop
                    runCatching {
                        deleteItem.keys.forEach {
                            if (deleteItem[it] === Uri.EMPTY) deleteItem.remove(it)
                        }
                    }
                } else {
                    result.toString()

                    val intent = Intent(b, NewCropPhotoActivity::class.java).apply {
                        putParcelableArrayListExtra("is_select_images_uri", arrayListOf(result))
                    }

                    val download_url = bean.download_url
                    // This takes the name between the last slash and the last dot, so
                    // ".../abc.zip" gives "abc". A url with no dot after its last slash throws.
                    val new = download_url.substring(download_url.lastIndexOf("/") + 1, download_url.lastIndexOf("."))
                    val newDir = File("${File(b.getExternalFilesDir(null), "res").absolutePath}/frame_widget/$new")
                    var mask_path = File(newDir, "${bean.frame_mask[0]}.png").absolutePath

                    // The last slot still holding Uri.EMPTY chooses the mask. If no slot holds it,
                    // mask 0 is used.
                    bean.frame_item_crop.keys.forEach {
                        if (bean.frame_item_crop[it] === Uri.EMPTY) {
                            mask_path = File(newDir, "${bean.frame_mask[it]}.png").absolutePath
                        }
                    }

                    intent.putExtra("mask_file", mask_path)
                    // A back image is passed only when the bean has at most one size.
                    if (bean.size.size <= 1) intent.putExtra("back_file", File(newDir, "${bean.frame_back}.png").absolutePath)

                    b.startActivityForResult(intent, 24317)
                }
            }
            else -> {
                result as Uri?
                if (result == null) return

                b as MainActivity
                // Persisting the grant keeps the saved Uri usable after the app restarts.
                b.contentResolver.takePersistableUriPermission(result, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                result.toString()

                b.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
                    .edit()
                    .putString("icon_studio_dir_uri", result.toString())
                    .apply()
            }
        }

    }
}
