/*
 * Adapts one object to many Android, AndroidX, Material and Play services callback interfaces, and
 * forwards each call to `target` cast to the type that callback expects. The integer `kind`
 * matters only in `back`, `onActivityResult` and `test`, where it picks the target type and the
 * handling path; every other method ignores it. A dispatcher must be built with a target whose
 * class matches both the interface it is registered as and its kind, because a mismatch only shows
 * up as a ClassCastException when the callback fires. No state is kept here beyond the two
 * constructor values, and every effect lands on the target.
 */
package app.core

import adjust.ValueChangeListener
import ads_mobile_sdk.vy0
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.Pair
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.motion.utils.Easing
import androidx.core.performance.play.services.PlayServicesDevicePerformance
import androidx.core.view.ContentInfoCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.window.embedding.ActivityRule
import androidx.window.embedding.SplitPairRule
import androidx.window.embedding.SplitPlaceholderRule
import androidx.window.extensions.core.util.function.Predicate
import app.click.PhotoImportTask
import app.decor.StyleAdjuster
import app.jalrovik.listener2.RippleActionHandler
import app.themelist.ThemeListListener
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.libraries.ads.mobile.sdk.rewarded.OnUserEarnedRewardListener
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardItem
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welrovan.editlib.EditInfoActivity
import com.example.search.view.RippleView
import com.welrovan.theme.store.SimpleStoreActivity
import com.welrovan.theme.store.WallpaperSetActivity
import com.welrovan.theme.store.view.ThemeAppBarLayout
import com.liblauncher.wallpaperwall.WallpaperWallPreviewActivity
import com.liveeffectlib.PictureEffectSettingActivity
import com.liveeffectlib.edit.EditActivity
import com.liveeffectlib.picmotion.PicMotionActivity
import com.model.x.launcher.R
import com.weather.widget.LiuDigtalClock
import com.widgetbox.lib.framewidget.NewCropPhotoActivity
import com.jallevia.launcher.dialog.ColorIconEditBottomDialogFragment
import kotlin.jvm.functions.Function1
import java.io.File
import java.io.FileNotFoundException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.Objects
import launcher.widget.WidgetRefresher
import launcher.widget.WidgetView
import nd.ListUtils
import preview.PreviewViewHolder
import callback.ResultCallback
import tasks.BackNavigator
import app.loader.TaskExecutor
import util.PictureBitmaps

// Dispatches each callback to the target chosen by kind.
class CallbackDispatcher(@JvmField val target: Any, @JvmField val kind: Int) : ActivityResultCallback<Any?>, Interpolator,
    OnFailureListener, InputConnectionCompat.OnCommitContentListener, Predicate<Any?>, ThemeListListener,
    SynchronizationGuard.CriticalSection<Any?>, AccessibilityViewCommand, CanvasCompat.CanvasOperation,
    ResultCallback, OnUserEarnedRewardListener, BackNavigator, OnApplyWindowInsetsListener,
    ValueChangeListener, TabLayoutMediator.TabConfigurationStrategy
{
    fun onStateChanged(newState: Int) {
        val holder = target as PreviewViewHolder
        // State 3 is ignored.
        if (newState != 3) {
            // Any state other than 3 collapses the holder, but only when it is unlocked and has
            // content; for example, state 4 on an unlocked holder with content calls
            // setExpanded(false), while a locked holder is left as it is.
            if (!holder.isLocked && holder.content != null) {
                holder.setExpanded(false)
            }
        }
    }

    override fun back(text: String?) {
        // Kind 19 pushes the received text into the clock; any other kind ignores the text and
        // treats the call as a signal to refresh the widget view.
        when(kind) {
            19 -> {
                LiuDigtalClock.updateText(target as LiuDigtalClock, text)
            }

            else -> {
                val widgetView = target as WidgetView
                // The refresh is posted to the view's message queue, so it runs later on the
                // view's thread rather than inside this callback.
                widgetView.post(WidgetRefresher(widgetView, 1))
            }
        }
    }

    // The critical section's result is whatever the static helper returns for the uploader;
    // nothing is added around it.
    override fun execute(): Any? = Uploader.c((target as Uploader))

    override fun onValueChanged(type: String, value: Float) {
        // Slider values are mapped before they are stored: angle is shifted down by 180, so 270
        // becomes 90 and 0 becomes -180; radius becomes (value - 100) / 100, so 150 gives 0.5 and
        // 100 gives 0; opacity is stored as given. An unrecognised type leaves the style
        // unchanged.
        when (type) {
            "angle" -> {
                (target as StyleAdjuster).getStyle().setAngle(value - 180)
            }

            "opacity" -> {
                (target as StyleAdjuster).getStyle().setOpacity(value)
            }

            "radius" -> {
                (target as StyleAdjuster).getStyle().setRadius((value - 100) / 100.0f)
            }
        }
        (target as StyleAdjuster).getStyle().getAngle()
        (target as StyleAdjuster).getStyle().getRadius()
        (target as StyleAdjuster).getStyle().getOpacity()
    }

    // The target is the easing description string, and Easing.getInterpolator is looked up again
    // on every call; the float input is widened to double for evaluation and the result is
    // narrowed back.
    override fun getInterpolation(input: Float): Float =
        Easing.getInterpolator(target as String).get(input.toDouble()).toFloat()

    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(result: Any?) {
        // Kind names the screen that launched the picker, and so the shape of the result: a list
        // of Uris for kinds 1 and 18, a single Uri for 21, 22, 23, 25 and the fallback branch, and
        // anything at all for kind 2. Kinds 21, 22, 23 and 25 ignore a null Uri, while the
        // fallback branch closes its activity instead.
        when (kind) {
            1 -> {
                val list = result as List<Uri?>?
                val activity = target as WallpaperWallPreviewActivity
                if (ListUtils.isNotEmpty(list)) {
                    Objects.toString(list)
                    // The loading view is shown before the import is queued on the executor, so it
                    // covers the whole background import of the picked Uris.
                    activity.binding.loadingView.setVisibility(View.VISIBLE)
                    TaskExecutor.execute(PhotoImportTask(0, activity, list))
                }
            }

            // Kind 2 hands the raw result, unchecked, to the stored function.
            2 -> {
                (target as Function1<Any?, Any?>).invoke(result)
            }

            18 -> {
                val list = result as List<Uri?>?
                val activity = target as PictureEffectSettingActivity
                if (ListUtils.isNotEmpty(list)) {
                    val pictureStyleAdapter = activity.styleAdapter
                    // The style id is turned into a string so it can be compared with the
                    // adapter's selection; the adapter is updated and redrawn only when the
                    // selection actually changes.
                    val styleId = "" + activity.styleId
                    if (!TextUtils.equals(pictureStyleAdapter.selectedId, styleId)) {
                        pictureStyleAdapter.selectedId = styleId
                        pictureStyleAdapter.notifyDataSetChanged()
                    }
                    // The picture list is rebuilt from scratch for each pick, so earlier picks are
                    // dropped. Null Uris are skipped, and a Uri that fails to open or decode adds
                    // nothing, so the list can end up shorter than the picked list.
                    activity.pictures.clear()
                    for (uri in list!!) {
                        uri ?: continue

                        var bitmap: Bitmap? = null
                        try {
                            val options = BitmapFactory.Options()
                            // A null descriptor makes the !! throw, and the catch below swallows
                            // that like any other failure; use closes the descriptor once decoding
                            // finishes.
                            bitmap = activity.contentResolver.openFileDescriptor(uri, "r")!!.use { BitmapFactory.decodeFileDescriptor(it.fileDescriptor, null, options) }
                        } catch (ignored: Exception) {}

                        if (bitmap != null) {
                            // Every picture is scaled to the activity's picture size, and the
                            // picture_disc effect also turns the scaled bitmap into a disc shape.
                            if (TextUtils.equals(activity.effectType, "picture_disc")) {
                                activity.pictures.add(PictureBitmaps.toDiscBitmap(PictureBitmaps.scaleBitmap(bitmap, activity.pictureSize)))
                            } else {
                                activity.pictures.add(PictureBitmaps.scaleBitmap(bitmap, activity.pictureSize))
                            }
                        }
                    }
                    // The views refresh once, after the whole list has been processed, not once
                    // per picture.
                    activity.refreshPictures()
                    activity.updateViews()
                    list.toString()
                }
            }

            21 -> {
                val uri = result as Uri?
                val activity = target as EditInfoActivity
                if (uri != null) {
                    uri.toString()
                    // The output file name is launcher_ plus the current time to the second in
                    // this pattern, with a .png suffix, placed in the save directory.
                    val simpleDateFormat = SimpleDateFormat("yyyy-MM-ddHH-mm-ss", Locale.SIMPLIFIED_CHINESE)
                    val dir = EditInfoActivity.getSaveDirectory()
                    activity.cropOutputPath = dir + "/launcher_" + simpleDateFormat.format(Date()) + ".png"
                    // The save directory is created if it is missing. The crop intent below
                    // carries no output location, and return-data asks for the cropped image in
                    // the result.
                    val file = File(dir)
                    if (!file.exists()) {
                        file.mkdirs()
                    }
                    // The crop request is square (aspect 1:1) and sized to the app icon dimension;
                    // getDimension gives that in pixels and toInt truncates it, so 144.75 becomes
                    // 144.
                    val intent = Intent("com.android.camera.action.CROP")
                    intent.setDataAndType(uri, "image/*")
                    intent.putExtra("crop", "true")
                    intent.putExtra("aspectX", 1)
                    intent.putExtra("aspectY", 1)
                    val dimension = activity.resources.getDimension(R.dimen.app_icon_size).toInt()
                    intent.putExtra("outputX", dimension)
                    intent.putExtra("outputY", dimension)
                    intent.putExtra("scale", true)
                    intent.putExtra("outputFormat", "PNG")
                    intent.putExtra("return-data", true)
                    // Read permission on the picked Uri is granted to whichever app handles the
                    // crop.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    // The picked Uri and the output path are stored on the activity before
                    // launching, because the crop answer comes back later under request code 16.
                    activity.pickedUri = uri
                    try {
                        // If no app handles the crop action, the exception is printed and nothing
                        // else happens, though the stored path and Uri stay set.
                        activity.startActivityForResult(intent, 16)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            22 -> {
                val uri = result as Uri?
                val activity = target as NewCropPhotoActivity
                if (uri != null) {
                    // The single Uri is wrapped in a list for loadImages; postInvalidate redraws
                    // the crop view and may be called from any thread.
                    val uris: MutableList<Uri> = ArrayList()
                    uris.add(uri)
                    activity.loadImages(uris)
                    activity.cropView.postInvalidate()
                }
            }

            23 -> {
                val uri = result as Uri?
                val activity = target as EditActivity
                if (uri != null) {
                    uri.toString()
                    // The path is cleared before the Uri is stored and loadImage runs, so the
                    // image comes from the picked Uri.
                    activity.imagePath = ""
                    activity.imageUri = uri
                    activity.loadImage()
                }
            }

            25 -> {
                val uri = result as Uri?
                if (uri != null) {
                    uri.toString()
                    val activity = target as SimpleStoreActivity
                    // The picked Uri goes to the wallpaper-setting screen as its intent data,
                    // started with request code 1.
                    val intent = Intent(activity, WallpaperSetActivity::class.java)
                    intent.data = uri
                    activity.startActivityForResult(intent, 1)
                }
            }

            else -> {
                val uri = result as Uri?
                val activity = target as PicMotionActivity
                // In the fallback branch a null Uri closes the activity. Otherwise the empty view
                // and the select button are hidden before decoding, and they are shown again below
                // if decoding fails.
                if (uri != null) {
                    uri.toString()
                    activity.binding.emptyView.setVisibility(View.GONE)
                    activity.binding.selectButton.setVisibility(View.GONE)
                    try {
                        val options = BitmapFactory.Options()
                        // A missing file leaves sourceBitmap null, which the check below turns
                        // back into the empty screen; use closes the descriptor after decoding.
                        activity.sourceBitmap = activity.getContentResolver().openFileDescriptor(uri, "r")!!.use { BitmapFactory.decodeFileDescriptor(it.getFileDescriptor(), null, options) }
                    } catch (ignored: FileNotFoundException) {
                        activity.sourceBitmap = null
                    }
                    // A picture that can't be opened or decoded leaves the screen asking for one.
                    if (activity.sourceBitmap == null) {
                        activity.binding.emptyView.setVisibility(View.VISIBLE)
                        activity.binding.selectButton.setVisibility(View.VISIBLE)
                        return
                    }
                    // On success, the old points and selection are cleared and the listener is
                    // told before the new bitmap is set, so no point from the previous picture is
                    // drawn over the new one; the motion controller is refreshed last.
                    activity.hasPicture = true
                    val coordinateView = activity.binding.coordinateView
                    val bitmap = activity.sourceBitmap
                    coordinateView.points.clear()
                    coordinateView.selectedPoint = null
                    coordinateView.invalidate()
                    val listener = coordinateView.listener
                    listener?.onPointsCleared()
                    coordinateView.bitmap = bitmap
                    coordinateView.updateBitmap()
                    activity.binding.motionController.refresh()
                } else {
                    activity.finish()
                }
            }
        }
    }

    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        // Insets are remembered only when the layout fits system windows, and null is stored
        // otherwise; the incoming insets are returned unchanged, so nothing is consumed here.
        val themeAppBarLayout = target as ThemeAppBarLayout
        var newInsets: WindowInsetsCompat? = null
        if (ViewCompat.getFitsSystemWindows(
                themeAppBarLayout
            )
        ) {
            newInsets = insets
        }
        // The field is written only when the new value differs by equals, so repeated equal insets
        // leave it untouched.
        if (themeAppBarLayout.lastInsets != newInsets) {
            themeAppBarLayout.lastInsets = newInsets
        }
        return insets
    }

    override fun onCommitContent(inputContentInfoCompat: InputContentInfoCompat, flags: Int, bundle: Bundle?): Boolean {
        // The content goes to the view's receive-content path, as InputConnectionCompat does it.
        var extras = bundle
        // From API 25, when the input method grants read permission, that permission is requested
        // first; if the request throws, the commit is refused with false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && (flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                inputContentInfoCompat.requestPermission()
            } catch (e: Exception) {
                return false
            }
            // The caller's bundle is copied rather than modified, and the framework
            // InputContentInfo is attached under the androidx extra key.
            extras = if (bundle == null) Bundle() else Bundle(bundle)
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfoCompat.unwrap() as Parcelable?)
        }
        val clip = ClipData(inputContentInfoCompat.description, ClipData.Item(inputContentInfoCompat.contentUri))
        val payload = ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD)
            .setLinkUri(inputContentInfoCompat.linkUri).setExtras(extras).build()
        // performReceiveContent returns whatever content was not consumed, so true means the view
        // took all of it.
        return ViewCompat.performReceiveContent(target as View, payload) == null
    }

    override fun onFailure(exc: Exception) {
        PlayServicesDevicePerformance.b(target as PlayServicesDevicePerformance, exc)
    }

    override fun onUserEarnedReward(item: RewardItem) {
        vy0.a(target as vy0, item)
    }

    // The accessibility command performs a click on the drag handle and reports performClick's
    // result; the arguments are ignored.
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean =
        (target as BottomSheetDragHandleView).performClick()

    // The navigation view is drawn onto the canvas the caller supplies.
    override fun run(canvas: Canvas) {
        (target as NavigationView).draw(canvas)
    }

    @Suppress("UNCHECKED_CAST")
    override fun test(value: Any?): Boolean {
        // Kind 6 matches an Intent against a placeholder rule's filters, kind 7 matches an
        // activity pair against a split pair rule's filters, and any other kind matches a single
        // activity against an activity rule's filters. Each returns true if any filter matches, so
        // an empty filter set gives false.
        return when (kind) {
            6 -> {
                (target as SplitPlaceholderRule).filters.any { it.matchesIntent(value as Intent) }
            }

            7 -> {
                (value as Pair<Activity?, Activity?>).let { pair -> (target as SplitPairRule).filters.any { it.matchesActivityPair(pair.first!!, pair.second!!) } }
            }

            else -> {
                (target as ActivityRule).filters.any { it.matchesActivity(value as Activity) }
            }
        }
    }

    // When the ripple completes, the handler performs action 1.
    override fun onComplete(rippleView: RippleView) {
        (target as RippleActionHandler).performAction(1)
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Tab setup is handed to the fragment's static helper, with the tab and its position.
        ColorIconEditBottomDialogFragment.configureTab(target as ColorIconEditBottomDialogFragment, tab, position)
    }
}
