/*
 * Shows the shared static ThemePreviewActivity.previewCache as square 56 dp ImageViews in a
 * four-column grid. It supplies its own layoutManager and itemDecoration for the owner to attach.
 * Entries are drawn as a Bitmap or a Drawable; any other type leaves the recycled view's image
 * unchanged. Count and binding read the cache directly, so the cache must be changed before
 * notifyDataSetChanged is called.
 */
package themestore

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welrovan.theme.store.ThemePreviewActivity

/** The icon previews of the theme preview screen (ThemePreviewActivity.previewCache), four to a row. */
class ThemePreviewAdapter(val context: Context, val activity: ThemePreviewActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val layoutManager = GridLayoutManager(context, COLUMNS)
    val itemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // 8 dp on every side, so adjacent items are 16 dp apart; at density 3 the gap is 24
            // px.
            val gap = (8 * context.resources.displayMetrics.density).toInt()
            outRect.set(gap, gap, gap, gap)
        }
    }

    override fun getItemCount(): Int = ThemePreviewActivity.previewCache.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 56 dp in pixels, truncated. The view is made in code with no layout file.
        val size = (56 * context.resources.displayMetrics.density).toInt()
        val view = ImageView(context)
        view.layoutParams = ViewGroup.LayoutParams(size, size)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView as ImageView
        when (val preview = ThemePreviewActivity.previewCache[position]) {
            is Bitmap -> view.setImageBitmap(preview)
            is Drawable -> view.setImageDrawable(preview)
        }
    }

    companion object {
        const val COLUMNS = 4
    }
}
