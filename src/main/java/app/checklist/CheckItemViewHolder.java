package app.checklist;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ChoseAppItemBinding;

/** A check-list row: the text and a tick box. */
public final class CheckItemViewHolder extends RecyclerView.ViewHolder {
    public final ChoseAppItemBinding binding;

    public CheckItemViewHolder(ChoseAppItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
