package app.jalrovik.listener2

import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Switch
import com.model.x.launcher.R
import com.welrovan.theme.store.config.WpaperConfigService
import com.welrovan.theme.store.view.WallpaperCategoryView
import com.welrovan.theme.store.view.WallpaperFeedView

/**
 * The wallpaper store: its latest list, categories and feed, on a page that scrolls. A long press shows the hidden
 * test-mode switch (SwitchCheckListener kind 0), which reloads the store from the test config.
 */
class WallpaperStoreFragment : androidx.fragment.app.Fragment() {
    var latestView: WallpaperFeedView? = null
    var categoryView: WallpaperCategoryView? = null
    var feedView: WallpaperFeedView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        testMode = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("wallpaper_test_mode", false)
        WpaperConfigService.loadConfig(context)
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val testModeSwitch = Switch(context).apply {
            id = R.id.wallpaper_test_mode_switch
            setText(R.string.wallpaper_test_mode)
            isChecked = testMode
            visibility = if (testMode) View.VISIBLE else View.GONE
            setOnCheckedChangeListener(SwitchCheckListener(this@WallpaperStoreFragment, 0))
        }
        root.addView(testModeSwitch)
        // a finger held on the page or a feed (outside a picture or a heart) shows the switch
        val showSwitch = View.OnLongClickListener {
            testModeSwitch.visibility = View.VISIBLE
            true
        }
        root.setOnLongClickListener(showSwitch)
        latestView = WallpaperFeedView(context).also { it.setOnLongClickListener(showSwitch); root.addView(it) }
        categoryView = WallpaperCategoryView(context).also { root.addView(it) }
        feedView = WallpaperFeedView(context).also { it.setOnLongClickListener(showSwitch); root.addView(it) }
        // the page scrolls: the first feed can fill the screen, the categories and the second feed come below it
        return ScrollView(context).apply { addView(root) }
    }

    companion object {
        @JvmStatic
        var testMode = false
    }
}
