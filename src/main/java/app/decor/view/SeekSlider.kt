package app.decor.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import adjust.ValueChangeListener
import com.model.x.launcher.R

/** Holds the slider's bar. */
class SeekHolder(val progressBar: SeekBar)

/**
 * A labelled slider of the editor sheets. Each progress change, set by the user or by code, goes
 * to listener as (type, value) and to onProgressChange as (progress, type).
 */
class SeekSlider(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    val type: String
    val seekLayout: SeekHolder
    val sliderLayout: SeekHolder get() = seekLayout
    var listener: ValueChangeListener? = null
    var onProgressChange: ((Int, String) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        val a = context.obtainStyledAttributes(attrs, R.styleable.SeekSlider)
        type = a.getString(R.styleable.SeekSlider_seekSliderType) ?: ""
        val max = a.getInt(R.styleable.SeekSlider_seekSliderMax, 100)
        val label = a.getString(R.styleable.SeekSlider_seekSliderLabel)
        a.recycle()
        addView(TextView(context).apply { text = label }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        val bar = SeekBar(context)
        bar.max = max
        addView(bar, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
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
