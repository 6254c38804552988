package app.startup

import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.jalrovik.listener2.DialogOptionClickListener
import com.galnerel.edit.studio.HomeActivity
import com.galnerel.edit.studio.bean.IconConfig
import com.model.x.launcher.R

/**
 * The icon studio's grid of icon-pack names. A tap opens the pack's icon-config dialog, whose
 * "Use" saves a config drawing from that pack (IconConfigTask), for the home's Apply to send.
 */
class IconPackAdapter(private val context: HomeActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: MutableList<String?> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val name = items[position]!!
        (holder.itemView as TextView).text = name
        holder.itemView.setOnClickListener {
            AlertDialog.Builder(it.context).setTitle(name)
                .setPositiveButton(R.string.studio_use_icon_pack, DialogOptionClickListener(context, 3, it.context, IconConfig(name, name)))
                .show()
        }
    }

    override fun getItemCount(): Int = items.size
}
