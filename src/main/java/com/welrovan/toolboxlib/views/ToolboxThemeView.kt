package com.welrovan.toolboxlib.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A theme cell of the toolbox picker; a tap returns its theme to the Activity that opened the picker. */
class ToolboxThemeView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
