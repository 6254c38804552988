/*
 * Lists icon-pack files through a ListAdapter, which compares each submitted list with
 * DocumentFileDiffCallback. Each row is inflated from item_iconpack. Its holder receives this
 * adapter, which carries clickListener.
 */
package app.decor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.documentfile.provider.DocumentFile
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.model.x.launcher.R

class IconPackAdapter(val clickListener: (DocumentFile) -> Unit) :
    ListAdapter<DocumentFile, RecyclerView.ViewHolder>(DocumentFileDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_iconpack, parent, false)
        return IconPackViewHolder(this, view)
    }

    /**
     * getItem reads from the most recently submitted list.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as IconPackViewHolder).bind(getItem(position))
    }
}
