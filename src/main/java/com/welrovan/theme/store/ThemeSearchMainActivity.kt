/*
 * Runs a search screen for either themes or live wallpapers, with the mode set by the "extra_tab"
 * intent extra. onCreate starts loadThemes on an IO coroutine, which fills the shared themes list
 * under a lock. It also builds tappable tag chips from label JSON and attaches the matching
 * adapter. Every text change refilters the full list into searchThemes or searchOthers by
 * case-insensitive tag matching, swaps the filter panel for the result list, and asks the adapter
 * to refresh. Tapping a chip writes its label into the search field, which runs the same
 * filtering.
 */
package com.welrovan.theme.store

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.iconmark.DispatchClickListener
import favorites.FavoriteStore
import com.welrovan.theme.store.config.ThemeConfigService
import com.welrovan.theme.store.config.WpaperConfigService
import com.welrovan.theme.store.util.FlowLayout
import com.liblauncher.ToolbarActivity
import com.model.x.launcher.R
import u5.ThemeLibSearchLayoutBinding as ThemeSearchLayoutBinding
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import storage.ThemeStorage
import beans.LiveWallpaperItem
import themedata.ThemeItem
import themelist.WallpaperSearchAdapter
import themelist.ThemeAdapter
import util.ListUtils
import java.io.File

class ThemeSearchMainActivity : ToolbarActivity(), TextWatcher, CoroutineScope {
    /**
     * Borrows MainScope's context, so coroutines started with launch run on the main thread unless
     * a dispatcher is passed, as onCreate does with Dispatchers.IO.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    lateinit var binding: ThemeSearchLayoutBinding
    val scope = MainScope()

    /**
     * Each label list stays null until its JSON array is parsed, and a null list makes addTagViews
     * hide the matching FlowLayout.
     */
    var mLabelStyle: ArrayList<String>? = null
    var mLabelShape: ArrayList<String>? = null
    var mLabelColor: ArrayList<String>? = null
    var mLabelLife: ArrayList<String>? = null

    /**
     * Only the exact value "theme" selects theme mode. Any other value, including a missing extra
     * (which defaults to "theme"), is checked against that string, and every other value means
     * wallpaper mode.
     */
    lateinit var tab: String
    /**
     * Holds the current theme results. It is cleared and refilled on each text change, and also
     * cleared at the start of loadThemes.
     */
    @JvmField val searchThemes = ArrayList<ThemeItem>()
    /**
     * Holds the full theme list that searches run against. loadThemes adds to it from an IO thread
     * while holding its monitor.
     */
    val themes = ArrayList<ThemeItem>()
    /**
     * Holds the full wallpaper list that searches run against, filled once from FavoriteStore in
     * wallpaper mode.
     */
    val others = ArrayList<LiveWallpaperItem>()
    var itemPaddingStartEnd: Int = 0
    val themeAdapter = ThemeAdapter(this)
    val otherAdapter = WallpaperSearchAdapter(this)
    @JvmField val searchOthers = ArrayList<LiveWallpaperItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.theme_lib_search_layout)
        tab = intent.getStringExtra("extra_tab") ?: "theme"
        itemPaddingStartEnd = resources.getDimension(R.dimen.theme_item_list_padding_start_end).toInt()
        binding.searchBack.setOnClickListener(DispatchClickListener(this, 13))
        binding.searchClear.setOnClickListener(DispatchClickListener(this, 20))
        // The theme load runs even in wallpaper mode. Any exception ends the load, but themes
        // already added stay in the list.
        launch(Dispatchers.IO) {
            try {
                loadThemes(this@ThemeSearchMainActivity)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.searchEdit.addTextChangedListener(this)

        if (tab == "theme") {
            var labelJson: String? = null
            try {
                labelJson = ThemeConfigService.labelsJson()
            } catch (e: Exception) {
            }
            // When no label JSON is available, no chips are built and popFilterOtherFl keeps its
            // layout-defined visibility, since it is hidden only inside this block.
            if (labelJson != null) {
                try {
                    // All four arrays are fetched before any field is assigned, so a single
                    // missing key such as "Color" leaves all four lists null and hides all four
                    // layouts.
                    val json = JSONObject(labelJson)
                    val data = json.getJSONObject("data")
                    val styleArray = data.getJSONArray("Style")
                    val shapeArray = data.getJSONArray("Shape")
                    val colorArray = data.getJSONArray("Color")
                    val lifeArray = data.getJSONArray("Life")
                    mLabelStyle = jsonArrayToStringList(styleArray)
                    mLabelShape = jsonArrayToStringList(shapeArray)
                    mLabelColor = jsonArrayToStringList(colorArray)
                    mLabelLife = jsonArrayToStringList(lifeArray)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                addTagViews(mLabelStyle, binding.popFilterStyleFl)
                addTagViews(mLabelShape, binding.popFilterShapeFl)
                addTagViews(mLabelColor, binding.popFilterColorFl)
                addTagViews(mLabelLife, binding.popFilterLifeFl)
                binding.popFilterOtherFl.visibility = View.GONE
            }
            binding.searchResultList.adapter = themeAdapter
            binding.searchResultList.layoutManager = themeAdapter.layoutManager
            binding.searchResultList.addItemDecoration(themeAdapter.itemDecoration)
        } else {
            // Copies the favorite wallpapers once. Later changes to FavoriteStore are not seen
            // until the activity is recreated.
            others.addAll(FavoriteStore.allWallpapers)
            var labelJson: String? = null
            try {
                labelJson = WpaperConfigService.cachedJson()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (labelJson != null) {
                var categories: ArrayList<String>? = null
                var styles: ArrayList<String>? = null
                var colors: ArrayList<String>? = null
                var festivals: ArrayList<String>? = null
                // This local list shadows the wallpaper field of the same name, so inside this
                // block others means the "Other" labels and not the wallpapers.
                var others: ArrayList<String>? = null
                try {
                    val json = JSONObject(labelJson)
                    val data = json.getJSONObject("data")
                    val categoryArray = data.getJSONArray("category")
                    val styleArray = data.getJSONArray("Style")
                    val colorArray = data.getJSONArray("Color")
                    val festivalArray = data.getJSONArray("Festival")
                    val otherArray = data.getJSONArray("Other")
                    categories = jsonArrayToStringList(categoryArray)
                    styles = jsonArrayToStringList(styleArray)
                    colors = jsonArrayToStringList(colorArray)
                    festivals = jsonArrayToStringList(festivalArray)
                    others = jsonArrayToStringList(otherArray)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The theme-mode layouts are reused with new titles: categories go in the style
                // slot, styles in the shape slot, and festivals in the life slot. Because of this,
                // each chip's background follows the slot and not the label type.
                addTagViews(categories, binding.popFilterStyleFl)
                binding.popFilterStyleTitle.text = getString(R.string.category_title)
                addTagViews(styles, binding.popFilterShapeFl)
                binding.popFilterShapeTitle.text = "Style"
                addTagViews(colors, binding.popFilterColorFl)
                addTagViews(festivals, binding.popFilterLifeFl)
                binding.popFilterLifeTitle.text = "Festival"
                addTagViews(others, binding.popFilterOtherFl)
                binding.popFilterOtherTitle.text = "Other"
            }
            binding.searchResultList.adapter = otherAdapter
            binding.searchResultList.layoutManager = otherAdapter.layoutManager
            binding.searchResultList.addItemDecoration(otherAdapter.itemDecoration)
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        // Clearing both result lists first means results from the previous query never linger,
        // even when the new query is empty.
        searchThemes.clear()
        searchOthers.clear()

        if (s.isEmpty()) {
            binding.popFilterLayout.visibility = View.VISIBLE
            binding.searchClear.visibility = View.GONE
            binding.searchResultList.visibility = View.GONE
        } else if (tab == "theme") {
            val sl = ArrayList<ThemeItem>()
            // Iterates a toList() copy, so additions made by loadThemes do not change the list
            // mid-loop. Themes added after this call only appear on the next text change.
            for (item in themes.toList()) {
                for (idx in 0 until item.tags.size) {
                    // The match is a case-insensitive substring test. For example, the query "blu"
                    // matches the tag "Blue", and break adds each item at most once even if
                    // several tags match.
                    if (item.tags[idx].contains(s, true)) {
                        sl.add(item)
                        break
                    }
                }
            }
            searchThemes.addAll(sl)
            binding.searchResultList.visibility = View.VISIBLE
            binding.popFilterLayout.visibility = View.GONE
            binding.searchClear.visibility = View.VISIBLE
        } else {
            val ol = ArrayList<LiveWallpaperItem>()
            for (item in others.toList()) {
                for (idx in 0 until item.tags.size) {
                    if (item.tags[idx].contains(s, true)) {
                        ol.add(item)
                        break
                    }
                }
            }
            searchOthers.addAll(ol)
            binding.popFilterLayout.visibility = View.GONE
            binding.searchResultList.visibility = View.VISIBLE
            binding.searchClear.visibility = View.VISIBLE
        }
        // Refreshes whichever adapter onCreate attached. The adapter is expected to read the
        // refilled result list.
        binding.searchResultList.adapter?.notifyDataSetChanged()
    }

    /**
     * A null list hides the layout. An empty list leaves the layout visible with no chips, because
     * jsonArrayToStringList returns an empty list for an empty array.
     */
    fun addTagViews(labels: ArrayList<String>?, tagLayout: FlowLayout) {
        if (labels == null) {
            tagLayout.visibility = View.GONE
            return
        }
        val paddingLeft = resources.getDimension(R.dimen.new_theme_label_padding_left).toInt()
        val paddingTop = resources.getDimension(R.dimen.new_theme_label_padding_top).toInt()
        val margins = resources.getDimension(R.dimen.new_theme_label_margins).toInt()

        // One LayoutParams instance is shared by every chip in this call. Margins are set only on
        // the right and bottom, so they space chips from their next neighbours.
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        params.setMargins(0, 0, margins, margins)

        // Existing children are removed first, so calling this again for the same layout replaces
        // the chips instead of duplicating them.
        tagLayout.removeAllViews()
        labels.indices.forEach {
            val tv = TextView(this@ThemeSearchMainActivity)
            tv.textSize = 14f
            tv.text = labels[it]
            tv.maxEms = 10
            tv.setSingleLine()
            tv.setTextColor(Color.rgb(66, 66, 66))
            tv.setPadding(paddingLeft, paddingTop, paddingLeft, paddingTop)
            tv.layoutParams = params
            // The match is by layout identity. popFilterOtherFl matches no branch, so its chips
            // get no background resource.
            when (tagLayout) {
                binding.popFilterStyleFl -> tv.setBackgroundResource(R.drawable.theme_search_tag_style_bg)
                binding.popFilterShapeFl -> tv.setBackgroundResource(R.drawable.theme_search_tag_shape_bg)
                binding.popFilterColorFl -> tv.setBackgroundResource(R.drawable.theme_search_tag_color_bg)
                binding.popFilterLifeFl -> tv.setBackgroundResource(R.drawable.theme_search_tag_life_bg)
            }

            val animatorX = ObjectAnimator.ofFloat(tv, "scaleX", 0f, 1f, 1f)
            val animatorY = ObjectAnimator.ofFloat(tv, "scaleY", 0f, 1f, 1f)
            val set = AnimatorSet()
            // Every chip's animation starts at once, but the duration grows by 80 ms per index:
            // chip 0 takes 600 ms and chip 5 takes 1000 ms, which staggers the scale-up. The 0, 1,
            // 1 keyframes reach full size partway through and then hold.
            set.play(animatorX).with(animatorY)
            //设置动画时间
            set.duration = (600 + 80 * it).toLong()
            set.start()

            // Setting the text fires afterTextChanged through the TextWatcher registered in
            // onCreate, so tapping a chip runs a search for its label.
            tv.setOnClickListener {
                binding.searchEdit.setText(tv.text)
            }
            tagLayout.addView(tv)
        }
    }

    companion object {
        /**
         * Selects the first entry when a single preview or category is taken from a list.
         */
        const val defaultIndex = 0

        /**
         * Called off the main thread. It adds to activity.themes, which afterTextChanged reads, so
         * the add is done under the list's monitor.
         */
        fun loadThemes(activity: ThemeSearchMainActivity) {
            activity.searchThemes.clear()

            val json = ThemeConfigService.themesJson()
            // A null JSON string or a missing "themes" array adds nothing. A non-object entry or a
            // non-string tag throws a cast exception, which aborts the rest of the load.
            if (json != null) {
                val root = JSONObject(json)
                val themesArr = root.optJSONArray("themes")
                if (themesArr != null) {
                    for (i in 0  until themesArr.length()) {
                        val themeJson = themesArr.get(i) as JSONObject
                        val item = ThemeItem().apply {
                            name = themeJson.optString("theme_name")
                            context = ThemeStorage.themeDir
                            themeId = themeJson.optInt("theme_id")
                            likeCount = themeJson.optInt("theme_like")
                            // The opt getters fall back to defaults for missing keys: an empty
                            // string for the name, 0 for the ids and like count, and NaN for zip
                            // size. A missing prime_tag therefore gives isPrime false.
                            zipSize = themeJson.optDouble("zip_size")
                            isPrime = themeJson.optInt("prime_tag") == 1
                        }

                        val arr = themeJson.optJSONArray("theme_preview")
                        if (arr != null) {
                            for (idx2 in 0 until arr.length()) {
                                val url = arr.getString(idx2)
                                // Uri.encode escapes everything except letters, digits, its
                                // default safe marks, and the listed characters. URL structure
                                // such as :/?&= stays intact, and '%' is kept so existing escapes
                                // are not encoded twice, while a space becomes %20.
                                item.previews.add(Uri.encode(url, "-![.:/,%?&=]"))
                            }
                        }

                        val arr2 = themeJson.optJSONArray("theme_preview_9-19")
                        if (arr2 != null) {
                            for (idx2 in 0 until arr2.length()) {
                                val url = arr2.getString(idx2)
                                item.previews919.add(Uri.encode(url, "-![.:/,%?&=]"))
                            }
                        }

                        // Prefers the first 9-19 preview, then the first regular preview. If both
                        // lists are empty, preview is left as it was.
                        if (ListUtils.hasItems(item.previews919)) {
                            item.preview = item.previews919[defaultIndex]
                        } else if (ListUtils.hasItems(item.previews)) {
                            item.preview = item.previews[defaultIndex]
                        }

                        // Tags from tag_category and category_name are appended to the same list,
                        // so a search matches either kind.
                        val arrTag = themeJson.optJSONArray("tag_category")
                        if (arrTag != null) {
                            for (idx2 in 0 until arrTag.length()) {
                                val tag = arrTag[idx2] as String
                                item.tags.add(tag)
                            }
                        }

                        // Only the first category name becomes item.category, and that value
                        // decides the "latest" check below.
                        val arrCat = themeJson.optJSONArray("category_name")
                        if (arrCat != null) {
                            for (idx2 in 0 until arrCat.length()) {
                                val tag = arrCat[idx2] as String
                                item.tags.add(tag)
                                if (idx2 == defaultIndex) {
                                    item.category = arrCat[idx2] as String
                                }
                            }
                        }

                        item.zipUrl = Uri.encode(themeJson.optString("zip_url"), "-![.:/,%?&=]")
                        item.isLatest = true

                        item.mThemePackageName = "com.welrovan.theme." + item.name
                        // strip the "com.welrovan.theme." prefix
                        val pkgName = item.mThemePackageName.substring(19)
                        // The path is plain string concatenation, so no separator is inserted
                        // between ThemeStorage.themeDir and the name.
                        val dest = File(item.context + pkgName)
                        // A theme is kept only when its folder does not exist yet and its category
                        // is "latest".
                        if (!dest.exists() && item.category.equals("latest", true)) {
                            synchronized(activity.themes) {
                                activity.themes.add(item)
                            }
                        }
                    }
                    activity.themes.size
                }
            }
        }

        /**
         * Keeps array order, and an empty array yields an empty, non-null list.
         */
        fun jsonArrayToStringList(array: JSONArray): ArrayList<String> {
            return ArrayList<String>().apply {
                for (i in 0 until array.length()) {
                    add(array.getString(i))
                }
            }
        }
    }
}
