package app.iconmark;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** A preview row: items are the image files of the preview, shown in imageView once loaded. */
public class PreviewImageViewHolder extends RecyclerView.ViewHolder {
    public final ArrayList<String> items = new ArrayList<>();
    public final PreviewImageLoader loader = new PreviewImageLoader();
    public final ImageView imageView;

    public PreviewImageViewHolder(ImageView imageView) {
        super(imageView);
        this.imageView = imageView;
    }
}
