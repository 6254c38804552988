/*
 * Keeps two untyped slots, activity and scope. Whichever constructor runs fills them, and each
 * method casts them back to the type it needs, so one class serves several roles: screen-size and
 * performance-tier lookup, a keyed lock pool, a class-keyed cache, a provider URI builder, a tonal
 * palette, and billing, image-load, transition and click callbacks. The performance tier comes
 * from a stored preference or from a one-time memory and hardware probe cached in DeviceFlags.
 * Feature checks then test a string against that tier's set. A method works only on an instance
 * built with the matching constructor, since any other pairing fails at the cast.
 */
package app.launcher

import android.app.ActivityManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.preference.PreferenceManager
import android.text.TextUtils
import android.util.Log
import android.view.Display
import android.view.HapticFeedbackConstants
import android.view.WindowManager
import androidx.collection.ArrayMap
import app.connection.MultiHandler
import app.vivid.launcher.AuthorityBuilder
import b1.LayerPairHolder
import b1.ProductState
import c2.LoadCallback
import cb.ClickTracker
import com.android.customization.model.mask.IconMaskOption
import com.example.search.view.RippleView
import com.google.android.material.color.utilities.Cam16
import com.google.android.material.color.utilities.Hct
import kotlin.NoWhenBranchMatchedException
import de.ListenerRegistry
import e2.LoadRequest
import g2.LockEntry
import i2.RequestHolder
import ic.ItemList
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import java.util.regex.Matcher
import launcher.clicks.PurchaseFlow
import launcher.clicks.PurchaseHolder
import nd.ListUtils
import org.json.JSONException
import org.json.JSONObject
import u0.ChromaProvider
import u0.HueProvider
import callback.ResultCallback
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.transition.Transition.ViewAdapter
import x6.PerformanceTier
import x6.TierFeatureSets
import y.Preconditions
import com.bumptech.glide.util.MultiClassKey
import z6.DeviceFlags

class LauncherHelper : ResultCallback, LoadCallback, com.android.billingclient.api.ProductDetailsResponseListener, Transition<Any?> {
    /**
     * Holds a Context, lock HashMap, AtomicReference, Matcher, HueProvider, ProductState,
     * RequestHolder, Transition or a reused Point, depending on the constructor and on which
     * methods have run.
     */
    var activity: Any? = null
    /**
     * Holds a lock pool, ArrayMap cache, PerformanceTier, ProviderInfo, ContextWrapper, ItemList,
     * reused Point, ChromaProvider, PurchaseHolder, LoadRequest or ClickTracker, again depending
     * on the constructor and the methods called.
     */
    var scope: Any? = null

    constructor()

    constructor(item: Any?, activity: Any?) {
        this.scope = item
        this.activity = activity
    }

    constructor(activity: Any?, items: Any?, isLoading: Boolean) {
        this.activity = activity
        this.scope = items
    }

    /**
     * Type 7 prepares the lock map and pool that releaseLock reads, and type 14 prepares the
     * ArrayMap that cacheEntry writes; any other value leaves both slots null.
     */
    constructor(type: Int) {
        when (type) {
            7 -> {
                activity = HashMap<Any, Any>()
                scope = java.util.ArrayDeque<Any>()
            }

            14 -> {
                activity = AtomicReference<Any>()
                scope = ArrayMap<Any, Any>()
            }
        }
    }

    constructor(context: Context, type: Int) {
        when (type) {
            18 -> {
                activity = context
                // Starting at MEDIUM keeps isLowPerformance false until getPerformanceMode stores
                // a detected tier here.
                scope = PerformanceTier.MEDIUM
            }

            8 -> {
                activity = context
                val homeIntent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                val resolved = context.packageManager.resolveActivity(homeIntent, PackageManager.MATCH_DEFAULT_ONLY or PackageManager.GET_META_DATA)
                val authorityBuilder = StringBuilder()
                // The provider is looked up by an authority built with the .grid_control suffix;
                // when that authority is empty the lookup is skipped and scope ends up null.
                val authority = AuthorityBuilder.buildAuthority(context, authorityBuilder, ".grid_control")
                val authorityInfo = if (TextUtils.isEmpty(authority)) null else context.packageManager.resolveContentProvider(authority, 0)
                scope = authorityInfo
                authorityInfo.toString()
                // A provider with no read permission, or one whose permission is already granted,
                // stays in scope; only a required but ungranted permission clears it, and a null
                // scope makes buildContentUri fail at its cast.
                if (authorityInfo == null || TextUtils.isEmpty(authorityInfo.readPermission)) {
                    return
                }
                if (context.checkSelfPermission(authorityInfo.readPermission) == PackageManager.PERMISSION_GRANTED) {
                    return
                }
                scope = null
                return
            }

            else -> {
                ArrayList<Any>()
                // Fallback for any other type: scope wraps the context and activity keeps the
                // context itself.
                scope = ContextWrapper(context)
                activity = context
            }
        }
    }

    constructor(matcher: Matcher, input: String) {
        this.activity = matcher
    }

    /**
     * Created on first call and reused afterwards; scope must be null or an ItemList, otherwise
     * the cast fails.
     */
    fun getItems(): List<*> {
        if (scope == null) {
            scope = ItemList(this)
        }
        return scope as ItemList
    }

    fun getScreenAspectRatio(context: Context): Float {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val screenSize = getRealScreenSize(windowManager.defaultDisplay)
        // Height over width of the real display, e.g. 2400 / 1080 gives about 2.22 in portrait,
        // while a landscape reading gives the inverse.
        return screenSize.y.toFloat() / screenSize.x
    }

    fun getRealScreenSize(display: Display): Point {
        // Orientation comes from the system Resources, not from the display passed in; landscape
        // reuses a Point kept in scope, and every other orientation reuses one kept in activity.
        return when (Resources.getSystem().configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                if (scope == null) {
                    scope = Point()
                }
                display.getRealSize(scope as Point)
                // Returns a copy so callers cannot change the cached Point that the next call
                // overwrites.
                Point(scope as Point)
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                if (activity == null) {
                    activity = Point()
                }
                display.getRealSize(activity as Point)
                Point(activity as Point)
            }
            else -> {
                Log.e("ScreenSizeCalculator", "Unknown device orientation: ${Resources.getSystem().configuration.orientation}")
                if (activity == null) {
                    activity = Point()
                }
                display.getRealSize(activity as Point)
                Point(activity as Point)
            }
        }
    }

    val isLowPerformance: Boolean
        get() = scope == PerformanceTier.LOW

    /**
     * Preference values 1, 2 and 3 force HIGH, MEDIUM and LOW; 0 detects the tier and stores it in
     * scope for isLowPerformance, and any other value detects without storing.
     */
    fun getPerformanceMode(): PerformanceTier {
        val presets = TierFeatureSets.lowSet
        val mode = PreferenceManager.getDefaultSharedPreferences(activity as Context).getInt("pref_performance_mode", 0)
        when (mode) {
            1 -> return PerformanceTier.HIGH
            2 -> return PerformanceTier.MEDIUM
            3 -> return PerformanceTier.LOW
            0 -> {
                val detected = detectPerformanceTier()
                val multiHandler = ListenerRegistry.multiHandler
                detected.toString()
                multiHandler.javaClass
                val arr = arrayOfNulls<Any>(0)
                MultiHandler.logWarn(*arr)
                return detected.also { scope = it }
            }
            else -> return detectPerformanceTier()
        }
    }

    /**
     * The probe runs at most once per process: DeviceFlags.checked is set in the finally block, so
     * later calls, and calls after an exception, return the stored lowPerformance flag. The result
     * is only ever LOW or MEDIUM.
     */
    fun detectPerformanceTier(): PerformanceTier {
        val ctx = activity as Context?
        if (ctx == null) {
            DeviceFlags.skipCheck
        }
        else if (!DeviceFlags.checked) {
            try {
                val activityManager = ctx.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
                if (activityManager != null) {
                    val memoryInfo = ActivityManager.MemoryInfo()
                    activityManager.getMemoryInfo(memoryInfo)
                    // Without memory info the device is treated as low performance outright.
                    if (!DeviceFlags.hasMemoryInfo) {
                        DeviceFlags.lowPerformance = true
                    } else {
                        val totalMem = memoryInfo.totalMem
                        // Total RAM in GiB, e.g. 4,294,967,296 bytes gives 4.0.
                        val ramGB = totalMem.toDouble() / (1024 * 1024 * 1024)
                        val isLowMemory = memoryInfo.lowMemory
                        val hardwareLower = Build.HARDWARE.lowercase(Locale.getDefault())

                        var isSpreadtrum = false
                        try {
                            val boardLower = DeviceFlags.getPlatform()!!.lowercase(Locale.getDefault())
                            // Either the hardware name or the platform string can mark the
                            // chipset; if getPlatform throws, the device is treated as not
                            // matching.
                            if (hardwareLower.contains("spreadtrum") || hardwareLower.contains("sp9863a") || boardLower.contains("ums9230") || boardLower.contains("sp9863a")) {
                                isSpreadtrum = true
                            }
                        } catch (ignored: Exception) {}

                        // Spreadtrum/Unisoc chipsets count as low-end below 6.2 GB, others below 4.2 GB
                        val threshold = if (isSpreadtrum) {
                            if (ramGB < 6.2) 1 else if (ramGB < 4.2) 1 else 0
                        } else {
                            if (ramGB < 4.2) 1 else 0
                        }

                        // A hardware name starting with mt and under 4.5 GB is low regardless of
                        // the earlier check; e.g. 4.3 GB on such hardware gives 1 even though 4.3
                        // is above 4.2.
                        val mTekThreshold = if (hardwareLower.startsWith("mt") && ramGB < 4.5) 1 else threshold
                        // The system low-memory flag alone is also enough to mark the device low.
                        DeviceFlags.lowPerformance = isLowMemory || mTekThreshold == 1
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                DeviceFlags.checked = true
            }
        }
        return if (DeviceFlags.lowPerformance) PerformanceTier.LOW else PerformanceTier.MEDIUM
    }

    fun cacheEntry(clazz1: Class<*>, clazz2: Class<*>, clazz3: Class<*>, list: List<*>) {
        // scope must be the ArrayMap from the type-14 constructor; the same three classes in the
        // same order replace any list stored earlier.
        val map = scope as ArrayMap<MultiClassKey, List<*>>
        synchronized(map) {
            map.put(MultiClassKey(clazz1, clazz2, clazz3), list)
            return
        }
    }

    fun buildContentUri(path: String): Uri {
        return Uri.Builder()
            .scheme("content")
            .authority((scope as ProviderInfo).authority)
            .appendPath(path)
            .build()
    }

    /**
     * Decrements the waiter count of the entry for safeKey, and when it reaches zero removes the
     * entry from the map and pools it; releasing a key that has no entry fails at the
     * precondition.
     */
    fun releaseLock(safeKey: String) {
        val lock: LockEntry
        synchronized (this) {
            val locks = activity as HashMap<String, LockEntry>
            val entry = locks[safeKey]
            Preconditions.checkNotNull(entry, "Argument must not be null")
            lock = entry as LockEntry
            val threadCount = lock.interestedThreads
            // A count of 2 drops to 1 and the entry stays; a count of 1 drops to 0 and the entry
            // is removed; a count of 0 means the lock is not held and throws.
            if (threadCount >= 1) {
                val remaining = threadCount - 1
                lock.interestedThreads = remaining
                if (remaining == 0) {
                    val removed = locks.remove(safeKey) as LockEntry
                    if (removed != lock) {
                        throw IllegalStateException("Removed the wrong lock, expected to remove: $lock, but actually removed: $removed, safeKey: $safeKey")
                    }
                    // The removed entry goes back to the pool in scope only after the identity check
                    // above passes.
                    val pool = scope as java.util.ArrayDeque<Any>
                    pool.offer(removed)
                }
            } else {
                throw IllegalStateException("Cannot release a lock that is not held, safeKey: $safeKey, interestedThreads: ${lock.interestedThreads}")
            }
        }
        // Unlocking happens after the monitor on this is released, using the entry captured inside
        // the block even if it was just pooled.
        lock.lock.unlock()
    }

    /**
     * Builds 12 tones. Index 0 is 99 and index 1 is 95, both with the chroma capped at 40. Indices
     * 2 to 11 follow 100 - (i - 1) * 10, giving 90, 80, down to 0, except index 6, which uses 49.6
     * instead of 50.
     */
    fun getTonalPalette(inputColor: Cam16): ArrayList<Int> {
        // Hue comes from the HueProvider in activity and chroma from the ChromaProvider in scope.
        val hue = (activity as HueProvider).hue(inputColor)
        val chroma = (scope as ChromaProvider).chroma(inputColor)
        val normHue = hue.toFloat()
        val normChroma = chroma.toFloat()

        val preferredColors = IntArray(12)
        // With a chroma of 60, these two tones use 40, while indices 2 to 11 keep the full 60.
        preferredColors[0] = Hct.from(normHue.toDouble(), Math.min(40.0f, normChroma).toDouble(), 99.0).toInt()
        preferredColors[1] = Hct.from(normHue.toDouble(), Math.min(40.0f, normChroma).toDouble(), 95.0).toInt()

        for (i in 2 until 12) {
            // Index 6 would give 100 - 5 * 10 = 50 from the formula, which is why it is matched
            // first.
            val tone = when (i.toFloat()) {
                6.0f -> 49.6f
                else -> (100 - (i - 1) * 10).toFloat()
            }
            preferredColors[i] = Hct.from(normHue.toDouble(), normChroma.toDouble(), tone.toDouble()).toInt()
        }
        // Each entry is the packed color int produced by Hct.toInt.
        return preferredColors.toCollection(ArrayList())
    }

    /**
     * Calling getPerformanceMode here may also store the detected tier in scope when the
     * preference is 0.
     */
    fun isAllowedForTier(urlString: String): Boolean {
        val tier = getPerformanceMode()
        val tiers = TierFeatureSets.lowSet
        val multiHandler = ListenerRegistry.multiHandler
        tier.toString()
        multiHandler.javaClass
        val arr = arrayOfNulls<Any>(0)
        MultiHandler.logWarn(*arr)

        // The branch depends on the ordinal order of PerformanceTier constants: 2 checks highSet,
        // 1 mediumSet and 0 lowSet, so reordering the enum changes which set is used.
        return when (tier.ordinal) {
            2 -> TierFeatureSets.highSet.contains(urlString)
            1 -> TierFeatureSets.mediumSet.contains(urlString)
            0 -> TierFeatureSets.lowSet.contains(urlString)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    companion object {
        @JvmField
        var instance: LauncherHelper? = null
        @JvmField
        var secondaryInstance: LauncherHelper? = null

        /**
         * Returns null on malformed JSON, on a mask_name of none or empty, or when no drawable has
         * that name. Missing numeric fields come back from optDouble as NaN and are copied as is.
         */
        @JvmStatic
        fun parseIconMask(context: Context, jsonString: String): IconMaskOption? {
            try {
                val json = JSONObject(jsonString)
                val maskName = json.optString("mask_name")
                val scale = json.optDouble("mask_scale").toFloat()
                val offsetX = json.optDouble("mask_offsetX").toFloat()
                val offsetY = json.optDouble("mask_offsetY").toFloat()
                val packageName = context.getPackageName()
                // getIdentifier returns 0 for an unknown name, which the check below turns into
                // null.
                val identifier = context.getResources().getIdentifier(maskName, "drawable", packageName)
                if (!TextUtils.equals("none", maskName) && !TextUtils.isEmpty(maskName)) {
                    if (identifier != 0) {
                        val option = IconMaskOption(maskName, identifier, maskName)
                        option.scale = scale
                        option.offsetX = offsetX
                        option.offsetY = offsetY
                        return option
                    } else {
                        return null
                    }
                } else {
                    return null
                }
            } catch (e: JSONException) {
                return null
            }

        }

        /**
         * Created with the no-argument constructor on first access, so both slots start null.
         */
        @JvmStatic
        val sharedInstance: LauncherHelper?
            get() {
                if (instance == null) {
                    instance = LauncherHelper()
                }
                return instance
            }
    }

    /**
     * scope must hold the PurchaseHolder and activity the ProductState. An empty product list
     * reports the error and broadcasts a failure carrying the holder's key; otherwise only the
     * first product is launched.
     */
    override fun onProductDetailsResponse(
        result: com.android.billingclient.api.BillingResult,
        details: MutableList<com.android.billingclient.api.ProductDetails>
    ) {
        val responseCode = result.responseCode
        val isEmpty = details.isEmpty()
        val holder = scope as PurchaseHolder
        if (isEmpty) {
            PurchaseFlow.handleError(holder.flow, result)
            val failedFlow = holder.flow
            // The action string is the context's class name joined with a fixed suffix, and the
            // intent is limited to one package.
            val failIntent = Intent(failedFlow.context.javaClass.name + "com.model.x.launcher.SEND_PURCHASE_FAIL_INTENT").setPackage("com.model.x.launcher")
            failIntent.putExtra("key", holder.key)
            failedFlow.context.sendBroadcast(failIntent)
            return
        } else {
            val first = details[0]
            val productList = ArrayList<Any?>()
            val paramsBuilder = LayerPairHolder(3, false)
            val productDetails = first as com.android.billingclient.api.ProductDetails
            paramsBuilder.setDetails(productDetails)
            // For subscriptions, only the first offer's token is used, and an empty token throws;
            // with no offers, no token is set.
            if (TextUtils.equals("subs", productDetails.productType)) {
                val offers = productDetails.subscriptionOfferDetails
                if (!ListUtils.isEmpty(offers)) {
                    val offerToken = offers!![0].offerToken
                    if (TextUtils.isEmpty(offerToken)) {
                        throw IllegalArgumentException("offerToken can not be empty")
                    } else {
                        paramsBuilder.offerToken = offerToken
                    }
                }
            }
            productList.add(paramsBuilder.build())
            val billingParams = (activity as ProductState).apply { items = ArrayList(productList) }.toBillingParams()
            val launchFlow = holder.flow
            val launchBillingFlow = launchFlow.billingClient.launchBillingFlow(launchFlow.context, billingParams)
            val launchResponseCode = launchBillingFlow.responseCode
            val purchaseFlow = holder.flow
            // This event is logged whether or not the launch succeeded; the response code is
            // checked only afterwards.
            Preconditions.logEvent(purchaseFlow.context, "click_pay_show_gpui_success")
            PurchaseFlow.handleResult(purchaseFlow, launchBillingFlow)
            // Any code other than 0 (OK in the billing library) sends the same failure broadcast
            // as the empty-list case.
            if (launchBillingFlow.responseCode != 0) {
                val failIntent = Intent(purchaseFlow.context.javaClass.name + "com.model.x.launcher.SEND_PURCHASE_FAIL_INTENT").setPackage("com.model.x.launcher")
                failIntent.putExtra("key", holder.key)
                purchaseFlow.context.sendBroadcast(failIntent)
            }
            return
        }

    }

    /**
     * Callbacks for a request that has since moved to another holder are dropped by comparing
     * identity, not equality.
     */
    override fun onResult(data: Any?) {
        val request = scope as LoadRequest
        val holder = activity as RequestHolder
        val requestHolder = request.requestHolder
        if (requestHolder == null || requestHolder !== holder) {
            return
        }
        val checker = request.engine.checker
        // Null data or a key the checker will not cache is delivered at once; otherwise the data
        // is kept as pendingResult and the callback is only told it is ready.
        if (data == null || !checker.shouldCache(holder.key.computeHash())) {
            val signature = holder.signature
            val dataKey = holder.key
            val computeHash = dataKey.computeHash()
            val requestOptions = request.requestOptions
            request.callback.notifyResult(signature, data, dataKey, computeHash, requestOptions)
        } else {
            request.pendingResult = data
            request.callback.notifyReady()
        }
    }

    /**
     * Uses the same stale-holder check as onResult before reporting the failure with the holder's
     * key and its hash.
     */
    override fun onLoadFailed(error: Exception) {
        val request = scope as LoadRequest
        val holder = activity as RequestHolder
        val requestHolder = request.requestHolder
        if (requestHolder == null || requestHolder !== holder) {
            return
        }

        val requestOptions = request.requestOptions
        val dataKey = holder.key
        val computeHash = dataKey.computeHash()
        request.callback.notifyFailed(requestOptions, error, dataKey, computeHash)

    }

    /**
     * Wraps the bitmap in a drawable using the target view's resources and hands it to the
     * Transition kept in activity, returning that transition's answer.
     */
    override fun transition(data: Any?, requestInfo: ViewAdapter): Boolean {
        val drawable = BitmapDrawable(requestInfo.view.resources, data as Bitmap?)
        return (activity as Transition<Any?>).transition(drawable, requestInfo)
    }

    /**
     * view must not be null, and the haptic feedback runs before the click is tracked with the
     * ClickTracker in scope and the Context in activity.
     */
    override fun onComplete(view: RippleView?) {
        view!!.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        ClickTracker.track(scope as ClickTracker, activity as Context)
    }
}
