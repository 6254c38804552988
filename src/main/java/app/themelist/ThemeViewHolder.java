/*
 * Holds the views of one theme_latest_view_item cell, looked up by id once when the holder is
 * created so that binding need not search the layout again.
 */
package app.themelist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.model.x.launcher.R;

public final class ThemeViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout descriptionContainer;
    public final TextView likeCountView;
    public final LinearLayout likeContainer;
    public final ImageView likeIcon;
    public final ImageView imageView;
    public final TextView nameView;
    public final ImageView primeIcon;

    public ThemeViewHolder(View view) {
        super(view);
        this.descriptionContainer = (LinearLayout) view.findViewById(R.id.theme_latest_view_item_info_layout);
        this.nameView = (TextView) view.findViewById(R.id.theme_name);
        this.likeIcon = (ImageView) view.findViewById(R.id.theme_like_icon);
        this.likeCountView = (TextView) view.findViewById(R.id.theme_like_num);
        this.likeContainer = (LinearLayout) view.findViewById(R.id.theme_like);
        this.imageView = (ImageView) view.findViewById(R.id.image_view);
        // findViewById gives null for an id missing from the layout, and casting null succeeds, so
        // primeIcon may be null and callers check it.
        this.primeIcon = (ImageView) view.findViewById(R.id.prime_icon);
    }
}
