/*
 * Routes callbacks from many listener interfaces through one class, using an integer kind and an
 * untyped target object set by the constructors. Each callback casts target to the type it
 * expects, so an instance must only be registered for callbacks that match the kind and target it
 * was built with; a mismatch fails with a ClassCastException. onColorChanged, onSettingChanged,
 * onComplete and toString branch on kind, while the other callbacks look only at target.
 * pushIfAbsent is the one method that replaces target after construction, treating it as the head
 * of a singly linked chain of nodes.
 */
package app.event

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.UserManager
import android.text.TextUtils
import android.util.Log
import android.widget.ImageView
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AppCompatActivity
import app.asset.AssetUtils
import app.asset.BitmapListener
import app.asset.ContentAsset
import app.bitmap.BitmapTask
import app.cache.CacheEntry
import app.callback.ReadyListener
import app.chain.ChainNode
import app.check.Preconditions
import app.connection.ConnectionPool
import app.decode.DecodeRequest
import app.decor.BlurEditFragment
import app.decor.ColorEditFragment
import app.decor.LongShadowEditFragment
import app.decor.ShapeEditFragment
import app.decor.StrokeBottomFragment
import app.fragment.ChildFragment
import app.fragment.HostFragment
import app.fragment.SettingChangeListener
import app.gl.GlResources
import app.iconmark.BreathLightHolder
import app.iconmark.UiTask
import app.launcher.LauncherHelper
import app.mapper.MonthMapper
import app.page.PageHolderFactory
import com.bumptech.glide.request.transition.Transition
import app.picker.ImagePickerHost
import app.recur.RecurrenceRule
import app.recur.RuleField
import app.recur.TimestampFilter
import callback.ResultCallback as CompleteListener
import app.seekbar.SidebarLayoutHolder
import okhttp3.internal.concurrent.TaskRunner
import app.themelist.ThemeListListener
import app.themelist.FreeStyleItemCallback
import app.util.FloatUtils
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.welrovan.select.activities.SelectAppsActivity
import com.welrovan.theme.store.LiveWallpaperActivity
import com.example.search.view.RippleView
import com.welrovan.theme.store.ThemeTabActivity
import com.welrovan.theme.store.WallpaperSetActivity
import com.welrovan.theme.store.WallpaperTabActivity
import com.liblauncher.freestyle.FreeStyleSelectStyleActivity
import com.liblauncher.freestyle.bean.FreeStyleItemBean
import com.liveeffectlib.colorpicker.ColorPickerView.OnColorChangedListener as ColorPickListener
import com.liveeffectlib.rgbLight.BreathLightSettingActivity
import com.liveeffectlib.rgbLight.RGBLightSettingActivity
import launcher.clicks.PurchaseFlow
import java.util.LinkedList
import java.util.concurrent.TimeUnit

class MultiEventHandler : ReadyListener, SettingChangeListener, TimestampFilter, PurchasesUpdatedListener, CompleteListener,
    ActivityResultCallback<Any?>, FreeStyleItemCallback, ThemeListListener, BitmapListener,
    PageHolderFactory, ColorPickListener {

    /**
     * Chooses the branch taken by the kind-dependent callbacks; it is fixed once a constructor
     * runs.
     */
    @JvmField
    val kind: Int

    /**
     * Holds whatever object the active kind works on; every method casts it to a concrete type,
     * and pushIfAbsent replaces it with a new chain head.
     */
    @JvmField
    var target: Any? = null

    /**
     * Kind 8 leaves target null; any other kind gets a new list holding one CacheEntry with a
     * fresh GlResources and a timeout of 600000 ms, which is ten minutes.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            8 -> {
                // this kind starts without a target
            }
            else -> {
                val entries = LinkedList<CacheEntry>()
                target = entries
                val resource = GlResources()
                val entry = CacheEntry()
                entry.timeout = 600000L
                entry.resource = resource
                entries.add(0, entry)
            }
        }
    }

    /**
     * Uses kind 25 and stores a ConnectionPool that runs on the shared TaskRunner.INSTANCE with
     * the given idle limit and keep-alive time.
     */
    constructor(maxIdle: Int, keepAlive: Long, timeUnit: TimeUnit) {
        kind = 25
        target = ConnectionPool(TaskRunner.INSTANCE, maxIdle, keepAlive, timeUnit)
    }

    /**
     * Uses kind 1; target becomes the user service, cast as nullable, so it can be null.
     */
    constructor(context: Context) {
        kind = 1
        target = context.getSystemService(Context.USER_SERVICE) as UserManager?
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Uses kind 7 and stores the rule's BYMONTH value after Preconditions.checked;
     * containsTimestamp reads this target as an IntArray of month keys.
     */
    constructor(rule: RecurrenceRule) {
        kind = 7
        target = Preconditions.checked(rule.get(RuleField.BYMONTH))
    }

    /**
     * Uses kind 15 and stores the picker host as an activity; onActivityResult casts it back to
     * ImagePickerHost.
     */
    constructor(host: ImagePickerHost?) {
        kind = 15
        target = host as AppCompatActivity?
    }

    /**
     * Kind 27 writes into the holder's own color array and pushes it to the breath preview only
     * when that view exists; any other kind writes into the RGB activity's color list and
     * refreshes its preview.
     */
    override fun onColorChanged(color: Int) {
        when (kind) {
            27 -> {
                val holder = this.target as BreathLightHolder
                (holder.view as ImageView).setImageDrawable(ColorDrawable(color))
                (holder.colors as IntArray)[holder.index] = color
                if ((holder.activity as BreathLightSettingActivity).lightPreview.getBreathView() != null) {
                    (holder.activity as BreathLightSettingActivity).lightPreview.getBreathView()!!
                        .setBreathColors(holder.colors as IntArray)
                }
            }
            else -> {
                val holder = this.target as BreathLightHolder
                (holder.view as ImageView).setImageDrawable(ColorDrawable(color))
                val activity = holder.activity as RGBLightSettingActivity
                val colors = activity.rgbColors
                val index = holder.index
                colors[index] = color
                // the first color is repeated at the end of the list
                if (index == 0) {
                    // With five colors, changing index 0 to red sets both slots 0 and 4, so the
                    // first and last entries stay equal.
                    colors[colors.size - 1] = color
                }
                activity.rgbPreview.getRgbView()
                    .setRgbColors((holder.activity as RGBLightSettingActivity).rgbColors)
            }
        }
    }

    /**
     * A null bitmap is logged and reported to the request's listener as null, with nothing
     * scheduled; otherwise a BitmapTask with the same listener and the request's rect is queued on
     * the shared asset executor.
     */
    override fun onBitmapDecoded(bitmap: Bitmap?) {
        val state = this.target as DecodeRequest
        if (bitmap == null) {
            Log.e(
                "ContentUriAsset",
                "There was an error decoding the asset's full bitmap with content URI: " + (state.asset as ContentAsset).uri
            )
            val listener = state.listener as BitmapListener
            AssetUtils.notifyBitmap(listener, null)
            return
        }
        val executor = ContentAsset.executor
        val listener = state.listener as BitmapListener
        val rect = state.rect as Rect
        executor.execute(BitmapTask(this, listener, bitmap, rect, 5))
    }

    /**
     * Hands the billing result and purchase list, which may be null, to the purchase flow held by
     * the UiTask target.
     */
    override fun onPurchasesUpdated(result: BillingResult, list: MutableList<Purchase>?) {
        PurchaseFlow.handlePurchases(
            (this.target as UiTask).flow as PurchaseFlow,
            result, list
        )
    }

    /**
     * Marks the wallpaper activity as ready.
     */
    override fun onReady() {
        (this.target as WallpaperSetActivity).ready = true
    }

    /**
     * Maps the time to a month and binary-searches it in the target keys, which must be sorted;
     * the method returns true exactly when the search result is negative.
     */
    override fun containsTimestamp(time: Long): Boolean {
        val keys = this.target as IntArray?
        return Preconditions.binarySearch(
            MonthMapper.monthOf(
                time
            ), keys
        ) < 0
    }

    /**
     * Slider values are rescaled per setting: an angle of 270 becomes 90, and a distance of 75
     * becomes (75 - 50) / 100 = 0.25.
     */
    override fun onSettingChanged(type: String, value: Float) {
        when (this.kind) {
            10 -> {
                val fragment = this.target as ShapeEditFragment
                when (type) {
                    "scale" -> fragment.background.size =
                        FloatUtils.atLeast(
                            (value / 100),
                            0.1f
                        )
                    "angle" -> fragment.background.rotation = value - 180
                    "vertical_dist" -> fragment.background.offset.dy =
                        (value - 50) / 100.0f
                    "horizon_dist" -> fragment.background.offset.dx =
                        (value - 50) / 100.0f
                }
                // The string result is not used.
                fragment.background.toString()
            }
            11 -> {
                val fragment = this.target as ColorEditFragment
                when (type) {
                    "radius" -> fragment.colorInfo.radius = value
                    "angle" -> fragment.colorInfo.angle = value - 180
                    "move_x" -> fragment.colorInfo.offsetX =
                        (value - 50) / 100.0f
                    "move_y" -> fragment.colorInfo.offsetY =
                        (value - 50) / 100.0f
                    "position_1" -> {
                        // Any array whose length is not two is swapped for a fresh zeroed pair,
                        // which drops its earlier values before slot 0 is written.
                        if (fragment.colorInfo.startPoints.size != 2) {
                            fragment.colorInfo.startPoints = FloatArray(2)
                        }
                        fragment.colorInfo.startPoints[0] = (value - 50) / 100.0f
                    }
                    "position_2" -> {
                        if (fragment.colorInfo.startPoints.size != 2) {
                            fragment.colorInfo.startPoints = FloatArray(2)
                        }
                        fragment.colorInfo.startPoints[1] = (value - 50) / 100.0f
                    }
                }
                val label = fragment.label
                fragment.colorInfo.toString()
            }
            // Blur scale is floored like the shape scale, but the offsets are not divided by 100,
            // so a slider value of 75 gives an offset of 25.
            12 -> {
                val fragment = this.target as BlurEditFragment
                when (type) {
                    "scale" -> fragment.blur.size = FloatUtils.atLeast((value / 100), 0.1f)
                    "angle" -> fragment.blur.angle = value - 180
                    "vertical_dist" -> fragment.blur.offsetY = value - 50
                    "horizon_dist" -> fragment.blur.offsetX = value - 50
                }
            }
            // Radius and opacity are taken unchanged; only the angle is shifted by 180.
            13 -> {
                val fragment = this.target as LongShadowEditFragment
                when (type) {
                    "radius" -> fragment.shadow.radius = value
                    "opacity" -> fragment.shadow.opacity = value
                    "angle" -> fragment.shadow.angle = value - 180
                }
            }
            else -> {
                // Every kind not listed above lands here; a width value of 250 becomes 2.5.
                val fragment = this.target as StrokeBottomFragment
                when (type) {
                    "width" -> fragment.stroke.width = value / 100.0f
                    "opacity" -> fragment.stroke.fill.opacity = value
                }
            }
        }
    }

    /**
     * Builds the target through the sidebar holder for the given index and flag, then wraps it
     * together with this handler.
     */
    override fun createPageHolder(
        index: Int,
        flag: Boolean
    ): Transition<Any?> {
        val holder = (this.target as SidebarLayoutHolder).createTarget(
            index, flag
        )
        return LauncherHelper(this, holder)
    }

    /**
     * Sends the position and the bean back to the caller as result extras, then closes the
     * selection screen.
     */
    override fun returnSelectedItem(position: Int, bean: FreeStyleItemBean?) {
        val intent = Intent()
        intent.putExtra("extra_select_position", position)
        intent.putExtra("item_name", bean)
        val activity = this.target as FreeStyleSelectStyleActivity
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    /**
     * Leaves the title view unchanged when the activity title is empty.
     */
    fun updateSelectedCount() {
        val apps = SelectAppsActivity.allApps
        val activity = this.target as SelectAppsActivity
        if (!TextUtils.isEmpty(activity.title)) {
            var count = 0
            var index = 0
            while (index < apps.size) {
                if (apps[index].selected) {
                    count = count + 1
                }
                index = index + 1
            }
            // With title "Apps" and 3 of 10 apps selected, the text reads "Apps (3/10)".
            val text = StringBuilder()
            text.append(activity.title)
            text.append(" (")
            text.append(count)
            text.append("/")
            text.append(apps.size)
            text.append(")")
            activity.titleView.setText(text.toString())
        }
    }

    /**
     * Walks the chain from target and compares by identity, so a node that is equal but not the
     * same object still counts as absent.
     */
    fun pushIfAbsent(node: ChainNode): Boolean {
        var current = this.target as ChainNode?
        while (current != null) {
            if (current === node) {
                return false
            }
            current = current.next
        }
        // The new node becomes the head; the method returns true only when the chain was empty
        // before, so pushing B onto a chain holding A adds B but returns false.
        val head = this.target as ChainNode?
        val wasEmpty = head == null
        node.next = head
        this.target = node
        return wasEmpty
    }

    /**
     * The result is cast to a nullable Uri and forwarded, so a cancelled pick can reach
     * onImagePicked as null.
     */
    override fun onActivityResult(result: Any?) {
        val uri = result as Uri?
        (this.target as AppCompatActivity as ImagePickerHost)
            .onImagePicked(uri)
    }

    /**
     * Each kind brings its screen back to the first page; kind 17 also selects the first tab to
     * match the pager.
     */
    override fun onComplete(view: RippleView) {
        when (kind) {
            17 -> {
                val activity = this.target as LiveWallpaperActivity
                activity.binding.viewPager.currentItem = 0
                activity.binding.tabBar.selectTab(0)
            }
            18 -> (this.target as ThemeTabActivity).selectPage(0)
            else -> (this.target as WallpaperTabActivity).showPage(0)
        }
    }

    /**
     * Kinds 3 and 4 add the held fragment to the default text; every other kind uses the default
     * only.
     */
    override fun toString(): String {
        return when (this.kind) {
            3 -> super.toString() + "{fragment=" + (this.target as HostFragment?) + "}"
            4 -> super.toString() + "{fragment=" + (this.target as ChildFragment?) + "}"
            else -> super.toString()
        }
    }
}
