/*
 * Each tap on a picker cell's zoom button opens a new plain dialog whose only content is an image
 * view. Glide fills that view with the cell's picture, using the image's uri when it is set and
 * its file path otherwise.
 */
package app.listener;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import app.imageselector.adapter.ImageAdapter;

import com.bumptech.glide.Glide;
import com.gallery.imageselector.entry.Image;

/** Kind 3: the zoom button of a picker cell shows the picture full size in a dialog. */
public final class SwitchClickListener implements View.OnClickListener {
    public final int kind;
    public final ImageAdapter adapter;
    public final Image image;

    public SwitchClickListener(int kind, ImageAdapter adapter, Image image) {
        this.kind = kind;
        this.adapter = adapter;
        this.image = image;
    }

    @Override
    public void onClick(View view) {
        Dialog dialog = new Dialog(adapter.activity);
        ImageView imageView = new ImageView(adapter.activity);
        dialog.setContentView(imageView);
        // Glide is bound to the adapter's activity, so the load stops with that activity's
        // lifecycle, and the dialog uses the same activity as its context.
        Glide.with(adapter.activity).load(image.uri != null ? image.uri : image.path).into(imageView);
        dialog.show();
    }
}
