package app.decor

import androidx.documentfile.provider.DocumentFile
import androidx.recyclerview.widget.DiffUtil

/** The same uri is the same pack; a pack with an unchanged name needs no rebinding. */
class DocumentFileDiffCallback : DiffUtil.ItemCallback<DocumentFile>() {
    override fun areItemsTheSame(oldItem: DocumentFile, newItem: DocumentFile): Boolean =
        oldItem.uri == newItem.uri

    override fun areContentsTheSame(oldItem: DocumentFile, newItem: DocumentFile): Boolean =
        oldItem.name == newItem.name
}
