package app.iconmark;

import android.graphics.Bitmap;

/** Kind 1: shows a loaded preview image in its holder. */
public final class PreviewImageCallback {
    public final PreviewImageViewHolder holder;
    public final int kind;

    public PreviewImageCallback(PreviewImageViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    public void onLoaded(Bitmap bitmap) {
        holder.imageView.post(() -> holder.imageView.setImageBitmap(bitmap));
    }
}
