package com.welrovan.toolboxlib.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A wallpaper cell of the toolbox picker; a tap returns its wallpaper to the Activity that opened the picker. */
class ToolboxWallpaperView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
