/*
 * Shows the detail screen for one theme passed in as the "theme_data" extra and starts its
 * download on request. onCreate reads the bean, binds name, size and like count, sets up a
 * horizontally paging preview list with a coordinator header behavior, and fills a recommendation
 * list from a background coroutine. downloadTheme and isThemeDownloaded both read dataBean, so
 * they must be called only after onCreate has assigned it, or the lateinit access throws.
 */
package com.welrovan.theme.store

import android.os.AsyncTask
import android.os.Bundle
import android.widget.Toast

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.room.support.LoadCompletion

import com.welrovan.theme.store.view.ThemeDetailHeaderBehavior
import com.liblauncher.ToolbarActivity
import com.model.x.launcher.R

import network.NetworkState

import java.io.File
import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

import u5.ThemeDetailLayoutBinding

import app.themelist.RecommendThemeAdapter
import themestore.ThemeDetailPreviewAdapter
import themestore.RecommendThemesLoader
import themestore.ThemeDetailClickListener
import themestore.ThemeDownloadTask

import beans.ThemeDataBeans

class ThemeDetailActivity : ToolbarActivity(){
    lateinit var binding: ThemeDetailLayoutBinding
        private set
    private var padding = 0
    private val items = ArrayList<Any>()
    lateinit var dataBean: ThemeDataBeans
        private set
    /**
     * With no network it shows a long toast and stops. Otherwise it passes the bean's zip URL and
     * download folder to ThemeDownloadTask, with this activity as both first and last argument.
     * The task runs on AsyncTask.THREAD_POOL_EXECUTOR, so it runs in parallel instead of queueing
     * on the default serial executor.
     */
    fun downloadTheme() {
        val netWorkAvailable = NetworkState.hasNetwork()
        if (!netWorkAvailable) {
            Toast.makeText(this, R.string.network_error, Toast.LENGTH_LONG).show()
            return
        }else {
            val id = dataBean.zipUrl
            val path = dataBean.mImgFilePath
            ThemeDownloadTask(this, id, path, this)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        }
    }

    /**
     * Checks for a file or folder named after the theme inside the download folder; the name is
     * appended with no separator, so mImgFilePath has to end in one.
     */
    val isThemeDownloaded: Boolean
        get() {
            val file = File(dataBean.mImgFilePath + dataBean.themeName)
            return file.exists()
        }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        padding = resources.getDimension(R.dimen.theme_item_list_padding_start_end).toInt()
        val backToStore = intent.getBooleanExtra("back_to_store", false)
        // The cast throws if the extra is missing, because the target type is non-null.
        dataBean = intent.getSerializableExtra("theme_data") as ThemeDataBeans
        binding = DataBindingUtil.setContentView(this, R.layout.theme_detail_layout)
        val adapter = ThemeDetailPreviewAdapter(this, this)
        binding.previewList.adapter = adapter
        binding.previewList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        val layoutParams = binding.previewList.layoutParams
        // A behavior can only be attached through CoordinatorLayout.LayoutParams, so the existing
        // params are copied into that type and reassigned; it only takes effect while the list's
        // parent is a CoordinatorLayout.
        val coordinatorLayoutParams = CoordinatorLayout.LayoutParams(layoutParams)
        val behavior = ThemeDetailHeaderBehavior(this, null)
        coordinatorLayoutParams.behavior = behavior
        binding.previewList.layoutParams = coordinatorLayoutParams
        // Snaps the horizontal list so each fling settles on a single preview page.
        PagerSnapHelper().attachToRecyclerView(binding.previewList)
        binding.previewList.addItemDecoration(adapter.decoration)
        binding.themeName.text = dataBean.themeName
        // zipSize is a Double, so 12.5 shows as "12.5M" and a whole value such as 12 as "12.0M".
        binding.themeSize.text = dataBean.zipSize.toString() + "M"
        binding.likeCount.text = dataBean.likeCount.toString()
        val loveId = if (dataBean.isLiked) R.drawable.ic_love_selected else R.drawable.ic_love
        binding.likeIcon.setImageResource(loveId)
        // The like icon and the download button use the same listener class, told apart by the
        // second argument (0 here, 1 below).
        binding.likeIcon.setOnClickListener(ThemeDetailClickListener(this,0))
        val aboutAdapter = RecommendThemeAdapter(this,this)
        binding.recommendList.adapter = aboutAdapter
        binding.recommendList.addItemDecoration(aboutAdapter.itemDecoration)
        binding.recommendList.layoutManager = aboutAdapter.layoutManager
        // GlobalScope is not tied to this activity, so the load keeps running after the screen
        // closes; LoadCompletion receives the finish cause (null on success) whether the job
        // succeeds, fails or is cancelled.
        GlobalScope.async(Dispatchers.IO,
            block = RecommendThemesLoader(this, null)
        ).invokeOnCompletion(LoadCompletion(aboutAdapter,12))

        val toolbarHeight = resources.getDimensionPixelOffset(R.dimen.toolbar_height)
        // Pushes the previews below the toolbar, status-bar margin and divider: with 168, 72 and 3
        // px the list gains 243 px on top of its own top padding.
        val topPadding = toolbarHeight + resources.getDimensionPixelOffset(R.dimen.toolbar_margin_status_bar) +
                resources.getDimensionPixelOffset(R.dimen.divider_background_height)
        binding.previewList.setPadding(binding.previewList.paddingLeft, topPadding + binding.previewList.paddingTop, binding.previewList.paddingRight, binding.previewList.paddingBottom)
        // For a theme already on disk the button's current text switches to the preview label at
        // once; setTextPreview is given the same label either way.
        if (isThemeDownloaded) {
            binding.downloadButton.setCurrentText(resources.getString(R.string.preview))
        }
        binding.downloadButton.setTextPreview(resources.getString(R.string.preview))
        binding.downloadButton.setOnClickListener(ThemeDetailClickListener(this,1))
    }

    private companion object {
        const val defaultValue = 0
    }
}
