/*
 * Feeds the horizontal decoration strip: one row per decoration plus a final add cell. Each row
 * shows the decoration's icon, taken from the icon pack or else from a file in external storage.
 * The icon is greyed out when the decoration is disabled. Only the selected row also shows an
 * indicator and an edit button. The tap, add and edit listeners are set on each bind and receive
 * the holder. The drag callback also changes selectedPosition when rows move.
 */
package app.decor

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.drawable.toBitmap
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import bindings.DecorationDisplayItemBinding
import com.galnerel.edit.studio.bean.Decoration
import com.model.x.launcher.R
import app.listeners.PositionClickListener
import java.io.File
import java.util.ArrayList
import app.jalrovik.listener2.ActionClickListener

class DecorationListAdapter(
    val fragment: DecorationConfigFragment,
    val context: Context,
    val decorations: ArrayList<Decoration>,
    val itemClickHandler: androidx.work.impl.model.DecorationRowTap,
    val itemLongClickHandler: androidx.room.support.DecorationLongPress
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Index of the selected row. It starts at 0, the first decoration, and DecorationDragCallback
     * moves it along with the rows it swaps.
     */
    var selectedPosition: Int = 0

    // One extra item at the end is the "add" entry
    override fun getItemCount(): Int {
        // With three decorations the count is 4: positions 0 to 2 are decorations and 3 is the add
        // cell.
        return decorations.size + 1
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates DecorationViewHolder.
        val holder = viewHolder as DecorationViewHolder
        val totalItems = decorations.size
        val binding = holder.binding
        if (position < totalItems) {
            val decoration = decorations.get(position)

            val im = fragment.iconPackManager
            // Bundled drawable first, otherwise a file in the external decoration folder
            val icon = im.loadDrawable(
                context.resources,
                context.packageName,
                decoration.name,
                null
            )?.toBitmap() ?: run {
                val filePath =
                    context.getExternalFilesDir(null)
                        ?.absolutePath + "/icon_studio/decoration/" + decoration.name

                val file = File(filePath)

                // A missing file, or one BitmapFactory cannot decode, leaves icon null.
                // setImageBitmap(null) then clears any image left from the row this holder showed
                // before.
                file.takeIf(File::exists)?.run {
                    BitmapFactory.decodeFile(absolutePath)
                }
            }

            binding.iconView.setImageBitmap(icon)

            if (decoration.enabled) {
                binding.iconView.clearColorFilter()
            } else {
                // Saturation 0 turns the icon grey. Enabled rows clear the filter, so a recycled
                // holder does not keep it.
                val matrix = ColorMatrix()
                matrix.setSaturation(0f)
                binding.iconView.colorFilter = ColorMatrixColorFilter(matrix)
            }
        }

        // The indicator and the edit button appear only on the row at selectedPosition.
        binding.selectedIndicator.visibility = if (position == selectedPosition) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.editButton.run {
            visibility = if (position == selectedPosition) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        // This branch runs after the selection checks, so the add cell never shows the indicator
        // or the edit button, even when selectedPosition equals its index.
        if (position == totalItems) {
            binding.addButton.visibility = View.VISIBLE
            binding.iconView.visibility = View.GONE
            binding.editButton.visibility = View.GONE
            binding.selectedIndicator.visibility = View.GONE
        } else {
            binding.addButton.visibility = View.GONE
            binding.iconView.visibility = View.VISIBLE
        }
        // Listeners are replaced on every bind and receive the holder rather than a fixed
        // position.
        binding.iconView.setOnClickListener(com.google.android.material.snackbar.DecorationRowClickListener(6, this, holder));
        binding.addButton.setOnClickListener(ActionClickListener(7, this, holder))
        binding.editButton.setOnClickListener(PositionClickListener(holder, 2, this))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the row view itself.
        val binding: DecorationDisplayItemBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.lib_decoration_display_item,
            parent,
            false
        )
        return DecorationViewHolder(binding)
    }


}
