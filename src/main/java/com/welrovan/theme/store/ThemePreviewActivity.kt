/*
 * Previews a downloaded theme, passed in as "theme_data", over its own wallpaper and lets the user
 * like, apply, customize or edit it. onCreate finds the theme folder, decodes its wallpaper and
 * wires each button to ThemePreviewButtonListener or ThemeClickHandler with an action code. It
 * then prepares a ThemeConfig and, unless previewCache already holds 12 entries, starts
 * ThemePreviewLoader on the IO dispatcher. Coroutines run in the activity's MainScope and are
 * cancelled in onDestroy, which also empties the shared previewCache; a back press first closes an
 * open ThemeShapeFragment and runs ThemePreviewSync before normal back handling.
 */
package com.welrovan.theme.store

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.room.ReceiverFunction

import com.liblauncher.ToolbarActivity
import com.model.x.launcher.R

import themeutil.ThemeConfig
import themeutil.ThemeScreenUtils

import java.io.File
import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import databinding.ThemePreviewBinding

import themestore.ThemePreviewAdapter
import themestore.ThemePreviewLoader
import themestore.ThemePreviewSync
import themestore.ThemePreviewButtonListener
import themestore.ThemeClickHandler

import storage.ThemePaths

import beans.ThemeDataBeans

import app.jalrovik.listener2.ThemeShapeFragment
import app.jalrovik.model.AdaptiveIconShape

class ThemePreviewActivity : ToolbarActivity(),CoroutineScope by MainScope() {
    public lateinit var binding: ThemePreviewBinding
        public set
    public lateinit var bean: ThemeDataBeans
        public set
    public lateinit var fileRoot: File
        public set
    private lateinit var displayMetrics: DisplayMetrics
    private lateinit var adapter: ThemePreviewAdapter
    public lateinit  var themeUtil: ThemeConfig
        public set
    var fragment: ThemeShapeFragment? = null
    var wallpaperBitmap: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ThemePreviewBinding>(
            this, R.layout.theme_preview_layout)
        // Pads the container down by the status-bar height so its content starts below the status
        // bar.
        binding!!.container.setPadding(
            binding!!.container.paddingLeft,
            ThemeScreenUtils.getStatusBarHeight(
                this
            ),
            binding!!.container.paddingRight,
            binding!!.container.paddingBottom
        )
        bean = intent.getSerializableExtra("theme_data") as ThemeDataBeans
        // Looks in the download folder first and falls back to ".ThemePlay" on external storage;
        // the fallback is used even if it does not exist either, in which case no file wallpaper
        // is loaded below.
        fileRoot = File(ThemePaths.THEME_DOWNLOAD_PATH, bean!!.themeName)
        if (!fileRoot!!.exists()) {
            val externalStorage = Environment.getExternalStorageDirectory()
            if (externalStorage != null) {
                val folderPath = externalStorage.path + "/.ThemePlay/"
                fileRoot = File(folderPath, bean!!.themeName)
            }
        }

        displayMetrics = resources.displayMetrics
        binding!!.backButton.setOnClickListener( ThemePreviewButtonListener(this,0) )
        binding!!.themeName.text = bean!!.themeName
        binding!!.likeCount.text = bean!!.likeCount.toString()
        binding!!.likeIcon.setImageResource(
            (if (bean!!.isLiked) R.drawable.ic_love_selected else R.drawable.ic_love))
        binding!!.likeIcon.setOnClickListener( ThemeClickHandler(this,0))
        // The customize button is hidden when ThemeScreenUtils disables it or in one host package,
        // but its listener is still set.
        if (!ThemeScreenUtils.showCustomize || TextUtils.equals(this.packageName, "launcher.novel.launcher.app.v2")) {
            binding!!.customizeButton.visibility = View.GONE
        }
        binding!!.customizeButton.setOnClickListener( ThemePreviewButtonListener(this,1))
        binding!!.applyButton.setOnClickListener( ThemeClickHandler(this,1))
        binding!!.editButton.setOnClickListener( ThemePreviewButtonListener(this,2))
        if (fileRoot!!.exists()) {
            // A JPEG is preferred; the PNG is tried only when no wallpaper.jpg exists.
            var wallpaperFile = File(fileRoot, "wallpaper.jpg")
            if (!wallpaperFile.exists()) {
                wallpaperFile = File(fileRoot, "wallpaper.png")
            }
            if (wallpaperFile.exists()) {
                wallpaperBitmap =
                    BitmapFactory.decodeFile(wallpaperFile.path)
                binding!!.wallpaperView.setImageBitmap( wallpaperBitmap )
            }
        }
        // For these two host packages, their own built-in theme shows a bundled drawable instead
        // of the file wallpaper.
        if (("com.lover.launcher" == this.packageName &&
                    this.packageName + ".androidL" == bean!!.themePackage) ||
            ("com.welrovan.os14.launcher" == this.packageName &&
                    this.packageName + ".ios" == bean!!.themePackage)
        ) {
            val id = this.resources.getIdentifier(
                "wallpaper_internal_1", "drawable",
                this.packageName
            )
            // getIdentifier returns 0 when the drawable is absent, and then the previously loaded
            // wallpaper, possibly null, is shown again.
            if (id > 0) {
                wallpaperBitmap = BitmapFactory.decodeResource(resources, id)
            }
            binding!!.wallpaperView.setImageBitmap(
                wallpaperBitmap
            )
        }
        adapter = ThemePreviewAdapter(this, this)
        binding!!.previewList.adapter = adapter
        binding!!.previewList.layoutManager = this.adapter!!.layoutManager
        binding!!.previewList.addItemDecoration(adapter!!.itemDecoration)
        themeUtil = ThemeConfig(this, true)
        // Empties the shared bounds before the previews are rendered.
        ThemeConfig.bounds.setEmpty()

        // Themes without their own icons get neutral icon settings: scale 1, colour 0, shape on,
        // the first switch off and the default adaptive shape.
        if (!bean!!.hasCustomIcons) {
            themeUtil!!.iconScale = 1f
            themeUtil!!.iconColor = 0
            themeUtil!!.shapeEnabled = true
            themeUtil!!.switchStates[0] = false
            themeUtil!!.applyIconShape(AdaptiveIconShape.DEFAULT_SHAPE)
        }

        // previewCache is shared by all instances, so with 12 or more entries left by another live
        // instance the loader is not started.
        if (previewCache.size < 12) {
            launch(
                Dispatchers.IO, block = ThemePreviewLoader(
                    this, null
                )
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels every coroutine launched from this scope, such as the preview loader and the
        // sync job; clearing the static cache also empties it for any other open instance.
        cancel()
        previewCache.clear()
    }

    override fun onBackPressed() {
        // Closes the shape fragment only when its container is shown and a fragment is held;
        // otherwise back behaves normally.
        if (binding!!.fragmentContainer.visibility == View.VISIBLE && fragment != null) {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            val fragment = fragment!!
            fragmentTransaction.remove(fragment)
            fragmentTransaction.commit()
            binding!!.fragmentContainer.visibility = View.GONE
            this.fragment = null
            binding!!.editButton.visibility = View.VISIBLE
            binding!!.backButton.visibility = View.VISIBLE
            // ReceiverFunction(this, 14) is called with the completion cause, which is null when
            // the sync finished normally; the job is cancelled with the scope if the activity is
            // destroyed first.
            async(
                Dispatchers.IO, block = ThemePreviewSync(this, null)
            ).invokeOnCompletion { ReceiverFunction(this, 14)(it) }
        } else {
            super.onBackPressed()
        }
    }

    override fun setupWindowInsets(root: View, useNight: Boolean) {
        // Registered before calling super so the base implementation already sees the container.
        topMarginViews.add(binding.container)
        super.setupWindowInsets(root, useNight)
    }
    companion object {
        @JvmField
        val previewCache: ArrayList<Any> = ArrayList()
    }
}
