/*
 * Shows one full-bleed image page per entry of urls, loaded by Glide. Each page gets its size from
 * itemWidth and itemHeight when it is bound. Callers can change those two fields and have pages
 * pick up the new size the next time they are bound.
 */
package wallpaperlist;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/** Preview pages of the theme download screen, each itemWidth × itemHeight. */
public class WallpaperDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<String> urls;
    /**
     * Both sizes default to MATCH_PARENT, so until a caller sets them each page fills the list in
     * that direction.
     */
    public int itemWidth = ViewGroup.LayoutParams.MATCH_PARENT;
    public int itemHeight = ViewGroup.LayoutParams.MATCH_PARENT;

    public WallpaperDataAdapter(ArrayList<String> urls) {
        // The list is kept as given, not copied, so changes the caller makes show up in
        // getItemCount and binding.
        this.urls = urls;
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough to wrap
        // the bare ImageView.
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Layout params are set on every bind, not once at creation, so recycled views take the
        // current itemWidth and itemHeight.
        holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, itemHeight));
        // Glide is bound to the view, so loading into a recycled view replaces whatever load it
        // had from its earlier position.
        Glide.with(holder.itemView).load(urls.get(position)).into((ImageView) holder.itemView);
    }
}
