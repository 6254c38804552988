package com.liblauncher.freestyle

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.event.MultiEventHandler
import com.liblauncher.freestyle.bean.FreeStyleItemBean
import com.model.x.launcher.R

/** Lists the free-style layouts; the picked one is returned as the result ("extra_select_position", "item_name"). */
class FreeStyleSelectStyleActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rows = LinearLayout(this)
        rows.orientation = LinearLayout.VERTICAL
        val picked = MultiEventHandler(this, 0)
        LAYOUT_SLOTS.forEachIndexed { position, slots ->
            val bean = FreeStyleItemBean(getString(R.string.free_style_layout, slots), slots)
            rows.addView(TextView(this).apply {
                text = bean.name
                setPadding(48, 48, 48, 48)
                setOnClickListener { picked.returnSelectedItem(position, bean) }
            })
        }
        setContentView(rows)
    }

    companion object {
        /** The app slots of each layout, by style (its row in the list). */
        @JvmField
        val LAYOUT_SLOTS = intArrayOf(4, 3, 2)
    }
}
