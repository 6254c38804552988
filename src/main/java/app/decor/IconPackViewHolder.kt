package app.decor

import android.view.View
import android.widget.TextView
import androidx.documentfile.provider.DocumentFile
import androidx.recyclerview.widget.RecyclerView
import com.model.x.launcher.R

/** A row of the icon-pack list: the pack's file name; a tap goes to the adapter's clickListener. */
class IconPackViewHolder(val adapter: IconPackAdapter, view: View) : RecyclerView.ViewHolder(view) {
    fun bind(file: DocumentFile) {
        itemView.findViewById<TextView>(R.id.iconpack_name).text = file.name
        itemView.setOnClickListener { adapter.clickListener(file) }
    }
}
