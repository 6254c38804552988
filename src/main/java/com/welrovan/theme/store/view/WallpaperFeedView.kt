package com.welrovan.theme.store.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/** The wallpaper card of the store feeds; reload() is called when the store config changes. */
open class WallpaperFeedView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs),
    CoroutineScope by MainScope() {
    fun reload() {
        requestLayout()
    }
}
