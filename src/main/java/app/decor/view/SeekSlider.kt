package app.decor.view

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import android.widget.TextView
import adjust.ValueChangeListener
import com.galnerel.edit.studio.views.SeekbarContainerView
import com.model.x.launcher.R

/** Holds the slider's bar. */
class SeekHolder(val progressBar: SeekBar)

/**
 * A labelled slider of the editor sheets, with the reset of its type (SeekbarContainerView). Each
 * progress change, set by the user, by code or by the reset, goes to listener as (type, value) and
 * to onProgressChange as (progress, type).
 */
class SeekSlider(context: Context, attrs: AttributeSet?) : SeekbarContainerView(context, attrs) {
    val type: String
    val seekLayout: SeekHolder
    val sliderLayout: SeekHolder get() = seekLayout
    var listener: ValueChangeListener? = null
    var onProgressChange: ((Int, String) -> Unit)? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.SeekSlider)
        type = a.getString(R.styleable.SeekSlider_seekSliderType) ?: ""
        val max = a.getInt(R.styleable.SeekSlider_seekSliderMax, 100)
        val label = a.getString(R.styleable.SeekSlider_seekSliderLabel)
        a.recycle()
        seekbarType = type
        addView(TextView(context).apply { text = label }, 0)
        val bar = binding.seekbar
        bar.max = max
        seekLayout = SeekHolder(bar)
        bar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                listener?.onValueChanged(type, progress.toFloat())
                onProgressChange?.invoke(progress, type)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }
}
