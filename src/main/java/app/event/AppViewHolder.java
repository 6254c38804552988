/*
 * Keeps the inflated row binding, so the adapter reaches title and checkBox directly.
 */
package app.event;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ChoseAppItemBinding;

/** One app row of ChoseAppsActivity. */
public final class AppViewHolder extends RecyclerView.ViewHolder {
    public final ChoseAppItemBinding binding;

    public AppViewHolder(ChoseAppItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
