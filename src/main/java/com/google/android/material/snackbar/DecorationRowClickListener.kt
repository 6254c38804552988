package com.google.android.material.snackbar

import android.view.View
import app.decor.DecorationListAdapter
import app.decor.DecorationViewHolder

/**
 * Click listener by kind. Kind 6: a decoration's image in the decoration strip was tapped; that
 * row becomes the selected one and the strip's row handler runs for it.
 */
class DecorationRowClickListener(val kind: Int, val target: Any, val argument: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        val adapter = target as DecorationListAdapter
        val position = (argument as DecorationViewHolder).bindingAdapterPosition
        adapter.selectedPosition = position
        adapter.itemClickHandler.invoke(position)
    }
}
