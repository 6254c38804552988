/*
 * Runs as a suspend function given a coroutine scope. When there is no store config it returns
 * null and leaves the adapter as it was. Otherwise it builds ThemeDataBeans from the config's
 * "themes" array, skips the theme being viewed, and both stores the list as the adapter's pending
 * list and returns it.
 */
package themestore

import app.themelist.RecommendThemeAdapter
import beans.ThemeDataBeans
import com.welrovan.theme.store.ThemeDetailActivity
import com.welrovan.theme.store.config.ThemeConfigService
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * Loads the themes recommended under a detail page (the other themes of the store config, at most [LIMIT]) into
 * the page's RecommendThemeAdapter.pending; androidx.room.support.LoadCompletion kind 12 shows them when this completes.
 */
class RecommendThemesLoader(val activity: ThemeDetailActivity, val exclude: String?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val json = ThemeConfigService.getThemeConfig() ?: return null
        // A non-null exclude takes the place of the detail page's own theme name as the name left
        // out.
        val current = exclude ?: activity.dataBean.themeName
        val list = ArrayList<ThemeDataBeans>()
        val array = JSONObject(json).getJSONArray("themes")
        for (i in 0 until array.length()) {
            // Checked before each entry is read, so the loop ends once 6 themes are kept. Skipped
            // entries don't count: with the current theme third, entries 1, 2, 4, 5, 6 and 7 are
            // kept.
            if (list.size >= LIMIT) break
            val item = array.getJSONObject(i)
            val name = item.optString("theme_name")
            if (name == current) continue
            val bean = ThemeDataBeans()
            bean.themeName = name
            bean.likeCount = item.optInt("theme_like")
            bean.zipSize = item.optDouble("zip_size")
            bean.zipUrl = item.optString("zip_url")
            bean.isPrime = item.optInt("prime_tag") == 1
            // Each bean takes the detail page's image path.
            bean.mImgFilePath = activity.dataBean.mImgFilePath
            val previews = item.optJSONArray("theme_preview")
            if (previews != null) for (j in 0 until previews.length()) bean.previews.add(previews.optString(j))
            list.add(bean)
        }
        (activity.binding.recommendList.adapter as RecommendThemeAdapter).pending = list
        return list
    }

    companion object {
        const val LIMIT = 6
    }
}
