/*
 * A bottom sheet with two modes, picked by the constructor argument: 0 gives the icon shape and
 * decoration sheet, and a layout id gives the colour-icon theme sheet with a live preview. In
 * shape mode, a plain bottom-aligned Dialog holds a two-page ViewPager2. The decoration page fills
 * itself from a Request.fetch call, and the shape page from a fixed list; both write into the
 * shared ColorIconThemeCache or the launcher prefs and then call updateTheme. In colour mode,
 * onCreateDialog gathers the hotseat and current-page views, and the tab fragments from
 * TabPagerAdapter pick selectedCache. updateTheme then re-icons those items on Dispatchers.IO and
 * rebinds the views on the UI thread. onDismiss saves selectedCache's theme to the settings and
 * prefs, resets the model's IconCache and reloads every workspace icon. launcher must be set, by
 * the constructor or by onCreateShapeDialog, before any view or cache code reads it.
 */
package com.jallevia.launcher.dialog

import app.jalrovik.listener2.LikeAndSelectClickListener
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.android.customization.model.decorator.IconDecOption
import com.android.customization.model.decorator.IconMarkBean
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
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
import com.lib.request.NodeBean
import com.lib.request.Request
import com.model.x.launcher.R
import config.IconPackConfig
import iconshape.ShapeSerializer
import java.lang.reflect.Type
import keymap.LayoutKeyMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import prefs.PreferenceEditor

/**
 * The class is its own CoroutineScope through MainScope, so a launch without a dispatcher would
 * run on the main thread. Both launch calls below pass Dispatchers.IO and do their view work in
 * invokeOnCompletion, through runOnUiThread.
 */
class ColorIconEditBottomDialogFragment(contentLayoutId: Int) : BottomSheetDialogFragment(contentLayoutId), CoroutineScope by MainScope() {
    /** The icon shape/decoration sheet; the host Activity context must wrap the Launcher. */
    constructor() : this(0)

    /** The colour-icon theme sheet with a live preview on [launcher]'s icons. */
    constructor(launcher: Launcher) : this(R.layout.color_icon_edit_tab_layout) {
        // Only this constructor sets launcher before onCreateDialog. The no-argument one leaves it
        // to onCreateShapeDialog.
        this.launcher = launcher
    }

    /** True for the colour-icon theme sheet, false for the shape/decoration sheet. */
    private val colourSheet = contentLayoutId != 0


    /**
     * lateinit: reading it before the constructor or onCreateShapeDialog has assigned it throws
     * UninitializedPropertyAccessException, and colorThemeCache, getIconPackConfig and onDismiss
     * all read it.
     */
    lateinit var launcher: Launcher
    /**
     * Holds one of two tag strings, "DecorationViewHolder" or "ShapeViewHolder". It is read from
     * launcher.prefs.colorIconShape when the shape view is built, checked by the tab mediator to
     * reopen on the shape page, and rewritten on every page change.
     */
    private lateinit var lastSelectTabId: String

    /**
     * A row of the shape grid. shapeType is the key compared with and written to
     * launcher.prefs.iconShapeOverride; name and drawableId are shown in the grid and copied into
     * the pack's shape entry.
     */
    data class IconShapeOption(
        val name: String,
        @DrawableRes val drawableId: Int,
        val shapeType: String, // 形状类型标识
    )

    // 装饰分类数据类
    data class DecorationItem(
        val nodeBean: NodeBean?,
        val dataIndex: Int, // 在data数组中的索引
        val resourcePath: String,
        val isNone: Boolean = false // 加入None类型
    )

    /**
     * Replaces the bottom-sheet dialog in shape mode with a plain Dialog on the launcher context.
     * Its window is restyled to sit at the bottom, full width, with no dim and a transparent
     * decor. savedInstanceState is not used.
     */
    private fun onCreateShapeDialog(savedInstanceState: Bundle?): Dialog {
        /**
         * The sheet is hosted by the Launcher. `launcher` is set here, before onCreateView and
         * colorThemeCache read it.
         */
        launcher = requireActivity() as Launcher
        /**
         * Built after launcher is assigned above, since the Dialog needs it as its context.
         */
        val dialog = Dialog(launcher)
        dialog.window?.let {
            it.decorView.setBackgroundColor(Color.TRANSPARENT)
            // Without this flag the launcher behind the sheet would be darkened while it is open.
            it.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // The attributes object is edited and then written back with setAttributes. Writing it
            // back is what makes the window apply the new gravity, animation and width.
            val wlp = it.attributes
            wlp.gravity = Gravity.BOTTOM
            wlp.windowAnimations = R.style.DialogAnimationTheme
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes = wlp
        }
        return dialog
    }

    private fun onCreateShapeView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // Inflates the shape layout directly; contentLayoutId is 0 in this mode, so the superclass
        // has nothing to inflate.
        val view: View = inflater.inflate(R.layout.dialog_color_icon_shape_edit, container, false)
        view.setBackgroundResource(R.drawable.next_native_bottom_dialog)
        // Must be read before initTabs, because attaching the TabLayoutMediator runs the configure
        // callback, which checks this value to decide whether to jump to page 1.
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
        // Both this method and initTabs look up the same view_pager id, so the adapter is in place
        // before the mediator attaches to it.
        val viewPager: ViewPager2 = view.requireViewById(R.id.view_pager)
        viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL

        // 设置ViewPager的适配器
        viewPager.adapter = ShapeTabPagerAdapter(this@ColorIconEditBottomDialogFragment)
    }

    @SuppressLint("UseKtx")
    private fun initTabs(view: View) {
        // GRAVITY_FILL with MODE_FIXED splits the bar evenly; with two tabs, each takes half the
        // width.
        val tabLayout: TabLayout = view.requireViewById(R.id.tab_layout)
        val viewPager: ViewPager2 = view.requireViewById(R.id.view_pager)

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
            // Restyles every tab each time one is configured, so the last call sees the complete
            // tab set.
            updateTabsStyle(tabLayout)
            // Reopens the sheet on the shape page. When the saved tag is "ShapeViewHolder",
            // configuring tab 0 moves the pager to item 1. That page change then fires
            // onPageSelected, which stores the same tag again.
            if (lastSelectTabId == "ShapeViewHolder" && position == 0) {
                viewPager.currentItem = 1
            }
        }.attach()

        // 监听页面切换
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Runs after every page change, whether from a swipe, a tab tap or the jump above.
            override fun onPageSelected(position: Int) {
                updateTabsStyle(tabLayout)
                selectTab(position)
                // The tag comes from the tab bar's selected position, not from the position
                // argument. Position 0 maps to "DecorationViewHolder", and any other value,
                // including -1 for no selection, maps to "ShapeViewHolder".
                lastSelectTabId = tabLayout.selectedTabPosition.let { if (it == 0) "DecorationViewHolder" else "ShapeViewHolder" }
                // Stores the tag under Config.THEME_PREF_KEY_COLOR_ICON_SHAPE, so the choice of
                // page outlives this dialog.
                launcher.putPref(Config.THEME_PREF_KEY_COLOR_ICON_SHAPE, lastSelectTabId).apply()
            }
        })
    }

    /**
     * Marks the selected tab bold and cyan and every other tab normal and white. For example, with
     * two tabs and selectedTabPosition 1, tab 0 becomes normal white and tab 1 bold cyan.
     */
    private fun updateTabsStyle(tabLayout: TabLayout) {
        val selectedPosition = tabLayout.selectedTabPosition

        for (i in 0 until tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(i) ?: continue
            // Takes child 1 of each tab view as its label and casts it to TextView. A tab view
            // whose second child is not a TextView would throw ClassCastException here.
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
    private class ShapeTabPagerAdapter(
        private val fragment: ColorIconEditBottomDialogFragment,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Fixed at two pages, matching the two view types built in onCreateViewHolder.
         */
        override fun getItemCount(): Int = 2

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // The view type equals the position, through getItemViewType, so type 0 builds the
            // decoration page and type 1 builds the shape page. Any other value throws.
            return when (viewType) {
                // All page setup, including the network fetch, happens in the holder's init, so
                // the work runs when RecyclerView creates the holder, not when it binds it.
                0 -> DecorationViewHolder(fragment, inflater.inflate(R.layout.tab_decoration_page, parent, false))
                1 -> ShapeViewHolder(fragment, inflater.inflate(R.layout.tab_shape_page, parent, false))
                else -> throw IllegalArgumentException("Unknown viewType: $viewType")
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // 初始化已经在ViewHolder的构造函数中完成
        }

        /**
         * Gives each page a view type of its own, so RecyclerView never reuses one page's holder
         * for the other.
         */
        override fun getItemViewType(position: Int): Int {
            return position
        }
    }

    // 装饰页面的ViewHolder
    class DecorationViewHolder(
        private val fragment: ColorIconEditBottomDialogFragment,
        view: View,
    ) :
        RecyclerView.ViewHolder(view) {
        /**
         * This holder is the decoration page; the adapter declares a nested class with the same
         * name for single grid cells.
         */
        private val recyclerView: RecyclerView = view.requireViewById(R.id.decoration_recycler_view)
        private val progressBar: ProgressBar = view.requireViewById(R.id.progress_bar)
        private lateinit var decorationAdapter: DecorationAdapter

        init {
            // Four columns per row.
            recyclerView.layoutManager = GridLayoutManager(view.context, 4)
            // The spinner stays visible until onResult, onUpgrade or onFail hides it on the UI
            // thread.
            progressBar.visibility = View.VISIBLE
            // DecorationAdapter later casts each NodeBean's resources to IconMarkBean, so the
            // fetched list must carry that type; this token is handed to Request.fetch for it.
            val type: Type = TypeToken.get(IconMarkBean::class.java).type
            // Every callback that touches views wraps its work in runOnUiThread, since views may
            // only be changed on the UI thread.
            Request.fetch(
                fragment.launcher,
                "https://res.decorations.example/icondec",
                "themed_icon",
                "themed_icon",
                object : Request.Callback {
                    // Builds a fresh DecorationAdapter from the result and swaps it in. Any
                    // earlier adapter, with its selection, is dropped.
                    override fun onResult(nodeBeanList: ArrayList<*>) {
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

                    // On failure, the spinner is hidden and the grid keeps whatever adapter it
                    // had; before any result, it has none and stays empty.
                    override fun onFail(throwable: Throwable) {
                        fragment.launcher.runOnUiThread {
                            progressBar.visibility = View.GONE
                        }
                    }

                    // Handles the list exactly as onResult does, so a later onUpgrade replaces the
                    // grid and clears the highlighted cell.
                    override fun onUpgrade(nodeBeanList: ArrayList<*>) {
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
                // Without a pack config, the method returns before touching colorIconCheckButtonId
                // or calling updateTheme, so the tap changes nothing.
                val iconPackConfig = holder.fragment.colorThemeCache.iconPackConfig ?: return

                // The None cell empties decOptions. Any other cell replaces the list with one
                // option, so at most one decoration is active at a time.
                if (item.isNone) {
                    // 清除所有装饰
                    iconPackConfig.decOptions = mutableListOf()
                } else {
                    // 创建装饰选项
                    val decOption = IconDecOption().apply {
                        // The cast keeps the same IconMarkBean object held by the NodeBean, so
                        // setting previewUrl here also changes it on the node.
                        iconMarkBean = (item.nodeBean?.resources as IconMarkBean?)?.apply {
                            previewUrl = item.nodeBean.preview
                        }
                        decTitle = item.nodeBean?.name.orEmpty()
                        // dataIndex is the position inside that bean's data list, not the grid
                        // position. The second URL of any bean has index 1.
                        index = item.dataIndex
                    }

                    // 确保 mark 列表存在且只包含新选中的装饰
                    iconPackConfig.decOptions = mutableListOf(decOption)
                }
                // Sets the check id only while it is still 0, so an id set earlier is kept. 1003
                // is the id that colorOptions gives the Dark option.
                if (holder.fragment.colorIconCheckButtonId == 0) {
                    holder.fragment.colorIconCheckButtonId = 1003
                }
                // In shape mode this becomes updateTheme(true), which clears the themed-icon task
                // list and re-triggers the launcher's decoration refresh.
                holder.fragment.updateTheme()
            }
        }
    }

    private class DecorationAdapter(
        private val fragment: ColorIconEditBottomDialogFragment,
        data: ArrayList<*>,
        val onDecorationClick: (DecorationItem) -> Unit,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Starts at -1, so no cell is highlighted until a tap. The flattened list puts None at
         * index 0 and then one item per URL. For beans A with data [a0, a1] and B with [b0], it is
         * [None, A/0, A/1, B/0]. An element that is not a NodeBean, or whose resources are not an
         * IconMarkBean, throws ClassCastException while the list is built.
         */
        var selectedPosition = -1

        // 将原始数据转换为扁平化列表
        val flattenedItems: ArrayList<DecorationItem> = data
            .flatMap { bean ->
                bean as NodeBean
                (bean.resources as IconMarkBean).data.mapIndexed { index, url ->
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
            // This is the adapter's own nested DecorationViewHolder for one cell, not the page
            // holder of the same name.
            return DecorationViewHolder(this, view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val decorationHolder = holder as DecorationViewHolder
            // The cell is drawn selected only when its position equals selectedPosition.
            decorationHolder.bind(flattenedItems[position], position == selectedPosition)
        }

        override fun getItemCount() = flattenedItems.size

        class DecorationViewHolder(
            adapter: DecorationAdapter,
            view: View,
        ) : RecyclerView.ViewHolder(view) {

            init {
                view.setOnClickListener {
                    // bindingAdapterPosition is NO_POSITION while the item is being removed or the
                    // data is changing, so such taps are ignored.
                    val clickedPosition = bindingAdapterPosition
                    if (clickedPosition != RecyclerView.NO_POSITION) {
                        adapter.selectedPosition = clickedPosition
                        // A full rebind clears the old highlight and sets the new one. Unlike
                        // ShapeAdapter, tapping the same cell again still calls onDecorationClick
                        // each time.
                        adapter.notifyDataSetChanged()
                        adapter.onDecorationClick.invoke(adapter.flattenedItems[clickedPosition])
                    }
                }
            }

            fun bind(item: DecorationItem, isSelected: Boolean) {
                // Only the selected state is applied; the item itself is not shown by this bind.
                itemView.isSelected = isSelected
            }
        }
    }

    // 形状选择的ViewHolder
    private class ShapeViewHolder(
        private val fragment: ColorIconEditBottomDialogFragment,
        view: View,
    ) : RecyclerView.ViewHolder(view) {

        /**
         * Builds the shape grid once, when the pager creates this page. Taps are routed to the
         * fragment's handleShapeSelection through a method reference.
         */
        init {
            val recyclerView: RecyclerView = view.requireViewById(R.id.shape_recycler_view)
            // Four columns per row.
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
                // This entry and the next share the same title string and differ only in drawable
                // and key, "flower_7" versus "flower_8".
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

        /**
         * Starts at -1, so even the shape already active in prefs is not highlighted when the page
         * opens.
         */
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
            val shapeHolder = holder as ShapeViewHolder
            // The cast assumes every holder comes from this adapter's onCreateViewHolder, which
            // always returns the nested ShapeViewHolder.
            shapeHolder.bind(shapes[position], position == selectedPosition)
        }

        override fun getItemCount() = shapes.size

        private class ShapeViewHolder(
            adapter: ShapeAdapter,
            view: View,
        ) : RecyclerView.ViewHolder(view) {
            private val shapeIcon: ImageView = view.requireViewById(R.id.shape_icon)

            init {
                view.setOnClickListener {
                    val clickedPosition = bindingAdapterPosition
                    // Taps on the cell that is already selected are ignored here, so onShapeClick
                    // runs only when the selection moves.
                    if (clickedPosition != RecyclerView.NO_POSITION && adapter.selectedPosition != clickedPosition) {
                        adapter.selectedPosition = clickedPosition
                        // Rebinds every cell, which clears the old highlight. Going from cell 3 to
                        // cell 5, for example, redraws all cells, including both of those.
                        adapter.notifyItemRangeChanged(0, adapter.shapes.size)
                        adapter.onShapeClick.invoke(adapter.shapes[clickedPosition])
                    }
                }
            }

            fun bind(shape: IconShapeOption, isSelected: Boolean) {
                // The drawable is set on every bind, because RecyclerView reuses holders for other
                // positions.
                shapeIcon.setImageResource(shape.drawableId)
                shapeIcon.isSelected = isSelected
            }
        }
    }

    // 处理形状选择的方法
    private lateinit var selectedShapeId: String

    /**
     * Three checks run in order. The same key as this fragment's last choice returns. A key equal
     * to the current pref records the choice and returns. Otherwise the pref, the pack shapes and
     * the theme are updated. For example, with the pref at "circle", tapping circle first only
     * records it; tapping heart next writes "heart" and calls updateTheme.
     */
    private fun handleShapeSelection(option: IconShapeOption) {
        // isInitialized is needed because the lateinit field is unset until the first tap in this
        // fragment.
        if (this::selectedShapeId.isInitialized) {
            if (selectedShapeId == option.shapeType) return
        }
        // Recorded before the pref comparison, so a tap that matches the pref still counts as the
        // last choice.
        selectedShapeId = option.shapeType
        val iconPrefChanged = !launcher.prefs.iconShapeOverride.equals(option.shapeType)
        if (!iconPrefChanged) return
        if (colorIconCheckButtonId == 0) {
            // Like the decoration path, this sets the check id only when it is still 0, here to
            // the shape tab's string resource id.
            colorIconCheckButtonId = R.id.icon_shape_edit_tab_shape_title
        }
        launcher.prefs.iconShapeOverride = option.shapeType
        // kept in the pack, as the stickers are, so the colour sheet's apply stores it again
        colorThemeCache.iconPackConfig?.shapes = listOf(com.android.customization.model.shape.IconShapeOption(option.name, option.drawableId, option.shapeType))
        // Runs after both the pref and the pack's shapes hold the new key.
        updateTheme()
    }

    /**
     * 0 means no choice recorded yet. The decoration and shape handlers each set it only while it
     * is still 0.
     */
    var colorIconCheckButtonId: Int = 0

    companion object {
        const val TAG = "ColorIconEditBottomDialog"
        const val REQUEST_KEY = "request.icon.edit.shape.dialog"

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
         * Keyed by launcher.enabledFlag and held in the companion object. Entries added by
         * colorThemeCache stay in it after this dialog is gone.
         */
        val globalColorIconThemeCacheMap = HashMap<Int, ColorIconThemeCache>()

        /**
         * Copies every field of the from entry into the to entry, but keeps to's own
         * iconPackConfig. If from is absent, the elvis return leaves to untouched. If to is
         * absent, the copy gets iconPackConfig null.
         */
        fun copySelectedResolvedIconTheme(from: Int, to: Int) {
            globalColorIconThemeCacheMap[to] = globalColorIconThemeCacheMap[from]?.copy(
                iconPackConfig = globalColorIconThemeCacheMap[to]?.iconPackConfig
            ) ?: return
        }


        /**
         * Rebinds only the preview items gathered in onCreateDialog. BubbleTextViews get
         * selectedCache, which must be set, since !! throws otherwise; folders go through
         * applyFolderIcon. Widgets and other views are skipped.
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
         * Unlike applySelectedCache, this walks every shortcut-and-widget container in the
         * workspace and rebinds shortcuts from the model's icon cache. Folders still go through
         * applyFolderIcon, which binds their contents from selectedCache. The all-apps view is
         * refreshed last.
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
         * Runs as the completion handler of the colour-mode updateTheme. e is null on normal
         * completion, so only a failure is logged. The preview is rebound in both cases.
         */
        private fun handleThemeUpdateError(runtime: ColorIconEditBottomDialogFragment, e: Throwable?) {
            if (e != null) {
                Log.e("ColorIconEditFragment", "updateTheme: ", e)
            }
            runtime.launcher.runOnUiThread { applySelectedCache(runtime) }
        }

        /**
         * The completion handler from onDismiss can run on a worker thread, so the workspace
         * rebind is moved to the UI thread here.
         */
        private fun refreshOnUiThread(runtime: ColorIconEditBottomDialogFragment) {
            runtime.launcher.runOnUiThread { refreshWorkspaceIcons(runtime) }
        }

        /** Completion of updateTheme's preview pass (the dispatcher's form of handleThemeUpdateError). */
        fun handleError(runtime: ColorIconEditBottomDialogFragment, e: Throwable?) = handleThemeUpdateError(runtime, e)

        /** Tab titles of the colour-icon sheet, from the current tab set. */
        fun configureTab(fragment: ColorIconEditBottomDialogFragment, tab: TabLayout.Tab, position: Int) {
            // A position past the end of tabConfig gets an empty title instead of throwing.
            val tabConfig = fragment.tabConfig
            tab.text = if (position < tabConfig.size) tabConfig[position].second else ""
        }
    }

    /**
     * getOrPut builds the entry only once per launcher.enabledFlag. Later reads return that same
     * instance, so launcher values that change afterwards are not picked up here. Edits through
     * colorThemeCache persist in the static map after the dialog closes.
     */
    val colorThemeCache
        get() = globalColorIconThemeCacheMap.getOrPut(launcher.enabledFlag) {
            // Runs only when the map has no entry for launcher.enabledFlag. getIconPackConfig is
            // called twice, once for the copied config and once for its id, and both calls need
            // the fragment attached because they use requireContext.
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
     * Returns at once while NetworkDecorationThemeHelper.enableFetchDec is true, so a selection
     * made then only changes prefs and the cache. Otherwise it clears the launcher's new
     * decoration theme and stops its worker. With true, the only value passed in this class, it
     * also clears themedIconPackList and re-signals the themed-icon pref, passing the negation of
     * useDecorationAdaptive.
     */
    private fun updateTheme(clearHandlingTaskList: Boolean = true) {
        if (NetworkDecorationThemeHelper.enableFetchDec) {
            return
        }
        launcher.clearNewDecTheme(colorThemeCache)
        launcher.stopWorker()
        if (clearHandlingTaskList) {
            themedIconPackList.clear()
            launcher.showInvalidateDecorationThemeIcons(launcher.useDecorationAdaptive)
            launcher.onThemedIconPrefChanged(!launcher.useDecorationAdaptive, false)
        } else {
            launcher.listenToThemedIconPrefChange()
        }

    }

    /**
     * requireContext throws IllegalStateException when the fragment is not attached, so
     * colorThemeCache must not be built first from a detached fragment.
     */
    private fun getIconPackConfig() = launcher.prefs.iconPackConfigs(requireContext())


    /**
     * Bound only in colour mode, in onCreateView; in shape mode it is never assigned.
     */
    lateinit var binding: ColorIconEditTabLayoutBinding

    var colorCallback: ColorPickerHubCallback? = null

    /**
     * Both caches are created in onCreateDialog's colour path. defaultCache uses the default theme
     * package, and colorCache uses the wallpaper adapter theme with its stroke cleared.
     */
    lateinit var colorCache: IconCache

    /**
     * null means no theme has been picked: updateTheme's IO job exits at once, and onDismiss
     * returns right after restoring the drag layer.
     */
    var selectedCache: IconCache? = null

    lateinit var defaultCache: IconCache

    /**
     * These preview collections are filled once in onCreateDialog, from the hotseat and the
     * workspace page shown when the dialog was created.
     */
    private val itemViews = ArrayList<BubbleTextView>()

    private val itemFolder = ArrayList<FolderIcon>()

    private val itemWidgets = ArrayList<View>()

    /**
     * Includes every child's ItemInfo, widgets among them, in the order found. itemViewMap maps
     * each ItemInfo back to its view for applySelectedCache.
     */
    val items = ArrayList<ItemInfo>()

    val itemViewMap = HashMap<ItemInfo, View>()

    var refreshing = false

    var selectColor = -50384

    /**
     * The getter builds a new list on every read. Ids 1005 to 1007 are left out of colorOptions,
     * which is why that list jumps from 1004 to 1008.
     */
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

    /**
     * Each Pair is a kind key for TabPagerAdapter and a title for configureTab. The package name
     * picks the set, and a null context makes the first comparison false. For example, the first
     * set gives three tabs keyed 1, 2, 3 with no colour tab; the last gives four keyed 0 to 3.
     */
    private val tabConfig: List<Pair<Int, String>>
        get() {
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
        // The style is set in onCreate, before onCreateDialog builds the bottom-sheet dialog that
        // uses it.
        setStyle(STYLE_NORMAL, R.style.TransportBottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Shape mode returns its own plain Dialog and skips everything below, including collecting
        // the preview items.
        if (!colourSheet) return onCreateShapeDialog(savedInstanceState)
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // A transparent background with zero dim keeps the launcher behind the sheet fully
        // visible.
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

        // IconCache instances built on the launcher. applyIcon's callers test cache === colorCache
        // by identity to pick the colour path.
        defaultCache = IconCache(runtime, defaultPack)
        colorCache = IconCache(runtime, "com.model.x.launcher.wallpaper_adapter")
        colorCache.clearIconStroke()

        // Collect the hotseat and current workspace page items for the live preview
        val hotseat = runtime.hotseat
        if (hotseat != null) {
            // Hotseat children are sorted into shortcuts and folders. Every child, of any kind, is
            // also added to items and itemViewMap, and its tag must be an ItemInfo or the cast
            // throws.
            for (i in 0 until hotseat.curLayout.shortcutsAndWidgets.childCount) {
                val child = hotseat.curLayout.shortcutsAndWidgets.getChildAt(i)
                if (child is BubbleTextView) {
                    itemViews.add(child)
                } else if (child is FolderIcon) {
                    itemFolder.add(child)
                }
                items.add(child.tag as ItemInfo)
                itemViewMap[child.tag as ItemInfo] = child
            }
        }
        val layout = runtime.mWorkspace
        if (layout != null) {
            // Only the page showing now is collected; the cast requires that page to be a
            // CellLayout.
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
        if (!colourSheet) return onCreateShapeView(inflater, container, savedInstanceState)
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // super.onCreateView inflates contentLayoutId, the colour layout here, and the binding
        // wraps that view; the !! relies on the superclass returning one.
        binding = ColorIconEditTabLayoutBinding.bind(view!!)
        // Fixes the root to full width and the height from the color_Icon_edit_layout_height
        // dimension, converted to whole pixels.
        binding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            resources.getDimension(R.dimen.color_Icon_edit_layout_height).toInt()
        )
        val adapter = TabPagerAdapter(this)
        binding.viewPager.adapter = adapter
        // Swiping is turned off, so pages change only through the tab bar.
        binding.viewPager.isUserInputEnabled = false
        TabLayoutMediator(binding.tabLayout, binding.viewPager, app.core.CallbackDispatcher(this, 0)).attach()
        return view
    }


    private class TabPagerAdapter(private val fragment: ColorIconEditBottomDialogFragment) :
        FragmentStateAdapter(fragment) {

        /**
         * Two branches map by the tab's kind key and one by position. In the first set, position 0
         * carries key 1 and so gets the colour-config fragment. In the S10 branch, position and
         * key match, 0 to 2. A key or position with no case throws IllegalArgumentException.
         */
        override fun createFragment(position: Int): Fragment {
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
         * The tab count follows tabConfig, three or four tabs depending on the branch, so it
         * always matches what createFragment can build.
         */
        override fun getItemCount() = fragment.tabConfig.size
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val runtime = launcher
        // Every dismiss clears the drag layer's background and animates it back to no offset and
        // full scale over 200 ms, even when nothing was selected.
        runtime.dragLayer?.apply {
            setBackgroundDrawable(null)
            animate()
                .translationY(0f)
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(200)
                .start()
        }

        // With no selection, nothing below runs: no settings are written and the icon cache is not
        // reset.
        val select = selectedCache ?: return
        SettingData.setThemePackageName(runtime, select.mThemePkgName)
        // The selected package is saved and the theme file name is cleared to an empty string.
        SettingData.setThemeFileName(runtime, "")

        var adapterThemeApplied = false
        // Decorators, stroke and shape are written only for the wallpaper adapter theme with a
        // first colour scheme present. adapterThemeApplied records that this branch ran.
        if (select.mThemePkgName == "com.model.x.launcher.wallpaper_adapter" && select.colorSchemes[0] != null) {
            // commit writes synchronously, so the overlay packages are stored before the icon
            // cache below is reset.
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
            // Each decorator becomes an object with its name, scale, offsets, index and resource
            // JSON. A JSONException ends the loop, keeping the entries already put, and the array
            // is saved either way, as "[]" when it is empty.
            if (!iconPackConfig?.decOptions.isNullOrEmpty()) {
                val decorators = select.iconPackConfig?.decOptions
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
            // Each shape is serialized and followed by ";". With shapes A and B the value is
            // "sA;sB;", an empty list gives "", and a null list stores null.
            val shapes = select.iconPackConfig?.shapes
            if (shapes != null) {
                for (shape in shapes) {
                    shapeValue = shapeValue + ShapeSerializer.serialize(shape) + ";"
                }
            } else {
                shapeValue = null
            }
            PreferenceEditor.getInstance(runtime).putString(SettingData.PREFS_NAME, "theme_icon_shape", shapeValue)
            // Set only after every write in this branch, so the IO walk below takes the colour
            // path only for a fully saved adapter theme.
            adapterThemeApplied = true
        }

        // The model's cache is switched to the selected package and reset in this order: leave
        // temp mode, update the config, clear, flush, mark changed, drop the colour schemes, then
        // update the colour adapter.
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
        // job finishes or throws. adapterThemeApplied becomes isSelectCache, so resource icons take the colour
        // path only when the wallpaper adapter settings were saved above.
        launch(Dispatchers.IO) {
            // Read inside the coroutine, after the reset above, so every workspace item is
            // re-iconed from the new theme.
            val iconCache = launcher.model.mIconCache
            for (container in launcher.mWorkspace.getAllShortcutAndWidgetContainers()) {
                for (child in container.children) {
                    val info = child.tag
                    if (info is ItemInfo) {
                        applyIcon(info, iconCache, adapterThemeApplied)
                    }
                }
            }
        }.invokeOnCompletion { refreshOnUiThread(this) }
    }

    /**
     * Shape mode forwards to updateTheme(true). Colour mode re-icons only the preview items. The
     * third argument is true only when selectedCache is the colorCache instance, compared by
     * identity, not when it is merely another cache with the same theme.
     */
    fun updateTheme() {
        if (!colourSheet) return updateTheme(true)
        launch(Dispatchers.IO) {
            // A null selectedCache ends the job early; invokeOnCompletion still fires afterwards.
            val cache = selectedCache ?: return@launch
            for (info in items) {
                applyIcon(info, cache, cache === colorCache)
            }
        }.invokeOnCompletion { handleThemeUpdateError(this, it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
    }

    interface ColorPickerHubCallback {
        fun invoke(customColor: String?)
    }

    /**
     * A plain class with no equals override, so two options with the same id compare as different
     * objects.
     */
    class ColorOption(val id: Int, val name: String, val iconRes: Int)

    /**
     * The colour-config options (Unicolor, Adjacent, Invert). A tap, while no refresh runs, moves
     * the selection and hands the option to onConfigClick.
     */
    class ColorConfigAdapter(
        private val fragment: ColorIconEditBottomDialogFragment,
        val configs: List<ColorOption>,
        val onConfigClick: (ColorOption) -> Unit,
    ) : RecyclerView.Adapter<ColorConfigAdapter.ColorConfigViewHolder>() {
        /**
         * -1 means no option is highlighted until a tap changes it.
         */
        var selectedPosition = -1

        class ColorConfigViewHolder(view: View) : RecyclerView.ViewHolder(view)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorConfigViewHolder {
            val holder = ColorConfigViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_color_config_option, parent, false))
            /**
             * The click listener is created per holder and given the fragment, the constant 4, the
             * holder and this adapter.
             */
            holder.itemView.setOnClickListener(LikeAndSelectClickListener(fragment, 4, holder, this))
            return holder
        }

        override fun onBindViewHolder(holder: ColorConfigViewHolder, position: Int) {
            holder.itemView.requireViewById<ImageView>(R.id.color_config_icon).setImageResource(configs[position].iconRes)
            holder.itemView.requireViewById<TextView>(R.id.color_config_name).text = configs[position].name
            // Rebinding with a new selectedPosition is what moves the highlight.
            holder.itemView.isSelected = position == selectedPosition
        }

        override fun getItemCount() = configs.size
    }

    /**
     * ShortcutInfos with a custom icon are left as they are. Those without an icon resource get
     * the cache's icon for their intent and the current user; those with one are loaded from the
     * owning app's resources. AppInfos get iconBitmap from the cache, and folders recurse into
     * each item with the same arguments.
     */
    fun applyIcon(itemInfo: ItemInfo, cache: IconCache, isSelectCache: Boolean) {
        if (itemInfo is ShortcutInfo) {
            if (itemInfo.customIcon) return
            if (itemInfo.iconResource == null || TextUtils.isEmpty(itemInfo.iconResource.resourceName)) {
                itemInfo.mIcon = cache.getIcon(itemInfo.intent, UserHandleCompat.myUserHandle())
            } else {
                val res =
                    launcher.packageManager.getResourcesForApplication(itemInfo.iconResource.packageName)
                var iconEntry: IconCache.CacheEntry? = IconCache.CacheEntry()
                var iconId = itemInfo.iconResource.resourceName
                var resId =
                    res.getIdentifier(iconId, "drawable", itemInfo.iconResource.packageName)
                var icons: Drawable?
                if (isSelectCache) {
                    icons =
                        cache.getFullResIcon(resId, itemInfo.iconResource.packageName)
                    if (icons is BitmapDrawable) {
                        // On the colour path, the dominant colour is taken from the original
                        // drawable before any substitution, and only when it is a BitmapDrawable.
                        iconEntry!!.color = LauncherUtils.findDominantColorByHue(icons.bitmap)
                    }
                    var cutIconResourceName = itemInfo.iconResource.resourceName
                    // Strips the launcher's drawable prefix so the plain name can be looked up in
                    // LauncherModel.wallAdapterResourceName; a name without that prefix is used
                    // unchanged.
                    cutIconResourceName = cutIconResourceName.replace(
                        "com.model.x.launcher:drawable/",
                        ""
                    )
                    val monoResourceName = LauncherModel.wallAdapterResourceName[cutIconResourceName]
                    if (!monoResourceName.isNullOrEmpty()) {
                        val monoResId = res.getIdentifier(
                            monoResourceName,
                            "drawable",
                            itemInfo.iconResource.packageName
                        )
                        // The substitute drawable is used, and realMono set, only when the name
                        // resolves to an id above 0. iconId takes the substitute name whenever the
                        // map has a non-empty entry, even if it does not resolve.
                        if (monoResId > 0) {
                            resId = monoResId
                            iconEntry!!.realMono = true
                        }
                        iconId = monoResourceName
                    }
                }
                // Loaded again here because resId may now point to the substitute drawable; off
                // the colour path this is the only load.
                icons = cache.getFullResIcon(resId, itemInfo.iconResource.packageName)
                if (icons is BitmapDrawable) {
                    iconEntry!!.icon = icons.bitmap
                } else {
                    iconEntry!!.icon = Utilities.createIconBitmap(icons, launcher)
                }
                // On the colour path the entry goes through cache.iconHandle under a ComponentName
                // made of the launcher package and iconId. Otherwise the bitmap is rebuilt with
                // createIconBitmap from the fragment's context.
                if (isSelectCache) cache.iconHandle(
                    ComponentName(
                        "com.model.x.launcher",
                        iconId
                    ), iconEntry
                ) else iconEntry.icon =
                    Utilities.createIconBitmap(icons, context)
                // Only mIcon is changed; the view shows it after a later applyFromShortcutInfo
                // rebind on the UI thread.
                itemInfo.mIcon = iconEntry.icon
            }
        } else if (itemInfo is AppInfo) {
            // Uses the same intent lookup as resource-less shortcuts.
            itemInfo.iconBitmap = cache.getIcon(itemInfo.intent, UserHandleCompat.myUserHandle())
        } else if (itemInfo is FolderInfo) {
            for (shortData in itemInfo.contents) {
                // Recurses with the same cache and flag, so folder contents follow the same rules
                // as top-level shortcuts.
                applyIcon(shortData, cache, isSelectCache)
            }
        }
    }



    /**
     * Rebinds each view in the folder, in reading order, from selectedCache, which must not be
     * null. It then redraws the preview background from mInfo when present, and calls
     * onItemsChanged last so the folder icon is redrawn from the new item icons.
     */
    private fun applyFolderIcon(icon: FolderIcon) {
        val folder = icon.folder
        if (folder != null) {
            // A null list from getItemsInReadingOrder is treated as empty, and every item view is
            // cast to BubbleTextView with a ShortcutInfo tag.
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
