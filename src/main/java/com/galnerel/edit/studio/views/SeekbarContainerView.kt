package com.galnerel.edit.studio.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.SeekBar
import app.iconmark.DispatchClickListener
import com.model.x.launcher.R

/** The slider row's views. */
class SeekbarContainerBinding(val seekbar: SeekBar, val resetButton: ImageButton)

/**
 * One icon-editor slider of a given [seekbarType] ("angle", "opacity", "scale", "move_x", ...); its
 * reset button puts the slider back to the type's default, or to [defaultProgress] when that is not -1.
 */
open class SeekbarContainerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    var seekbarType: String = ""
    var defaultProgress: Int = -1
    val binding: SeekbarContainerBinding

    init {
        orientation = HORIZONTAL
        val seekbar = SeekBar(context)
        seekbar.id = R.id.seekbar_container_seekbar
        seekbar.max = 360
        val reset = ImageButton(context)
        reset.id = R.id.seekbar_container_reset
        reset.setImageResource(R.drawable.seekbar_reset_placeholder)
        addView(seekbar, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(reset)
        binding = SeekbarContainerBinding(seekbar, reset)
        reset.setOnClickListener(DispatchClickListener(this, 21))
    }
}
