package com.jallevia.launcher.dialog

import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.model.x.launcher.R
import com.jallevia.launcher.AppInfo
import com.jallevia.launcher.BubbleTextView
import com.jallevia.launcher.CellLayout
import com.jallevia.launcher.FolderIcon
import com.jallevia.launcher.FolderInfo
import com.jallevia.launcher.IconCache
import com.jallevia.launcher.ItemInfo
import com.jallevia.launcher.Launcher
import com.jallevia.launcher.LauncherModel
import com.jallevia.launcher.LauncherUtils
import com.jallevia.launcher.ShortcutInfo
import com.jallevia.launcher.Utilities
import com.jallevia.launcher.compat.UserHandleCompat
import com.jallevia.launcher.databinding.ColorIconEditTabLayoutBinding
import com.jallevia.launcher.setting.data.SettingData
import com.jallevia.widget.OSBasicWidget

import iconshape.ShapeSerializer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import prefs.PrefHelper

/**
 * Bottom sheet for choosing icon colours, colour config, shapes and stickers. It previews the
 * choice on the hotseat and the current workspace page, and applies selectedCache to the launcher
 * on dismiss. Coroutines run in MainScope.
 */
class ColorIconEditBottomDialogFragment(val launcher: Launcher) : BottomSheetDialogFragment(R.layout.color_icon_edit_tab_layout), CoroutineScope by MainScope() {

    lateinit var binding: ColorIconEditTabLayoutBinding

    var colorCallback: ColorPickerHubCallback? = null

    var colorIconCheckButtonId = 0

    lateinit var colorCache: IconCache

    var selectedCache: IconCache? = null

    lateinit var defaultCache: IconCache

    private val itemViews = ArrayList<BubbleTextView>()

    private val itemFolder = ArrayList<FolderIcon>()

    private val itemWidgets = ArrayList<View>()

    val items = ArrayList<ItemInfo>()

    val itemViewMap = HashMap<ItemInfo, View>()

    var refreshLing = false

    var selectColor = -50384

    val colorConfigOptions: List<ColorOption>
        get() = listOf(
            ColorOption(1005, "Unicolor", R.drawable.color_icon_edit_unicolor),
            ColorOption(1006, "Adjacent", R.drawable.color_icon_edit_adjacent_color),
            ColorOption(1007, "Invert", R.drawable.color_icon_edit_invert_color)
        )

    val colorOptions: List<ColorOption>
        get() = listOf(
            ColorOption(1001, "Default", R.drawable.color_icon_edit_default),
            ColorOption(1002, "ColorIcon", R.drawable.color_icon_edit_color_icon),
            ColorOption(1003, "Dark", R.drawable.color_icon_edit_dark),
            ColorOption(1004, "BlackWhite", R.drawable.color_icon_edit_blackwhite),
            ColorOption(1008, "Colorful", R.drawable.color_icon_edit_colorful),
            ColorOption(1009, "Fresh", R.drawable.color_icon_edit_fresh),
            ColorOption(1010, "Rainbow", R.drawable.color_icon_edit_rainbow),
            ColorOption(1011, "Macaron", R.drawable.color_icon_edit_macaron),
            ColorOption(1012, "Morandi", R.drawable.color_icon_edit_morandi),
            ColorOption(1013, "Mondrian", R.drawable.color_icon_edit_mondrian_1),
            ColorOption(1014, "Ukiyoe", R.drawable.color_icon_edit_ukiyoe),
            ColorOption(1015, "DunHuang", R.drawable.color_icon_edit_dunhuang),
            ColorOption(1016, "The Starry Night", R.drawable.color_icon_edit_fangao_1),
            ColorOption(1017, "Plain near Auvers", R.drawable.color_icon_edit_fangao_2),
            ColorOption(1018, "Old Vineyard", R.drawable.color_icon_edit_fangao_3),
            ColorOption(1019, "Red Poppies", R.drawable.color_icon_edit_fangao_4),
            ColorOption(1020, "Embrace", R.drawable.color_icon_edit_bijiasuo_1),
            ColorOption(1021, "Musketeer", R.drawable.color_icon_edit_bijiasuo_2),
            ColorOption(1022, "The Aubade", R.drawable.color_icon_edit_bijiasuo_3),
            ColorOption(1023, "Danae", R.drawable.color_icon_edit_bijiasuo_4),
            ColorOption(1024, "Apollo", R.drawable.color_icon_edit_bijiasuo_5),
            ColorOption(1025, "La gerbe", R.drawable.color_icon_edit_bijiasuo_6),
            ColorOption(1026, "King's Sadness", R.drawable.color_icon_edit_bijiasuo_7),
            ColorOption(1027, "Beasts of Sea", R.drawable.color_icon_edit_bijiasuo_8),
            ColorOption(1028, "Riders on Beach", R.drawable.color_icon_edit_bijiasuo_9)
        )

    private val tabConfig: List<Pair<Int, String>>
        get() {
            // Tab sets differ by package and by IS_S10_LAUNCHER. The first value of each pair is
            // the id that createFragment maps to a page.
            return if (context?.packageName == "com.one.s20.launcher") {
                listOf(
                    Pair(1, "Color config"),
                    Pair(2, "Shape"),
                    Pair(3, "Stickers")
                )
            } else if (Utilities.IS_S10_LAUNCHER) {
                listOf(
                    Pair(0, "Color"),
                    Pair(1, "Color config"),
                    Pair(2, "Shape")
                )
            } else listOf(
                Pair(0, "Color"),
                Pair(1, "Color config"),
                Pair(2, "Shape"),
                Pair(3, "Stickers")
            )
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.TransportBottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A transparent background and zero dim keep the workspace preview visible behind the
        // sheet.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.setDimAmount(0f)

        val defaultPack = if (TextUtils.equals("com.model.x.launcher", "com.one.s20.launcher")) {
            "com.one.s20.launcher.s8.unity"
        } else {
            if (Utilities.IS_S10_LAUNCHER)
                "com.model.x.launcher.s8.unity"
            else
                "com.model.x.launcher.ios"
        }

        val runtime = launcher

        defaultCache = IconCache(runtime, defaultPack)
        colorCache = IconCache(runtime, "com.model.x.launcher.wallpaper_adapter")
        colorCache.clearIconStroke()

        // Collect the hotseat and current workspace page items for the live preview
        val hotS = runtime.hotseat
        if (hotS != null) {
            for (i in 0 until hotS.curLayout.shortcutsAndWidgets.childCount) {
                val child = hotS.curLayout.shortcutsAndWidgets.getChildAt(i)
                if (child is BubbleTextView) {
                    itemViews.add(child)
                } else if (child is FolderIcon) {
                    itemFolder.add(child)
                }
                // Every child's tag is cast to ItemInfo, widgets included. The map lets the
                // preview find the view for each item later.
                items.add(child.tag as ItemInfo)
                itemViewMap[child.tag as ItemInfo] = child
            }
        }
        val layout = runtime.mWorkspace
        if (layout != null) {
            // Only the current page is previewed. The cast expects the workspace child at that
            // index to be a CellLayout.
            val cellLayout = layout.getChildAt(layout.getCurrentPage()) as CellLayout
            for (i in 0 until cellLayout.shortcutsAndWidgets.childCount) {
                val child = cellLayout.shortcutsAndWidgets.getChildAt(i)
                if (child is BubbleTextView) {
                    itemViews.add(child)
                } else if (child is FolderIcon) {
                    itemFolder.add(child)
                } else if (child is OSBasicWidget) {
                    itemWidgets.add(child)
                }
                items.add(child.tag as ItemInfo)
                itemViewMap[child.tag as ItemInfo] = child
            }
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The layout id passed to the superclass constructor makes super.onCreateView inflate it,
        // so the view is bound here rather than inflated again.
        binding = ColorIconEditTabLayoutBinding.bind(view!!)
        binding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            resources.getDimension(R.dimen.color_Icon_edit_layout_height).toInt()
        )
        val adapter = TabPagerAdapter(this)
        binding.viewPager.adapter = adapter
        // Swiping is off, so pages change only through the tabs.
        binding.viewPager.isUserInputEnabled = false
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = if (position < tabConfig.size) tabConfig[position].second else ""
        }.attach()
        return view
    }


    private class TabPagerAdapter(private val fragment: ColorIconEditBottomDialogFragment) :
        FragmentStateAdapter(fragment) {

        override fun createFragment(position: Int): Fragment {
            // In the S10 branch the position picks the fragment, which matches because that config
            // lists ids 0 to 2 in order.
            val key = fragment.tabConfig[position]
            if (fragment.context?.packageName == "com.one.s20.launcher") {
                return when (key.first) {
                    1 -> ColorConfigFragmentVvip()
                    2 -> IconShapeFragment()
                    3 -> StickerFragmentVvip()
                    else -> throw IllegalArgumentException()
                }
            } else if (Utilities.IS_S10_LAUNCHER) {
                when (position) {
                    0 -> return ChooseThemeFragmentV12()
                    1 -> return ColorConfigFragmentV20()
                    2 -> return IconShapeFragment()
                    else -> throw IllegalArgumentException()
                }
            } else {
                return when (key.first) {
                    0 -> ChooseThemeFragment()
                    1 -> ColorConfigFragment()
                    2 -> IconShapeFragment()
                    3 -> StickerFragment()
                    else -> throw IllegalArgumentException()
                }
            }
        }

        /**
         * tabConfig is rebuilt on each access, so the count always matches the current branch.
         */
        override fun getItemCount() = fragment.tabConfig.size
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val runtime = launcher
        runtime.dragLayer?.apply {
            // The drag layer returns to an untransformed state over 200 ms on every dismiss.
            setBackgroundDrawable(null)
            animate()
                .translationY(0f)
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(200)
                .start()
        }

        // With no selection nothing is saved or applied. The drag layer is restored first, so it
        // resets either way.
        val select = selectedCache ?: return
        SettingData.setThemePackageName(runtime, select.mThemePkgName)
        // The file name is cleared so the package name alone identifies the chosen theme.
        SettingData.setThemeFileName(runtime, "")

        var flag = false
        // Decorators, stroke and shape are written only for the wallpaper adapter theme with a
        // first colour scheme present. flag records that this branch ran.
        if (select.mThemePkgName == "com.model.x.launcher.wallpaper_adapter" && select.colorSchemes[0] != null) {
            runtime
                .getSharedPreferences(
                    "com.model.x.launcher.prefs",
                    Context.MODE_PRIVATE
                )
                .edit()
                .putString(
                    "theme_customization_overlay_packages",
                    IconCache.recoveryCustomCfg(select.colorSchemes)).commit()

            //icon decorators
            val array = JSONArray()
            val iconPackConfig = select.iconPackConfig
            if (!iconPackConfig?.decorators.isNullOrEmpty()) {
                val decorators = select.iconPackConfig?.decorators
                if (decorators != null) {
                    try {
                        decorators.forEach {
                            val cfg = JSONObject()
                            cfg.put("dec_name", it.decTitle)
                            cfg.put("dec_scale", it.decScale)
                            cfg.put("dec_offsetX", it.offsetX)
                            cfg.put("dec_offsetY", it.offsetY)
                            cfg.put("icon_dec_index", it.index)
                            cfg.put("icon_dec_res", it.iconMarkBean.toJson())
                            array.put(cfg)
                        }
                    } catch (e: JSONException) {

                    }
                }
            }

            //icon stroke
            runtime
                .getSharedPreferences(
                    "com.model.x.launcher.prefs",
                    Context.MODE_PRIVATE
                )
                .edit()
                .putString(
                    "theme_icon_stroke",
                    Gson().toJson(select.iconPackConfig?.iconStroke))
                .putString("theme_icon_decorator", array.toString()).commit()


            //icon shape
            var shapeValue: String? = ""
            // shapeValue starts as "" and every shape gets a trailing ";", so two shapes give
            // "s1;s2;". With no shapes list at all, null is stored instead of an empty string.
            val shapes = select.iconPackConfig?.shapes
            if (shapes != null) {
                for (shape in shapes) {
                    shapeValue = shapeValue + ShapeSerializer.serialize(shape) + ";"
                }
            } else {
                shapeValue = null
            }
            PrefHelper.getInstance(context).putString(PrefHelper.getPrefsName(context), "theme_icon_shape", shapeValue)
            flag = true
        }

        // The theme package is switched and the config updated before the cache is cleared and
        // flushed.
        runtime.model.mIconCache.apply {
            setThemePackage(select.mThemePkgName)
            setTempIconCache(false)
            updateIconConfig()
            clear()
            flush()
            mHadChangeTheme = true
            colorSchemes?.clear()
            updateColorAdapter()
        }

        // The walk runs on the IO dispatcher and only changes the icon fields on each ItemInfo.
        // Views are rebound afterwards on the UI thread, and invokeOnCompletion fires whether the
        // job finishes or throws. flag becomes isSelectCache, so resource icons take the colour
        // path only when the wallpaper adapter settings were saved above.
        launch(Dispatchers.IO) {
            val iconCache = launcher.model.mIconCache
            for (container in launcher.mWorkspace.getAllShortcutAndWidgetContainers()) {
                for (child in container.children) {
                    val info = child.tag
                    if (info is ItemInfo) {
                        applyIcon(info, iconCache, flag)
                    }
                }
            }
        }.invokeOnCompletion { refreshOnUiThread(this) }
    }

    fun updateTheme() {
        launch(Dispatchers.IO) {
            val cache = selectedCache ?: return@launch
            for (info in items) {
                // Identity with colorCache picks the colour path for resource icons: dominant
                // colour, mono substitute and iconHandle.
                applyIcon(info, cache, cache === colorCache)
            }
        }.invokeOnCompletion { handleThemeUpdateError(this, it) }
    }

    /**
     * Nothing is written to the bundle, and the superclass is not called either.
     */
    override fun onSaveInstanceState(outState: Bundle) {
    }

    interface ColorPickerHubCallback {
        fun invoke(customColor: String?)
    }

    class ColorOption(val id: Int, val name: String, val iconRes: Int)

    fun applyIcon(itemInfo: ItemInfo, cache: IconCache, isSelectCache: Boolean) {
        if (itemInfo is ShortcutInfo) {
            // Icons the user set individually are never replaced.
            if (itemInfo.customIcon) return
            // Without a resource name the icon comes from the cache by intent. Otherwise it is
            // loaded from the owning package's resources.
            if (itemInfo.iconResource == null || TextUtils.isEmpty(itemInfo.iconResource.resourceName)) {
                itemInfo.mIcon = cache.getIcon(itemInfo.intent, UserHandleCompat.myUserHandle())
            } else {
                val res =
                    launcher.packageManager.getResourcesForApplication(itemInfo.iconResource.packageName)
                var iconEntry: IconCache.CacheEntry? = IconCache.CacheEntry()
                var iconId = itemInfo.iconResource.resourceName
                var ress =
                    res.getIdentifier(iconId, "drawable", itemInfo.iconResource.packageName)
                var icons: Drawable?
                if (isSelectCache) {
                    icons =
                        cache.getFullResIcon(ress, itemInfo.iconResource.packageName)
                    if (icons is BitmapDrawable) {
                        // The dominant colour comes from the unsubstituted resource icon, before
                        // any mono replacement.
                        iconEntry!!.color = LauncherUtils.findDominantColorByHue(icons.bitmap)
                    }
                    // The prefix is stripped so the bare name matches the keys of
                    // wallAdapterResourceName.
                    var cutIconResourceName = itemInfo.iconResource.resourceName
                    cutIconResourceName = cutIconResourceName.replace(
                        "com.model.x.launcher:drawable/",
                        ""
                    )
                    val winnerWinsector = LauncherModel.wallAdapterResourceName[cutIconResourceName]
                    if (!winnerWinsector.isNullOrEmpty()) {
                        val winnerId = res.getIdentifier(
                            winnerWinsector,
                            "drawable",
                            itemInfo.iconResource.packageName
                        )
                        // getIdentifier returns 0 for an unknown name, so the original resource id
                        // is kept. iconId still takes the mapped name, and that name keys
                        // iconHandle below.
                        if (winnerId > 0) {
                            ress = winnerId
                            iconEntry!!.realMono = true
                        }
                        iconId = winnerWinsector
                    }
                }
                icons = cache.getFullResIcon(ress, itemInfo.iconResource.packageName)
                if (icons is BitmapDrawable) {
                    iconEntry!!.icon = icons.bitmap
                } else {
                    iconEntry!!.icon = Utilities.createIconBitmap(icons, launcher)
                }
                // For the selected cache the entry goes to cache.iconHandle, keyed by a
                // ComponentName built from iconId. Otherwise the bitmap is rebuilt with the
                // fragment's context, replacing the one set just above.
                if (isSelectCache) cache.iconHandle(
                    ComponentName(
                        "com.model.x.launcher",
                        iconId
                    ), iconEntry
                ) else iconEntry.icon =
                    Utilities.createIconBitmap(icons, context)
                itemInfo.mIcon = iconEntry.icon
            }
        } else if (itemInfo is AppInfo) {
            itemInfo.iconBitmap = cache.getIcon(itemInfo.intent, UserHandleCompat.myUserHandle())
        } else if (itemInfo is FolderInfo) {
            // Folder contents recurse with the same cache and flag.
            for (shortData in itemInfo.contents) {
                applyIcon(shortData, cache, isSelectCache)
            }
        }
    }


    companion object {

        /**
         * Rebinds preview views from selectedCache. Callers post it to the UI thread.
         */
        private fun applySelectedCache(host: ColorIconEditBottomDialogFragment) {
            for (info in host.items) {
                val view = host.itemViewMap[info]
                if (view is BubbleTextView) {
                    view.applyFromShortcutInfo(
                        info as ShortcutInfo,
                        host.selectedCache!!
                    )
                } else if (view is FolderIcon) {
                    host.applyFolderIcon(view)
                }
            }
        }

        /**
         * Every container is rebound from the model's icon cache, not from selectedCache, and then
         * the all apps view is refreshed.
         */
        private fun refreshWorkspaceIcons(runtime: ColorIconEditBottomDialogFragment) {
            val launcher = runtime.launcher

            for (container in runtime.launcher.mWorkspace.getAllShortcutAndWidgetContainers()) {
                for (child in container.children) {
                    if (child is BubbleTextView) {
                        child.applyFromShortcutInfo(
                            child.tag as ShortcutInfo,
                            launcher.model.mIconCache
                        )
                    } else if (child is FolderIcon) {
                        runtime.applyFolderIcon(child)
                    }
                }
            }

            launcher.refreshAllAppsView()
        }

        /**
         * A failure is only logged. The preview is rebound in either case.
         */
        private fun handleThemeUpdateError(runtime: ColorIconEditBottomDialogFragment, e: Throwable?) {
            if (e != null) {
                Log.e("ColorIconEditFragment", "updateTheme: ", e)
            }
            runtime.launcher.runOnUiThread { applySelectedCache(runtime) }
        }

        private fun refreshOnUiThread(runtime: ColorIconEditBottomDialogFragment) {
            runtime.launcher.runOnUiThread { refreshWorkspaceIcons(runtime) }
        }
    }

    private fun applyFolderIcon(icon: FolderIcon) {
        val folder = icon.folder
        if (folder != null) {
            // Folder pages are rebound from selectedCache. The preview background and
            // onItemsChanged then redraw the folder icon itself.
            for (view in (folder.getItemsInReadingOrder() ?: emptyList())) {
                (view as BubbleTextView).apply {
                    applyFromShortcutInfo(
                        tag as ShortcutInfo,
                        selectedCache!!
                    )
                }
            }
        }
        if (icon.mInfo != null) {
            icon.setPreviewBackground(icon.mInfo, false)
        }
        icon.onItemsChanged()
    }
}
