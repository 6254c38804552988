package app.jalrovik.listener2

import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView
import com.example.search.view.RippleView
import com.welrovan.theme.store.view.LiveWallpaperFeedView
import com.welrovan.theme.store.view.WallpaperFeedView
import androidx.databinding.DataBindingUtil
import com.lib.request.Request
import com.model.x.launcher.R
import com.welrovan.theme.store.ThemeLatestView
import com.welrovan.theme.store.config.ThemeConfigService
import com.welrovan.theme.store.view.ThemeFeedView
import u5.ThemeTabActivityBinding
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * The store's "Latest" theme tab: the latest themes (with sort and search icons), then the theme feed of the store
 * config. A long press on the tab bar shows the hidden
 * test-mode switch (TestModeCheckListener); in test mode the spinner lists the test themes, whose names come from
 * the server's test_themes_dir_cfg.json (ThemeDownloadCallback).
 */
class ThemeLatestFragment : BaseTabFragment(), theme.ThemeLatestHolder {
    lateinit var binding: ThemeTabActivityBinding
    var feedView: ThemeFeedView? = null
    /** The "Latest" themes page, listed in the sort order the sort icon picks. */
    @JvmField
    var themeLatestView: ThemeLatestView? = null
    val testThemeNames = Ref.ObjectRef<Array<String>>().apply { element = arrayOf() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        testMode = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("theme_test_mode", false)
        ThemeConfigService.loadConfig(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.theme_tab_activity, container, false)
        binding.tabBar.addTab(0, getString(R.string.theme_latest), null)
        binding.tabBar.selectTab(0)
        binding.tabBar.setOnLongClickListener {
            binding.testModeSwitch.visibility = View.VISIBLE
            true
        }
        // The sort icon and the search icon.
        binding.extraButton.setImageResource(R.drawable.theme_sort_icon)
        binding.extraButton.setOnClickListener(ThemeActionListener(this, 0))
        binding.extraPanel.setImageResource(R.drawable.theme_search_icon)
        binding.extraPanel.setOnClickListener(ThemeActionListener(this, 1))
        themeLatestView = ThemeLatestView(requireActivity(), null)
        themeLatestView!!.setup(savedInstanceState)
        feedView = ThemeFeedView(context)
        // The feeds page: the theme feed, then the wallpaper and live-wallpaper cards, each opening its store tab.
        val feeds = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        feeds.addView(feedView)
        feeds.addView(WallpaperFeedView(context))
        feeds.addView(LiveWallpaperFeedView(context))
        binding.viewPager.adapter = PreviewPagerAdapter(arrayListOf<View>(themeLatestView!!, feeds))
        // The title's ripple, once finished, goes back to the first page (androidx.work.impl.MultiCallback).
        (binding.root as ViewGroup).addView(RippleView(context).apply {
            addView(TextView(context).apply { setText(R.string.theme_latest) })
            setOnCompleteListener(androidx.work.impl.MultiCallback(this@ThemeLatestFragment, 0))
        }, 0)
        binding.testModeSwitch.isChecked = testMode
        binding.testModeSwitch.visibility = if (testMode) View.VISIBLE else View.GONE
        binding.testModeSwitch.setOnCheckedChangeListener(TestModeCheckListener(this, context))
        binding.themeSpinner.adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, testThemeNames.element)
        binding.themeSpinner.visibility = if (testMode) View.VISIBLE else View.GONE
        binding.themeSpinner.onItemSelectedListener = SpinnerSelectListener(0, this, testThemeNames)
        if (testMode) {
            loadTestThemes()
        }
        return binding.root
    }

    override fun showPage(index: Int) {
        binding.viewPager.currentItem = index
    }

    /** Fetches the names of the test themes. */
    fun loadTestThemes() {
        val context = requireContext()
        val file = File(context.cacheDir, "test_themes_dir_cfg.json")
        val base = Request.sBaseUrlOverride ?: ThemeConfigService.BASE_URL
        Request.download(context, base + "test_themes_dir_cfg.json", file,
            ThemeDownloadCallback(file, context, testThemeNames, this))
    }

    companion object {
        @JvmStatic
        var testMode = false
    }
}
