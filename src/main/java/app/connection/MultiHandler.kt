/*
 * Adapts one object to many callback interfaces for ads, billing, media, notification, theme and
 * color code, choosing behavior by an integer kind and acting on a single untyped ref. The
 * one-argument constructor builds a default ref: a ThreadLocal, map or animator for kinds 12, 16
 * and 23, and a route set otherwise. The reference constructor takes ref from the caller, and the
 * flag constructor leaves it null. Every callback casts ref to the type it expects, so a handler
 * must be built with the ref matching the callbacks it will receive, or the cast throws. The
 * static log methods send a message to every handler in HandlerRegistry, and each handler tags it
 * with its thread-local tag.
 */
package app.connection

import android.animation.ValueAnimator
import android.app.ActivityOptions
import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.os.ResultReceiver
import android.service.notification.StatusBarNotification
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.colors.ColorStore
import app.dispatch.RunnableDispatcher
import app.iconmark.IconDecorPicker
import app.resource.ApplyCallback
import app.task.AdTask
import channel.ChannelSource
import clip.ReportErrorTask
import clip.ReportProgressTask
import com.android.billingclient.api.ProxyBillingActivityV2
import com.android.customization.model.color.ColorCustomOption
import com.android.customization.model.color.ColorOption
import com.android.customization.model.color.PresetColorOption
import com.android.customization.model.color.ColorSectionController
import com.android.customization.model.color.WallpaperColorOption
import com.android.customization.model.decorator.IconDecOption
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.assets.loaders.FileHandleResolver
import com.badlogic.gdx.files.FileHandle
import com.facebook.ads.AdView
import com.facebook.ads.internal.api.AdViewParentApi
import com.google.android.gms.internal.play_billing.zze
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd
import com.liblauncher.freestyle.FreeStyleSettingActivity
import com.liblauncher.freestyle.bean.FreeStyleItemBean
import com.liveeffectlib.BackgroundItem
import com.liveeffectlib.LiveEffectItem
import com.liveeffectlib.LiveEffectSettingActivity
import com.liveeffectlib.edit.EditActivity
import com.liveeffectlib.gif.GifItem
import com.liveeffectlib.rgbLight.BreathLightItem
import com.model.x.launcher.R
import com.videoclip.VideoClipActivity
import com.jallevia.launcher.Utilities
import com.jallevia.launcher.notificationbadge.ShowBadgeListenerService
import com.jallevia.notificationtoolbar.NotificationCenterView
import compat.ActivityLauncher
import effect.EffectSelectListener
import freestyle.ItemChangeListener
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.nio.channels.FileChannel
import java.util.concurrent.atomic.AtomicReference
import launcher.widget.ApiLevel
import layer.LayerManager
import layer.RefreshTargetHolder
import util.ListUtils
import logging.HandlerRegistry
import picker.ImagePickCallback
import preview.PreviewSection
import okhttp3.Route
import settings.Refreshable
import themes.HeaderOption
import app.resource.ThemeOption
import themes.ThemeSectionController
import update.UpdateTask

// What each callback does depends on [kind]; [ref] holds the object it works on.
class MultiHandler : ApplyCallback, AdLoadCallback<RewardedAd>, ActivityResultCallback<ActivityResult>, AdViewParentApi, EffectSelectListener, ItemChangeListener, ImagePickCallback, FileHandleResolver, ChannelSource
{
    // Selects which branch runs in the callbacks that switch on it (onError, onSuccess,
    // updateSection); the other callbacks ignore it.
    @JvmField val kind: Int
    // The target object that every callback casts to its own expected type.
    @JvmField var ref: Any?         = null


    constructor(kind: Int)
    {
        this.kind   = kind

        // Any kind other than 12, 16 or 23 gets a LinkedHashSet of routes, which is the set that
        // removeRoute expects.
        this.ref    = when (this.kind)
        {
            12 -> ThreadLocal<String>()
            16 -> HashMap<Any?, Any?>()
            23 -> ValueAnimator()

            else -> LinkedHashSet<Route>()
        }
    }

    // The flag is not read and ref stays null until it is assigned elsewhere.
    constructor(kind: Int, flag: Boolean)
    {
        this.kind = kind
    }

    constructor(ref: Any?, kind: Int)
    {
        this.kind   = kind
        this.ref    = ref
    }

    // Synchronized on this handler, so removals from the route set are serialized with other
    // synchronized calls on the same instance.
    @Synchronized fun removeRoute(route: Route)
    {
        val routes = this.ref as LinkedHashSet<Route>
        routes.remove(route)
    }

    // Reads ref as a File and opens a fresh input stream each call; the caller owns the returned
    // channel and must close it.
    @Throws(FileNotFoundException::class)
    public override fun openChannel(): FileChannel { return FileInputStream(this.ref as File?).channel }
    // Kind 2 drops the error and kind 11 logs even when error is null. Any kind not listed does
    // nothing.
    public override fun onError(error: Throwable?)
    {
        when (this.kind)
        {
            2 -> {}

            7 ->
            {
                // Kind 7 logs only non-null errors.
                if (error != null) { Log.e("ColorSectionController", "Error loading theme bundles", error) }
            }

            11 -> Log.e("IconPackSectionCtrl", "Error loading options", error)
        }
    }
    // Kind 2 finishes the activity, kind 3 refreshes a holder's target, and every other kind is
    // treated as a preview section.
    public override fun onSuccess()
    {
        when (this.kind) {
            2 -> {
                // Any exception while finishing is swallowed, so a missing or already closed
                // activity does not propagate.
                try {
                    val activity = (this.ref as Refreshable).activity
                    if (activity != null) {
                        activity.finish()
                    }
                } catch (e: Exception) {
                }
            }
            3 -> {
                ((this.ref as RefreshTargetHolder).target as Refreshable).refresh()
            }
            else -> {
                // Nothing is posted when the section has no listener.
                val section = this.ref as PreviewSection
                if (section.listener != null) {
                    val enabled = LayerManager.getInstance().from(section.rootView.context).isEnabled()
                    // The enabled state is read now, and the update runs later through the root
                    // view's message queue with this handler and kind 4.
                    section.rootView.post(UpdateTask(this, enabled, 4))
                }
            }
        }
    }
    private fun ignoreError(error: Throwable) {}
    private fun ignoreErrorSilently(error: Throwable) {}
    // The item and its type are stored before updatePreview, so the preview reads the new
    // selection.
    public override fun applyEffect(item: LiveEffectItem)
    {
        val activity = this.ref as LiveEffectSettingActivity
        activity.currentItem = item
        activity.effectType = item.effectType()
        activity.updatePreview()
        val current = activity.currentItem
        // Only breath-light items carry colors, so the renderer and color views are updated just
        // for them.
        if (current is BreathLightItem)
        {
            activity.lightColors = current.colors
            activity.liveView.renderer().setLightColors(activity.lightColors)
            activity.refreshColorViews(activity.lightColors)
        }
    }

    override fun showItem(position: Int, bean: FreeStyleItemBean) {
        // The work is handed to a task run on the activity's UI thread with the position and bean.
        val task = androidx.browser.trusted.MultiHandlerHandOff(this, position, bean)
        (this.ref as FreeStyleSettingActivity).runOnUiThread(task)
    }

    // Tries three locations in order. Example: "a.png" with a store directory "/d" checks "a.png"
    // as an absolute path, then "/d/a.png", then falls back to the internal handle without
    // checking that it exists.
    override fun resolve(fileName: String): FileHandle
    {
        val absolute = Gdx.files.absolute(fileName)

        if (absolute.exists()) { return absolute }

        val inDirectory = Gdx.files.absolute("${(this.ref as ColorStore).directory}${File.separator}$fileName")
        if (inDirectory.exists()) { return inDirectory }
        return Gdx.files.internal(fileName)
    }
    public override fun onActivityResult(result: ActivityResult)
    {
        val activity = this.ref as ProxyBillingActivityV2
        val data = result.data
        // The response code comes from zze.zzf applied to the result intent.
        val responseCode = zze.zzf(data, "ProxyBillingActivityV2").responseCode

        val receiver = activity.intent.getParcelableExtra<ResultReceiver>("alternative_billing_only_dialog_result_receiver")
        // The code and any extras are forwarded only when the launching intent supplied a
        // receiver.
        if (receiver != null) {
            receiver.send(responseCode, data?.extras)
        }

        // A warning is logged unless the activity result is -1 and the billing response is 0.
        if (result.resultCode != -1 || responseCode != 0)
        {
            Log.w("ProxyBillingActivityV2", "Alternative billing only dialog finished with resultCode ${result.resultCode} and billing's responseCode: $responseCode")
        }

        // The proxy activity always closes, whatever the outcome.
        activity.finish()
    }
    // Clears any earlier ad so the task never holds a stale one after a failure.
    public override fun onAdFailedToLoad(error: LoadAdError)
    {
        val task = this.ref as AdTask
        task.ad     = null
        task.status = "fail"
    }

    // The ad and the "suc" status are stored before the event callback is attached.
    public override fun onAdLoaded(ad: RewardedAd)
    {
        val task    = this.ref as AdTask
        task.ad     = ad
        task.status = "suc"
        ad.setAdEventCallback(task.adEventCallback)
    }
    // View.onConfigurationChanged does nothing for an AdView, so only the cast remains.
    public override fun onConfigurationChanged(configuration: Configuration) { this.ref as AdView }
    // A null uri, such as a cancelled pick, leaves the activity unchanged.
    override fun onImagePicked(uri: Uri?)
    {
        if (uri != null)
        {
            val item = GifItem()
            item.builtIn  = false
            item.custom   = true
            item.imageUri = uri
            val activity  = this.ref as EditActivity
            activity.effectItems.add(item)

            // Removes only the first background item found, so picking a custom image replaces at
            // most one background.
            var index = 0
            while (index < activity.effectItems.size)
            {
                val current = activity.effectItems[index] as LiveEffectItem
                if (current is BackgroundItem) {
                    activity.effectItems.remove(current)
                    break
                }
                ++index
            }

            activity.modified = true
            // A copy of the list is passed, so later edits to effectItems do not change what was
            // applied.
            activity.applyItems(ArrayList(activity.effectItems))
        }
    }

    // Progress may arrive on a worker thread, so the report is moved onto the activity's UI
    // thread.
    fun onProgress(progress: Double) {
        val activity = ref as VideoClipActivity
        activity.runOnUiThread(ReportProgressTask(activity, progress))
    }

    // Posts a ReportErrorTask with 0 on the UI thread; the exception itself is not passed on.
    fun reportError(e: Exception){
        val activity = ref as VideoClipActivity
        activity.runOnUiThread(ReportErrorTask(activity, 0))
    }

    // Launches the notification's content intent, collapses the view, then removes the
    // notification. Anything thrown is printed rather than rethrown.
    fun cancelStatusNotification(notification: StatusBarNotification) {
        val atLeastKitKat = Utilities.ATLEAST_KITKAT
        val view = this.ref as NotificationCenterView
        try {
            // Before KitKat, or without a content intent, nothing is launched.
            if (atLeastKitKat && notification.getNotification().contentIntent != null) {
                val notificationLaunchOptions = ActivityOptions.makeBasic()
                ActivityLauncher.sendPendingIntent(
                    notification.getNotification().contentIntent,
                    view.context,
                    notificationLaunchOptions.toBundle()
                )
            }


            // The view collapses even when no intent was sent.
            view.setExpanded(false)
            // Lollipop and later cancel by key. KitKat uses package, tag and id, and older levels
            // cancel nothing.
            if (Utilities.ATLEAST_LOLLIPOP) {
                ShowBadgeListenerService.myService.cancelNotification(notification.key)
            } else if (atLeastKitKat) {
                ShowBadgeListenerService.myService.cancelNotification(notification.packageName, notification.tag, notification.id)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    // Sets the tag only for the calling thread in each handler's ThreadLocal. Every registered
    // handler must hold a ThreadLocal in ref, or the cast throws.
    fun setTag(tag: String) {
        for (handler in HandlerRegistry.handlers) {
            (handler.ref as ThreadLocal<String>).set(tag)
        }
    }

    // Requires ref to be an AtomicReference and clears what it holds.
    fun clearRef() { (this.ref as AtomicReference<Any?>).set(null) }
    fun updateSection(list: List<*>)
    {
        when (this.kind)
        {
            // Kind 1 replaces the icon decoration list and selects its first entry when there is
            // one.
            1 ->
            {
                val picker = this.ref as IconDecorPicker
                picker.iconPackList    .clear()
                picker.iconPackList    .addAll(list as List<IconDecOption>)
                if (picker.iconPackList.size > 0)
                {
                    picker.selectedDecor = picker.iconPackList[0] as IconDecOption
                }

                val adapter = picker.adapter
                if (adapter != null)
                {
                    adapter.notifyDataSetChanged()
                }

                // Example: 5 options with maxColumns 3 sets the title with 5 and 3. When
                // maxColumns is 1 or less, the title is left as it was.
                if (ApiLevel.maxColumns(picker.context) > 1)
                {
                    picker.titleView.text =
                        picker.context.resources.getString(
                            R.string.icon_decorator_section_title_up_to,
                            picker.iconPackList.size,
                            ApiLevel.maxColumns(picker.context)
                        )
                }
            }

            // Kind 7 sorts color options into wallpaper, preset and custom lists, groups the
            // custom options into tabs, and then chooses the selected colors.
            7 ->
            {
                val basicList   = ArrayList<ColorOption>() // basic color options
                val extraList   = ArrayList<ColorOption>() // extra color options
                val forCustList = ArrayList<ColorOption>() // custom color options
                val controller  = this.ref as ColorSectionController

                // The default option goes in the wallpaper list unless custom colors are loaded or
                // tabs are used, in which case it heads the custom list.
                if (!controller.context.resources.getBoolean(R.bool.load_custom_color) && !controller.customTabs)
                {
                    basicList.add(controller.defaultOption)
                }
                else
                {
                    forCustList.add(controller.defaultOption)
                }

                val groups = HashMap<String, ArrayList<ColorOption>>()
                val tags = ArrayList<String>()

                for (option in list as List<ColorOption>)
                {
                    if (option is WallpaperColorOption)
                    {
                        basicList.add(option)
                    }
                    else if (option is PresetColorOption)
                    {
                        extraList.add(option)
                    }
                    else if (option is ColorCustomOption)
                    {
                        forCustList.add(option)

                        // Tags are kept in first-seen order, and each tag's group keeps the input
                        // order of its options.
                        if (controller.customTabs)
                        {
                            val tag = option.tag

                            if (tags.contains(tag))
                            {
                                groups[tag]!!.add(option)
                            }
                            else
                            {
                                val group = ArrayList<ColorOption>()
                                groups[tag] = group
                                group.add(option)
                                tags.add(tag)
                            }
                        }
                    }
                }

                if (controller.customTabs)
                {
                    var tagIndex = 0

                    while (tagIndex < tags.size)
                    {
                        controller.tabTitles.add(tags[tagIndex])
                        controller.tabPositions.add(tagIndex)
                        ++tagIndex
                    }

                    // The default option is inserted at the front of the first tag's group, which
                    // requires at least one custom option whenever tabs are on.
                    val tagGroups = controller.customGroups
                    tagGroups.putAll(groups)
                    (tagGroups[tags[0]] as ArrayList<ColorOption>).add(0, controller.defaultOption)
                }

                controller.wallpaperColorOptions = basicList
                controller.presetColorOptions = extraList
                controller.customColorOptions = forCustList

                // The displayed selection is emptied first and refilled from selected further
                // down.
                controller.selectedColors.clear()
                val displayed = controller.selectedColors
                val primary = controller.wallpaperColorOptions
                val secondary = controller.presetColorOptions
                val custom = controller.customColorOptions
                val selected = ArrayList<ColorOption>()
                val context = controller.context
                val initialCount = ApiLevel.initialColorCount(context)
                val sharedPreferences = context.getSharedPreferences("wallpaper", Context.MODE_PRIVATE)
                // Defaults to true, so only the very first run of this section sees it. commit
                // writes the cleared flag synchronously.
                val firstSet = sharedPreferences.getBoolean("first_set_color_section", true)

                if (firstSet) {
                    sharedPreferences.edit().putBoolean("first_set_color_section", false).commit()
                }

                // The first-run preselection applies only when neither custom colors nor
                // customized groups are configured.
                if (firstSet
                    && !context.resources.getBoolean(R.bool.load_custom_color)
                    && !context.resources.getBoolean(R.bool.color_section_customize_group)
                ) {
                    val candidates = ArrayList<ColorOption>(primary)
                    candidates.addAll(secondary)
                    // Drops the first wallpaper option, which is the default option in this
                    // branch. Example: wallpaper [D, W1], presets [P1, P2] and an initial count of
                    // 2 give candidates [W1, P1, P2] and select W1 and P1.
                    candidates.removeAt(0)
                    var candidateIndex = 0

                    while (candidateIndex < initialCount && candidateIndex < candidates.size) {
                        selected.add(candidates[candidateIndex])
                        ++candidateIndex
                    }
                }

                // Options that are active for the applied colors are added in the order wallpaper,
                // preset, custom.
                val manager = controller.appliedColors
                for (option in primary) {
                    if (option.isActive(manager)) selected.add(option)
                }
                for (option in secondary) {
                    if (option.isActive(manager)) selected.add(option)
                }
                for (option in custom) {
                    if (option.isActive(manager)) selected.add(option)
                }

                // Fall back to a default option when nothing is active.
                if (ListUtils.isEmpty(selected)) {
                    if (!context.resources.getBoolean(R.bool.load_custom_color) && !controller.customTabs) {
                        // Takes the first wallpaper option, or the first preset option when there
                        // are no wallpaper options. Throws if both lists are empty.
                        selected.add(if (primary.isEmpty()) secondary[0] else primary[0])
                    } else {
                        // With custom colors or tabs, custom[0] is the default option placed there
                        // earlier.
                        selected.add(custom[0])
                    }
                }

                // displayed is the controller's selectedColors list, so this sets the section's
                // selection.
                displayed.addAll(selected)
                // The display update is posted through the dispatcher with kind 8 so it runs later
                // on the section's main-thread handler.
                controller.handler.post(RunnableDispatcher(this, 8))
            }

            else ->
            {
                // Any other kind rebuilds the theme tabs: each group name becomes one tab, in
                // first-seen order.
                val controller = this.ref as ThemeSectionController
                val tabTitles = controller.tabTitles
                tabTitles.clear()
                val tabGroups = controller.tabGroups
                tabGroups.clear()
                // A header option is put in front of the next option's group.
                var pendingHeader: ThemeOption? = null

                // Example: [H, A in g1, B in g2] gives g1 = [H, A] and g2 = [B]. A header with no
                // option after it is dropped.
                for (i in 0 until list.size)
                {
                    val option = list[i] as ThemeOption
                    // A header replaces any pending header that has not yet been placed.
                    if (option is HeaderOption)
                    {
                        pendingHeader = option
                        continue
                    }

                    val groupName = option.groupName
                    var members = tabGroups[groupName] as ArrayList<ThemeOption>?

                    if (members == null)
                    {
                        members = ArrayList<ThemeOption>()
                        tabTitles.add(groupName)
                        tabGroups[groupName] = members
                    }

                    if (pendingHeader != null) {
                        members.add(pendingHeader)
                        pendingHeader = null
                    }
                    members.add(option)
                }

                // The first active option in input order becomes selected; headers are checked
                // too.
                for (option in list as List<ThemeOption>)
                {
                    if (option.isActive(controller.currentTheme))
                    {
                        controller.selectedItem = option
                        break
                    }
                }

                controller.adapter.notifyDataSetChanged()
                // Tabs are added only when the layout has none, so a later call with new groups
                // leaves the existing tabs as they are.
                if (controller.tabLayout.tabCount == 0)
                {
                    var tabIndex = 0

                    while (tabIndex < controller.tabTitles.size)
                    {
                        val tabLayout = controller.tabLayout
                        tabLayout.addTab(tabLayout.newTab().setText(controller.tabTitles[tabIndex] as CharSequence), tabIndex)
                        tabIndex++
                    }
                }
                // The pager always returns to the first page without animation.
                controller.pager.setCurrentItem(0, false)
            }
        }
    }

    // Writes one line at the given priority, tagged with this thread's tag (see setTag) when set.
    private fun log(priority: Int, args: Array<out Any?>) {
        // Falls back to "MultiHandler" when ref is not a ThreadLocal or this thread has no tag
        // set. Example: args ("a", 1) logs "a 1".
        val tag = (this.ref as? ThreadLocal<*>)?.get() as String? ?: "MultiHandler"
        Log.println(priority, tag, args.joinToString(" "))
    }

    companion object {
        // Each of these forwards the call once for every registered handler.

        @JvmStatic
        fun logVerbose(vararg args: Any?) {
            for (handler in HandlerRegistry.handlers) {
                handler.log(Log.VERBOSE, args)
            }
        }

        /**
         * Writes an empty message at debug priority for each handler.
         */
        @JvmStatic
        fun logDebug() {
            for (handler in HandlerRegistry.handlers) {
                handler.log(Log.DEBUG, emptyArray())
            }
        }

        @JvmStatic
        fun logInfo(vararg args: Any?) {
            for (handler in HandlerRegistry.handlers) {
                handler.log(Log.INFO, args)
            }
        }

        @JvmStatic
        fun logWarn(vararg args: Any?) {
            for (handler in HandlerRegistry.handlers) {
                handler.log(Log.WARN, args)
            }
        }

        @JvmStatic
        fun logError(vararg args: Any?) {
            for (handler in HandlerRegistry.handlers) {
                handler.log(Log.ERROR, args)
            }
        }

        @JvmStatic
        fun logAssert(vararg args: Any?) {
            for (handler in HandlerRegistry.handlers) {
                handler.log(Log.ASSERT, args)
            }
        }
    }
}
