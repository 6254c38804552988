package app.startup

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galnerel.edit.studio.HomeActivity

/** The icon packs of the studio home, one row (its name) each. */
class IconPackAdapter(val activity: HomeActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: MutableList<String?> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = TextView(parent.context)
        view.layoutParams = RecyclerView.LayoutParams(-1, -2)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = items[position]
    }

    override fun getItemCount(): Int = items.size
}
