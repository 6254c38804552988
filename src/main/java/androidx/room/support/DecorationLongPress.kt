package androidx.room.support

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.galnerel.edit.studio.bean.Decoration

/** The decoration strip's long-press handler: the strip's list, view and sheet, by kind. */
class DecorationLongPress(
    val decorations: ArrayList<Decoration>,
    val recyclerView: RecyclerView,
    val fragment: Fragment,
    val kind: Int
)
