/*
 * Fills a tab with the "Latest" themes from the store's JSON config and orders them by a saved
 * preference. loadThemesFromConfig parses every config entry into a ThemeDataBeans, keeps those
 * whose first category is "Latest" and then calls sortThemes. setupAdapter hands the resulting
 * list to a ThemeOnlineAdapter on a two-column staggered grid. The themes list is created once and
 * afterwards cleared and refilled in place, so the adapter keeps the same instance and only needs
 * notifyDataSetChanged; refresh shows a spinner while the list is empty and reloads.
 */
package com.welrovan.theme.store

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.welrovan.theme.ThemeFileUtils
import com.welrovan.theme.store.config.ThemeConfigService
import com.model.x.launcher.R

import themeutil.ThemeProgressDialog

import java.io.File
import java.util.ArrayList
import java.util.Collections

import nd.ListUtils

import org.json.JSONObject

import app.themelist.ActivityRunnable
import app.themelist.ThemeOnlineAdapter

import storage.ThemePaths

import beans.ThemeDataBeans

import filters.ThemeSortComparator
import comparators.ThemeLikeComparator

import com.welrovan.theme.store.TabView

class ThemeLatestView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : TabView(context, attrs, defStyleAttr) {
    /**
     * The view must be inflated with an Activity context; any other Context makes this cast throw
     * during construction.
     */
    private val activity: Activity = context as Activity
    private var recyclerView: RecyclerView? = null
    private var adapter: ThemeOnlineAdapter? = null
    private var themes: ArrayList<ThemeDataBeans>? = null
    private var progressDialog: ThemeProgressDialog? = null
    /**
     * Starts true and is only ever set to false, so setupAdapter builds the adapter at most once
     * per view.
     */
    private var needsRefresh = true
    /**
     * Never reset, so positions keep counting across reloads: a first load of 10 entries uses 0 to
     * 9 and the next starts at 10.
     */
    private var nextIndex = 0
    private val handler = Handler()

    init {
        LayoutInflater.from(activity).inflate(R.layout.theme_latest_view, this, true)
    }

    override fun findViews(savedInstanceState: Bundle?) {
        recyclerView = findViewById(R.id.rv)
    }

    override fun clearData() {
        // Also stops a later setupAdapter from building the list.
        needsRefresh = false
        themes?.clear()
        adapter?.release()
    }

    override fun setupAdapter() {
        if (needsRefresh) {
            // Must run before the adapter is built, because on the first call it creates the
            // themes list that the adapter is given.
            loadThemesFromConfig()
            adapter?.release()
            adapter = ThemeOnlineAdapter(activity, themes)
            adapter!!.lowQuality = true
            val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            // GAP_HANDLING_NONE keeps the grid from moving items between spans to close gaps after
            // scrolling.
            layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE)
            recyclerView!!.layoutManager = layoutManager
            recyclerView!!.addItemDecoration(adapter!!.itemDecoration)
            recyclerView!!.adapter = adapter
            needsRefresh = false
        }

    }

    override fun onHide() {
    }

    public override fun refresh() {
        // The spinner appears only when no dialog was ever created and the list is empty;
        // progressDialog is dismissed but never set back to null, so this happens at most once per
        // view. themes must already exist from an earlier load.
        if (progressDialog == null && themes!!.size == 0) {
            val ctx = activity
            if (!ThemeFileUtils.isNetworkAvailable(ctx)) {
                Toast.makeText(ctx, "Network is not available, please check", Toast.LENGTH_SHORT).show()
            } else {
                progressDialog = ThemeProgressDialog(ctx).apply {
                    setProgressStyle(ThemeProgressDialog.STYLE_SPINNER)
                    setCancelable(true)
                    setCanceledOnTouchOutside(false)
                    show()
                }
                // ActivityRunnable(this, 1) runs on this view's handler 5000 ms later, whether or
                // not the config has arrived by then.
                handler.postDelayed(ActivityRunnable(this, 1), 5000)
            }
        }
        // Runs in every case, including after the no-network toast.
        loadThemesFromConfig()
        adapter?.notifyDataSetChanged()
    }

    fun sortThemes() {
        if (ListUtils.isNotEmpty(themes)) {
            val sharedPreferences = activity.getSharedPreferences("store_pref_file", Context.MODE_PRIVATE)
            // 0, the default, puts themes matching the user's tags first, 1 shuffles, and 2 sorts
            // with ThemeLikeComparator; any other value leaves the order as loaded.
            var type = sharedPreferences.getInt("theme_latest_sort", 0)

            if (type == 0) {
                // Themes matching the user's tags are moved to the front in random order
                val newList = ArrayList<ThemeDataBeans>()
                // Walks backwards so removing the current theme never shifts an index still to be
                // visited. Example: themes [A, B, C] with tag "Cute" only on B gives newList [B]
                // and themes [A, C], so the result is B followed by A and C in ThemeSortComparator
                // order.
                var i = themes!!.size - 1
                while (i >= 0) {
                    val theme = themes!![i]
                    val tagCategories = KKStoreTabHostActivity.userTags
                    for (tag in tagCategories) {
                        // Once a theme is moved, its remaining tags are skipped, so it is added
                        // once even if several tags match.
                        if (newList.contains(theme)) {
                            continue
                        } else if (theme.tagCategories.contains(tag)) {
                            newList.add(theme)
                            themes!!.remove(theme)
                        } else if (theme.categoryNames.contains(tag)) {
                            newList.add(theme)
                            themes!!.remove(theme)
                        }
                    }
                    i--
                }
                // Matching themes are shuffled among themselves, while the rest are sorted with
                // ThemeSortComparator(11) and placed after them.
                Collections.shuffle(newList)
                Collections.sort(themes, ThemeSortComparator(11))
                newList.addAll(themes!!)
                themes!!.clear()
                themes!!.addAll(newList)
            } else if (type == 1) {
                Collections.shuffle(themes)
            } else if (type == 2) {
                Collections.sort(themes, ThemeLikeComparator( 8))
            }
        }
        // Runs even when nothing was sorted.
        adapter?.notifyDataSetChanged()
    }

    fun loadThemesFromConfig() {
        // Reusing the existing list instead of replacing it keeps the adapter's reference pointing
        // at the live data.
        if (themes != null) {
            themes!!.clear()
        } else {
            themes = ArrayList<ThemeDataBeans>()
        }
        var json: String? = null
        try {
            // Any failure here is dropped and leaves json null, so the list stays empty and the
            // spinner stays up.
            json = ThemeConfigService.getThemeConfig()
        } catch (e: Exception) {
        }

        if (json != null) {
            // The spinner is dismissed only once config text is available.
            if (progressDialog != null && progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
            }
            // Beans are collected here first, so a parse error part-way through leaves themes
            // empty rather than half filled.
            val tempThemes = ArrayList<ThemeDataBeans>()
            try {
                val jsonObject = JSONObject(json)
                val jsonArray = jsonObject.getJSONArray("themes")
                for (i in 0 until jsonArray.length()) {
                    val item = jsonArray.getJSONObject(i)
                    val bean = ThemeDataBeans()
                    val tagList = bean.tagCategories
                    val categoryList = bean.categoryNames
                    val previewsList = bean.previews
                    val preview919List = bean.previews919
                    bean.themeName = item.optString("theme_name")
                    bean.mImgFilePath = ThemePaths.THEME_DOWNLOAD_PATH
                    bean.themeId = item.optInt("theme_id")
                    bean.likeCount = item.optInt("theme_like")
                    // Missing fields fall back to org.json defaults: "" for strings, 0 for ints
                    // and NaN for zip_size.
                    bean.zipSize = item.optDouble("zip_size")
                    bean.isPrime = item.optInt("prime_tag") == 1
                    // In this host package every theme is marked prime whatever prime_tag says.
                    if ("com.welrovan.os.launcher" == context.packageName) {
                        bean.isPrime = true
                    }
                    previewsList.clear()
                    var array = item.optJSONArray("theme_preview")
                    array?.let {
                        for (j in 0 until it.length()) {
                            // Letters, digits, _-!.~'()* and the characters in the allow string
                            // stay as they are, and everything else is percent-encoded. So "a
                            // b.png" becomes "a%20b.png", while ':', '/' and existing '%' escapes
                            // survive.
                            previewsList.add(Uri.encode(it.getString(j), "-![.:/,%?&=]"))
                        }
                    }
                    array = item.optJSONArray("theme_preview_9-19")
                    // The 9-19 list is cleared only when the entry provides a non-empty array;
                    // otherwise the bean keeps whatever it already held.
                    if (array != null && array.length() > 0) {
                        preview919List.clear()
                        for (j in 0 until array.length()) {
                            val url = Uri.encode(array.getString(j), "-![.:/,%?&=]")
                            preview919List.add(url)
                        }
                    }
                    // Prefers the first 9-19 preview, then the first normal one; with neither,
                    // previewUrl is left unset.
                    if (ListUtils.isNotEmpty(preview919List)) {
                        bean.previewUrl = preview919List[0]
                    } else {
                        if (ListUtils.isNotEmpty(previewsList)) {
                            bean.previewUrl = previewsList[0]
                        }
                    }

                    categoryList.clear()
                    // Unlike the opt calls, getJSONArray throws when category_name or tag_category
                    // is missing, and categoryList[0] throws on an empty array; either aborts the
                    // whole batch through the catch below.
                    val catArray = item.getJSONArray("category_name")
                    for (j in 0 until catArray.length()) {
                        categoryList.add(catArray.getString(j))
                    }
                    bean.category = categoryList[0]
                    tagList.clear()
                    val tagArray = item.getJSONArray("tag_category")
                    for (j in 0 until tagArray.length()) {
                        tagList.add(tagArray.getString(j))
                    }
                    val zipUrl = Uri.encode(item.optString("zip_url"), "-![.:/,%?&=]")
                    bean.zipUrl = zipUrl
                    bean.isOnline = true
                    bean.themePackage = "com.welrovan.theme." + bean.themeName
                    // Stripping the prefix gives back themeName: "Ocean" becomes
                    // "com.welrovan.theme.Ocean" and then "Ocean", which is appended directly to
                    // the download path.
                    val packageName = bean.themePackage.substring("com.welrovan.theme.".length)
                    val file = File(bean.mImgFilePath + packageName)
                    if (file.exists()) {
                        bean.isDownloaded = true
                    }
                    // Every parsed entry takes a position, including those filtered out below.
                    bean.position = nextIndex++
                    tempThemes.add(bean)
                }
                for (tempTheme in tempThemes) {
                    val categoryName = tempTheme.category
                    // Only the first category counts, compared ignoring case, so "latest" also
                    // matches.
                    if (categoryName!!.equals("Latest", ignoreCase = true)) {
                        themes!!.add(tempTheme)
                    }
                }
                sortThemes()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }
}
