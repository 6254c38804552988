/*
 * Shows one wallpaper's like state, like count and name, and fills a two-column staggered grid
 * with related wallpapers. onCreateView reads the wallpaper from the arguments and sets up the
 * grid. It then starts an IO coroutine that runs FilterWallpapersJob on a copy of FavoriteStore's
 * wallpapers, with a completion handler attached to that job. onDestroy cancels the fragment's
 * MainScope.
 */
package app.jalrovik.listener2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import beans.LiveWallpaperItem
import com.model.x.launcher.R
import u5.LayoutWpDetailFragmentBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import favorites.FavoriteStore
import widget.WallpaperItemDecoration
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

class WallpaperDetailFragment : Fragment(), CoroutineScope {
    lateinit var binding: LayoutWpDetailFragmentBinding
    lateinit var wallpaperData: LiveWallpaperItem
    val scope = MainScope()
    val decoration = WallpaperItemDecoration()
    val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    @JvmField val adapter = WallpaperAdapter(this)
    @JvmField val wallpapers = ArrayList<LiveWallpaperItem>()

    /**
     * Coroutines launched from the fragment run in the MainScope, so cancelling scope cancels
     * them.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // wallpaperData is set before filterWps because the filter job reads its tags.
        wallpaperData = requireArguments().getSerializable("wallpaper_data") as LiveWallpaperItem
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.layout_wp_detail_fragment,
            container,
            false
        )
        // Clearing first keeps a re-created view from adding new matches to those of the previous
        // view.
        wallpapers.clear()
        binding.container.apply {
            setAdapter(this@WallpaperDetailFragment.adapter)
            setLayoutManager(this@WallpaperDetailFragment.layoutManager)
            addItemDecoration(decoration)
        }
        wallpaperData.isLiked = FavoriteStore.isFavorite(context, wallpaperData.wallpaperName)
        binding.like.setImageResource(if (wallpaperData.isLiked) R.drawable.ic_love_selected else R.drawable.ic_love)
        binding.like.setOnClickListener(ClickDispatcher(this, 0))
        binding.likeNum.text = wallpaperData.likeCount.toString()
        binding.wallpaperName.text = wallpaperData.wallpaperName
        filterWps()
        return binding.root
    }

    private fun filterWps() {
        val holder = Ref.ObjectRef<ArrayList<LiveWallpaperItem>>().apply {
            // The job filters this copy, not FavoriteStore's list itself.
            element = ArrayList(FavoriteStore.allWallpapers)
        }
        // The completion handler is registered on the job and runs however the job ends, including
        // on cancellation.
        launch(Dispatchers.IO) {
            FilterWallpapersJob(holder, this@WallpaperDetailFragment).filter()
        }.invokeOnCompletion(androidx.room.support.LoadCompletion(this, 4))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops a filter that is still running when the fragment is destroyed.
        scope.cancel()
    }
}
