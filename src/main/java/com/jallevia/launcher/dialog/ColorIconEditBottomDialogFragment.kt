package com.jallevia.launcher.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.android.customization.model.decorator.IconDecOption
import com.android.customization.model.decorator.IconMarkBean
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.reflect.TypeToken
import com.lib.request.NodeBean
import com.lib.request.Request
import com.model.x.launcher.R
import com.jallevia.launcher.Launcher
import config.IconPackConfig
import keymap.LayoutKeyMapper
import java.lang.reflect.Type

class ColorIconEditBottomDialogFragment : DialogFragment() {
    companion object {
        const val TAG = "ColorIconEditBottomDialog"
        const val REQUEST_KEY = "request.icon.edit.shape.dialog"
    }

    lateinit var launcher: Launcher
    private lateinit var lastSelectTabId: String

    data class IconShapeOption(
        val name: String,
        @DrawableRes val drawableId: Int,
        val shapeType: String, // 形状类型标识
    )

    // 装饰分类数据类
    data class DecorationItem(
        val nodeBean: NodeBean<IconMarkBean>?,
        val dataIndex: Int, // 在data数组中的索引
        val resourcePath: String,
        val isNone: Boolean = false // 加入None类型
    )

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        /**
         * The fragment's context is expected to be a ContextThemeWrapper around the Launcher. Any
         * other host throws ClassCastException here. `launcher` is set here, before onCreateView
         * and colorCache read it.
         */
        launcher = (requireContext() as ContextThemeWrapper).baseContext as Launcher
        val dialog = Dialog(launcher)
        dialog.window?.let {
            // A transparent decor view lets the layout's own bottom-dialog background show. With
            // dimming cleared, the launcher behind stays undimmed.
            it.decorView.setBackgroundColor(Color.TRANSPARENT)
            it.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            val wlp = it.attributes
            // Anchored to the bottom edge at full width.
            wlp.gravity = Gravity.BOTTOM
            wlp.windowAnimations = R.style.DialogAnimationTheme
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes = wlp
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        val view: View = inflater.inflate(R.layout.dialog_color_icon_shape_edit, container, false)
        view.setBackgroundResource(R.drawable.next_native_bottom_dialog)
        // This must be read before initTabs. The mediator callback checks it to restore the shape
        // page.
        lastSelectTabId = launcher.prefs.colorIconShape

        // 初始化ViewPager2
        initViewPager(view)

        // 初始化TabLayout
        initTabs(view)

        // 默认选中第一个Tab
        selectTab(0)

        return view
    }

    private fun initViewPager(view: View) {
        val viewPager: ViewPager2 = view.findViewById(R.id.view_pager)
        viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL

        // 设置ViewPager的适配器
        viewPager.adapter = TabPagerAdapter(this@ColorIconEditBottomDialogFragment)
    }

    @SuppressLint("UseKtx")
    private fun initTabs(view: View) {
        val tabLayout: TabLayout = view.findViewById(R.id.tab_layout)
        val viewPager: ViewPager2 = view.findViewById(R.id.view_pager)

        // 均匀分配两个Tab
        tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        tabLayout.tabMode = TabLayout.MODE_FIXED

        // 创建两个Tab
        val decorationTab = tabLayout.newTab().apply {
            text = getString(R.string.icon_shape_edit_tab_decoration_title)
        }

        val shapeTab = tabLayout.newTab().apply {
            text = getString(R.string.icon_shape_edit_tab_shape_title)
        }

        // 添加Tab
        tabLayout.addTab(decorationTab)
        tabLayout.addTab(shapeTab)

        // 关联TabLayout和ViewPager
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = when (position) {
                0 -> getString(R.string.icon_shape_edit_tab_decoration_title)
                1 -> getString(R.string.icon_shape_edit_tab_shape_title)
                else -> ""
            }
            // Styling uses whichever tab is selected while the tabs are being created.
            updateTabsStyle(tabLayout)
            // The mediator's tab callback runs once per position on attach. When the saved page is
            // the shape page, the pager jumps to position 1 while tab 0 is being set up. The
            // string must match the one written in onPageSelected.
            if (lastSelectTabId == "ShapeViewHolder" && position == 0) {
                viewPager.currentItem = 1
            }
        }.attach()

        // 监听页面切换
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateTabsStyle(tabLayout)
                selectTab(position)
                // The chosen page is stored as the holder class name: 0 maps to
                // "DecorationViewHolder", any other position to "ShapeViewHolder". The check in
                // the mediator callback compares against this exact text.
                lastSelectTabId = tabLayout.selectedTabPosition.let { if (it == 0) "DecorationViewHolder" else "ShapeViewHolder" }
                launcher.putPref(Config.THEME_PREF_KEY_COLOR_ICON_SHAPE, lastSelectTabId).apply()
            }
        })
    }

    private fun updateTabsStyle(tabLayout: TabLayout) {
        val selectedPosition = tabLayout.selectedTabPosition

        for (i in 0 until tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(i) ?: continue
            // This assumes child 1 of the tab view is its TextView. A different tab layout makes
            // this cast throw.
            val textView = tab.view.getChildAt(1) as TextView

            textView.apply {
                if (i == selectedPosition) {
                    setTypeface(null, Typeface.BOLD)
                    setTextColor(Color.CYAN)
                } else {
                    setTypeface(null, Typeface.NORMAL)
                    setTextColor(Color.WHITE)
                }
            }
        }
    }

    private fun selectTab(position: Int) {
        // 可以在这里添加选中状态的额外样式设置
    }

    // ViewPager的适配器
    private class TabPagerAdapter(
        private val fragment: ColorIconEditBottomDialogFragment,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * The count must match the two tabs built in initTabs.
         */
        override fun getItemCount(): Int = 2

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return when (viewType) {
                0 -> DecorationViewHolder(fragment, inflater.inflate(R.layout.tab_decoration_page, parent, false))
                1 -> ShapeViewHolder(fragment, inflater.inflate(R.layout.tab_shape_page, parent, false))
                else -> throw IllegalArgumentException("Unknown viewType: $viewType")
            }
        }

        /**
         * Each holder loads its content in init, so nothing is refreshed when a holder is rebound.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // 初始化已经在ViewHolder的构造函数中完成
        }

        /**
         * The view type is the position, so page 0 always gets the decoration holder and page 1
         * the shape holder. Any other position throws in onCreateViewHolder.
         */
        override fun getItemViewType(position: Int): Int {
            return position
        }
    }

    // 装饰页面的ViewHolder
    private class DecorationViewHolder(
        private val fragment: ColorIconEditBottomDialogFragment,
        view: View,
    ) :
        RecyclerView.ViewHolder(view) {
        private val recyclerView: RecyclerView = view.findViewById(R.id.decoration_recycler_view)
        private val progressBar: ProgressBar = view.findViewById(R.id.progress_bar)
        private lateinit var decorationAdapter: DecorationAdapter

        init {
            // Four columns, the same as the shape grid.
            recyclerView.layoutManager = GridLayoutManager(view.context, 4)
            progressBar.visibility = View.VISIBLE
            // The element type is passed separately so the node resources can be parsed as
            // IconMarkBean.
            val type: Type = TypeToken.get(IconMarkBean::class.java).type
            Request.requestNodes(
                fragment.launcher,
                "https://res.decorations.example/icondec",
                "themed_icon",
                "themed_icon",
                object : Request.Callback<IconMarkBean> {
                    override fun onResult(nodeBeanList: ArrayList<NodeBean<IconMarkBean>>) {
                        // Results are applied through runOnUiThread, so the view changes run on
                        // the UI thread whichever thread delivers the callback.
                        fragment.launcher.runOnUiThread {
                            progressBar.visibility = View.GONE
                            decorationAdapter = DecorationAdapter(fragment, nodeBeanList) { item ->
                                onDecorationSelected(this@DecorationViewHolder, item)
                            }
                            recyclerView.adapter = decorationAdapter
                        }
                    }

                    override fun onMessage(errorMsg: String) {
                        LayoutKeyMapper.map(errorMsg)
                    }

                    // On failure only the spinner is hidden. No adapter is set, so the grid stays
                    // empty.
                    override fun onFail(throwable: Throwable) {
                        fragment.launcher.runOnUiThread {
                            progressBar.visibility = View.GONE
                        }
                    }

                    // An upgrade replaces the adapter the same way as a normal result. Any
                    // highlighted decoration is reset to none.
                    override fun onUpgrade(nodeBeanList: ArrayList<NodeBean<IconMarkBean>>) {
                        fragment.launcher.runOnUiThread {
                            progressBar.visibility = View.GONE
                            decorationAdapter = DecorationAdapter(fragment, nodeBeanList) { item ->
                                onDecorationSelected(this@DecorationViewHolder, item)
                            }
                            recyclerView.adapter = decorationAdapter
                        }
                    }
                },
                type
            )
        }

        companion object {
            fun onDecorationSelected(
                holder: DecorationViewHolder,
                item: DecorationItem,
            ) {
                // Without an icon pack config the pick is dropped and no theme update runs.
                val iconPackConfig = holder.fragment.colorCache.iconPackConfig ?: return

                if (item.isNone) {
                    // 清除所有装饰
                    iconPackConfig.decOptions = mutableListOf()
                } else {
                    // 创建装饰选项
                    val decOption = IconDecOption().apply {
                        // apply writes previewUrl onto the node bean's own resources object, not
                        // onto a fresh one.
                        iconMarkBean = item.nodeBean?.resources?.apply {
                            previewUrl = item.nodeBean.preview
                        }
                        decTitle = item.nodeBean?.name.orEmpty()
                        index = item.dataIndex
                    }

                    // 确保 mark 列表存在且只包含新选中的装饰
                    iconPackConfig.decOptions = mutableListOf(decOption)
                }
                // As with shape selection, the first source to set this id wins. Later picks leave
                // it alone.
                if (holder.fragment.colorIconCheckButtonId == 0) {
                    holder.fragment.colorIconCheckButtonId = 1003
                }
                holder.fragment.updateTheme()
            }
        }
    }

    private class DecorationAdapter(
        private val fragment: ColorIconEditBottomDialogFragment,
        data: ArrayList<NodeBean<IconMarkBean>>,
        val onDecorationClick: (DecorationItem) -> Unit,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * -1 means no row is highlighted, including None, until the user taps one.
         */
        var selectedPosition = -1

        // 将原始数据转换为扁平化列表
        val flattenedItems: ArrayList<DecorationItem> = data
            .flatMap { bean ->
                bean.resources.data.mapIndexed { index, url ->
                    DecorationItem(bean, index, url)
                }
            }
            .toCollection(ArrayList())
            .apply {
                // 添加None选项
                this.add(
                    0,
                    DecorationItem(
                        nodeBean = null,
                        dataIndex = -1,
                        resourcePath = "",
                        isNone = true
                    )
                )
            }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_decoration_option, parent, false)
            return DecorationViewHolder(this, view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val holder1 = holder as DecorationViewHolder
            holder1.bind(flattenedItems[position], position == selectedPosition)
        }

        override fun getItemCount() = flattenedItems.size

        class DecorationViewHolder(
            adapter: DecorationAdapter,
            view: View,
        ) : RecyclerView.ViewHolder(view) {

            init {
                view.setOnClickListener {
                    // bindingAdapterPosition is NO_POSITION while the row is being removed or
                    // relaid out. Such taps are ignored.
                    val clickedPosition = bindingAdapterPosition
                    if (clickedPosition != RecyclerView.NO_POSITION) {
                        adapter.selectedPosition = clickedPosition
                        // Every row is rebound so the old highlight clears. Unlike shapes, tapping
                        // the already selected decoration fires the callback again.
                        adapter.notifyDataSetChanged()
                        adapter.onDecorationClick.invoke(adapter.flattenedItems[clickedPosition])
                    }
                }
            }

            fun bind(item: DecorationItem, isSelected: Boolean) {
                itemView.isSelected = isSelected
            }
        }
    }

    // 形状选择的ViewHolder
    private class ShapeViewHolder(
        private val fragment: ColorIconEditBottomDialogFragment,
        view: View,
    ) : RecyclerView.ViewHolder(view) {

        init {
            // The list order is the grid order. shapeType values are compared with
            // launcher.prefs.iconShapeOverride in handleShapeSelection, so they must match the
            // stored values. The two flower shapes share one title string and differ only by
            // drawable and type.
            val recyclerView: RecyclerView = view.findViewById(R.id.shape_recycler_view)
            recyclerView.layoutManager = GridLayoutManager(view.context, 4)

            // 准备形状选项数据
            val shapeOptions = ArrayList<IconShapeOption>().apply {
                add(
                    IconShapeOption(
                        fragment.getString(R.string.icon_shape_squircle),
                        R.drawable.icon_shape_edit_shape_square_round,
                        "squircle"
                    )
                )
                add(
                    IconShapeOption(
                        fragment.getString(R.string.icon_shape_square_small_corners),
                        R.drawable.icon_shape_edit_square_small_round,
                        "square_small_corner"
                    )
                )
                add(
                    IconShapeOption(
                        fragment.getString(R.string.icon_shape_rounded_square),
                        R.drawable.icon_shape_edit_shape_round_square,
                        "round_square"
                    )
                )
                add(
                    IconShapeOption(
                        fragment.getString(R.string.icon_shape_round),
                        R.drawable.icon_shape_edit_shape_circle,
                        "circle"
                    )
                )
                add(
                    IconShapeOption(
                        fragment.getString(R.string.icon_shape_teardrop),
                        R.drawable.icon_shape_edit_shape_teardrop,
                        "teardrop"
                    )
                )
                add(
                    IconShapeOption(
                        fragment.getString(R.string.icon_shape_hexagon),
                        R.drawable.icon_shape_edit_shape_hexagon,
                        "hexagon"
                    )
                )
                add(
                    IconShapeOption(
                        fragment.getString(R.string.icon_shape_stamp),
                        R.drawable.icon_shape_edit_shape_stamp,
                        "stamp"
                    )
                )
                add(
                    IconShapeOption(
                        fragment.getString(R.string.icon_shape_octagon),
                        R.drawable.icon_shape_edit_shape_octagon,
                        "octagon"
                    )
                )
                add(
                    IconShapeOption(
                        fragment.getString(R.string.icon_shape_heart),
                        R.drawable.icon_shape_edit_shape_heart,
                        "heart"
                    )
                )
                add(
                    IconShapeOption(
                        fragment.getString(R.string.icon_shape_3),
                        R.drawable.icon_shape_edit_shape_3,
                        "shape3"
                    )
                )
                add(
                    IconShapeOption(
                        fragment.getString(R.string.icon_shape_7),
                        R.drawable.icon_shape_edit_shape_7,
                        "shape7"
                    )
                )
                add(
                    IconShapeOption(
                        fragment.getString(R.string.icon_shape_15),
                        R.drawable.icon_shape_edit_shape_15,
                        "shape15"
                    )
                )
                add(
                    IconShapeOption(
                        fragment.getString(R.string.icon_shape_4),
                        R.drawable.icon_shape_edit_shape_4,
                        "shape4"
                    )
                )
                add(
                    IconShapeOption(
                        fragment.getString(R.string.icon_shape_12),
                        R.drawable.icon_shape_edit_shape_12,
                        "shape12"
                    )
                )
                add(
                    IconShapeOption(
                        fragment.getString(R.string.icon_shape_amber),
                        R.drawable.icon_shape_edit_shape_amber,
                        "amber"
                    )
                )
                add(
                    IconShapeOption(
                        fragment.getString(R.string.icon_shape_hive),
                        R.drawable.icon_shape_edit_shape_hive,
                        "hive"
                    )
                )
                add(
                    IconShapeOption(
                        fragment.getString(R.string.icon_shape_round_pentagon),
                        R.drawable.icon_shape_edit_shape_round_pentagon,
                        "round_pentagon"
                    )
                )
                add(
                    IconShapeOption(
                        fragment.getString(R.string.icon_shape_8),
                        R.drawable.icon_shape_edit_shape_8,
                        "shape8"
                    )
                )
                add(
                    IconShapeOption(
                        fragment.getString(R.string.icon_shape_star),
                        R.drawable.icon_shape_edit_shape_star,
                        "star"
                    )
                )
                add(
                    IconShapeOption(
                        fragment.getString(R.string.icon_shape_flower_title),
                        R.drawable.ic_adaptive_shape_flower_7,
                        "flower_7"
                    )
                )
                add(
                    IconShapeOption(
                        fragment.getString(R.string.icon_shape_flower_title),
                        R.drawable.ic_adaptive_shape_flower_8,
                        "flower_8"
                    )
                )
                add(
                    IconShapeOption(
                        fragment.getString(R.string.icon_shape_lemon),
                        R.drawable.ic_adaptive_shape_lemon,
                        "lemon"
                    )
                )
                add(
                    IconShapeOption(
                        fragment.getString(R.string.icon_shape_round_rectangle),
                        R.drawable.ic_adaptive_shape_round_rectangle,
                        "round_rectangle"
                    )
                )
                add(
                    IconShapeOption(
                        fragment.getString(R.string.icon_shape_apple),
                        R.drawable.ic_adaptive_shape_apple,
                        "apple"
                    )
                )
            }

            // 设置适配器并处理点击事件
            recyclerView.adapter = ShapeAdapter(fragment, shapeOptions, fragment::handleShapeSelection)
        }
    }

    // 形状选择的适配器
    private class ShapeAdapter(
        private val fragment: ColorIconEditBottomDialogFragment,
        private val shapes: ArrayList<IconShapeOption>,
        private val onShapeClick: (IconShapeOption) -> Unit,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        var selectedPosition = -1

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_shape_option, parent, false)
            return ShapeViewHolder(this, view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val holder1 = holder as ShapeViewHolder
            holder1.bind(shapes[position], position == selectedPosition)
        }

        override fun getItemCount() = shapes.size

        private class ShapeViewHolder(
            adapter: ShapeAdapter,
            view: View,
        ) : RecyclerView.ViewHolder(view) {
            private val shapeIcon: ImageView = view.findViewById(R.id.shape_icon)

            init {
                view.setOnClickListener {
                    val clickedPosition = bindingAdapterPosition
                    // A tap on the shape that is already highlighted does nothing.
                    if (clickedPosition != RecyclerView.NO_POSITION && adapter.selectedPosition != clickedPosition) {
                        adapter.selectedPosition = clickedPosition
                        // Rebinds all rows so only the new position shows as selected.
                        adapter.notifyItemRangeChanged(0, adapter.shapes.size)
                        adapter.onShapeClick.invoke(adapter.shapes[clickedPosition])
                    }
                }
            }

            fun bind(shape: IconShapeOption, isSelected: Boolean) {
                shapeIcon.setImageResource(shape.drawableId)
                shapeIcon.isSelected = isSelected
            }
        }
    }

    // 处理形状选择的方法
    private lateinit var selectedShapeId: String

    private fun handleShapeSelection(option: IconShapeOption) {
        // selectedShapeId is unset until the first pick. Checking isInitialized avoids an
        // UninitializedPropertyAccessException.
        if (this::selectedShapeId.isInitialized) {
            if (selectedShapeId == option.shapeType) return
        }
        selectedShapeId = option.shapeType
        // selectedShapeId is already updated above, so picking the shape that is already stored is
        // remembered without a theme refresh.
        val iconPrefChanged = !launcher.prefs.iconShapeOverride.equals(option.shapeType)
        if (!iconPrefChanged) return
        // Only the first change sets the button id. A later decoration pick keeps this value, and
        // the reverse also holds.
        if (colorIconCheckButtonId == 0) {
            colorIconCheckButtonId = R.id.icon_shape_edit_tab_shape_title
        }
        updateTheme()
    }

    /**
     * 0 means no edit source has been recorded yet.
     */
    var colorIconCheckButtonId: Int = 0

    companion object {
        // 全局静态缓存，记录当前选择的颜色ICON设置
        data class ColorIconThemeCache(
            var iconPackConfig: IconPackConfig? = null,
            var tabDecoration: Boolean = false,
            var tabColorIcon: Boolean = false,
            var tabShape: Boolean = false,
            var defaultGroupBg: Boolean = false,
            var useGroupSameColor: Boolean = false,
            var groupIsWhite: Boolean = true,
            var groupAdaptive: Boolean = false,
            var selectedBgId: String = "",
            var themedIconAdaptation: Boolean = false,
            var systemTheme: LauncherMonetTheme? = null,
            var replaceIcon: Boolean = false,
            var themedType: Int? = null,
            var usePicBg: String? = null,
            var launcherID: String? = null,
            var handlingId: String? = null,
            var colorAvailable: Boolean? = null,
            var selectedBgIdFg: String? = null,
            var selectedBgIdKey: String? = null,
            var selectedDecIdAdaptation: String? = null,
            var selectedShapeId: String? = null
        )

        /**
         * Kept in the companion so entries survive across dialog instances, keyed by
         * launcher.enabledFlag.
         */
        val globalColorIconThemeCacheMap = HashMap<Int, ColorIconThemeCache>()

        /**
         * Copies every cached setting from `from` onto `to`, but keeps the iconPackConfig already
         * held for `to`. If `from` has no entry, nothing changes. If `to` has none yet, its
         * iconPackConfig ends up null.
         */
        fun copySelectedResolvedIconTheme(from: Int, to: Int) {
            globalColorIconThemeCacheMap[to] = globalColorIconThemeCacheMap[from]?.copy(
                iconPackConfig = globalColorIconThemeCacheMap[to]?.iconPackConfig
            ) ?: return
        }
    }

    /**
     * getOrPut builds the entry only once per launcher.enabledFlag. Later reads return that same
     * instance, so launcher values that change afterwards are not picked up here. Edits through
     * colorCache persist in the static map after the dialog closes.
     */
    val colorCache
        get() = globalColorIconThemeCacheMap.getOrPut(launcher.enabledFlag) {
            ColorIconThemeCache(
                iconPackConfig = getIconPackConfig()?.copy(),
                handlingId = getIconPackConfig()?.id,
                launcherID = Themed.requireContext().launcherSType(),
                themedType = launcher.plusConfig.themedIconAdaptation,
                selectedShapeId = launcher.selectedShapeId,
                defaultGroupBg = launcher.defaultGroupBg,
                useGroupSameColor = launcher.useGroupSameColor,
                groupIsWhite = launcher.groupIsWhite,
                selectedBgId = launcher.selectedBgType
            )
        }


    /**
     * While network decorations are being fetched, this returns at once and nothing is cleared or
     * stopped. Otherwise the cached decoration theme is cleared and the worker stopped before
     * icons are refreshed.
     */
    private fun updateTheme(clearHandlingTaskList: Boolean = true) {
        if (NetworkDecorationThemeHelper.enableFetchDec) {
            return
        }
        launcher.clearNewDecTheme(colorCache)
        launcher.stopWorker()
        // The default path drops the pending themed icon list and redraws icons. Passing false
        // only re-registers the pref listener.
        if (clearHandlingTaskList) {
            themedIconPackList.clear()
            launcher.showInvalidateDecorationThemeIcons(launcher.useDecorationAdaptive)
            launcher.onThemedIconPrefChanged(!launcher.useDecorationAdaptive, false)
        } else {
            launcher.listenToThemedIconPrefChange()
        }

    }

    private fun getIconPackConfig() = launcher.prefs.iconPackConfigs(requireContext())
}
