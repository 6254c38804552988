package app.click;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PreviewImageItemBinding;

/** A row of the wallpaper wall's photo strip. */
public final class PreviewImageViewHolder extends RecyclerView.ViewHolder {
    public PreviewImageItemBinding binding;

    public PreviewImageViewHolder(View itemView) {
        super(itemView);
    }
}
