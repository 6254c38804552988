/*
 * Supplies ViewPager pages in one of two modes chosen by the constructor: mode 0 builds
 * theme-preview tabs on demand for a MineThemeFragment and caches each one in its tabViews, while
 * mode 1 shows a fixed list of views. instantiateItem adds the page view to the container and
 * returns that same view as the page key, which is what isViewFromObject compares against.
 * destroyItem only detaches the view, and in mode 0 the cache entry stays, so a later
 * instantiateItem for that position reattaches the built view instead of building a new one.
 */
package app.jalrovik.listener2

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.welrovan.theme.store.MineIconPackView
import com.welrovan.theme.store.MineWallpaperView
import com.welrovan.theme.store.TabView
import com.liveeffectlib.wallpaper.MineWallpaperRecyclerView
import com.model.x.launcher.R

class PreviewPagerAdapter : PagerAdapter {
	/**
	 * Mode flag, 0 for the fragment source and 1 for the view list; every override switches on it
	 * and casts source to match.
	 */
	private val pageType: Int
	private val source: Any

	constructor(source: MineThemeFragment) : super() {
		pageType = 0
		this.source = source
	}

	constructor(source: ArrayList<View>) : super() {
		pageType = 1
		this.source = source
	}

	override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
		when (pageType) {
			0 -> {
				val fragment = source as MineThemeFragment
				val removeView = fragment.tabViews[position] as View?
				container.removeView(removeView)
			}
			else -> {
				container as ViewPager
				val views = source as ArrayList<View>
				container.removeView(views[position])
			}
		}
	}

	override fun getCount() = when (pageType) {
		// tabViews is filled by index in instantiateItem, not appended, so its slots must already
		// exist for every position this count reports.
		0 -> (source as MineThemeFragment).tabViews.size
		else -> (source as ArrayList<View>).size
	}

	override fun instantiateItem(container: ViewGroup, position: Int): Any {
		when (pageType) {
			0 -> {
				val fragment = source as MineThemeFragment
				// A cached view is reused; only an empty slot leads to building, by position: 0
				// theme tab, 1 wallpapers, 2 live wallpapers, 3 and above icon packs.
				return (fragment.tabViews[position] ?: run {
					val built =
						when (position) {
							0 -> {
								(LayoutInflater.from(fragment.context).inflate(R.layout.mine_theme_container, container, false) as TabView).also {
									it.setThemeName(fragment.themeName)
									it.setup(null)
									it.refresh()
								}
							}
							1 -> MineWallpaperView(fragment.context, null).also { wallpaperView ->
								wallpaperView.setup(null)
							}
							2 -> {
								LayoutInflater.from(fragment.context).inflate(R.layout.mine_live_wallpaper_view, container, false).also { layout ->
									val liveWallpaperView = layout.findViewById<MineWallpaperRecyclerView>(R.id.mine_wallpaper_recycle_view).also {
										// The fragment keeps the recycler itself, while the page
										// added to the pager is the whole inflated layout around
										// it.
										fragment.wallpaperList = it
									}
									liveWallpaperView?.let {
										it.mine = true
										it.aspectRatio = true
										it.showLiveWallpapers = true
										it.loadWallpapers()
									}
								}
							}
							else -> {
								MineIconPackView(fragment.context).also { pack ->
									pack.themeName = fragment.themeName
									pack.setup(null)
								}
							}
						}
					built.also { fragment.tabViews[position] = it }
				}).also {
					container.addView(it as View)
				}
			}
			else -> {
				val pager = container as ViewPager
				val views = source as ArrayList<View>
				pager.addView(views[position])
				return views[position]
			}
		}
	}

	override fun isViewFromObject(view: View, any: Any): Boolean {
		return when (pageType) {
			0 -> view == any
			else -> view === any
		}
	}

	/**
	 * In mode 1 no state is saved, because saveState returns null, and none is restored.
	 */
	override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
		when (pageType) {
			1 -> {}
			else -> super.restoreState(state, loader)
		}
	}

	override fun saveState(): Parcelable? = when (pageType) {
		1 -> null
		else -> super.saveState()
	}

	override fun startUpdate(container: View) {
		when (pageType) {
			1 -> {}
			else -> super.startUpdate(container)
		}
	}

	private fun restoreItemState(parcelable: Parcelable, loader: ClassLoader) {}

	private fun clearItemView(view: View) {}
}
