/*
 * Shows the shared CheckItem list as rows, binding each row's text and tick box at bind time. The
 * list is held by reference, so changes made to it elsewhere show only after a notify call.
 */
package app.checklist;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ChoseAppItemBinding;
import app.imageselector.adapter.ActionClickListener;

import java.util.List;

/** A check list: a row tap flips its item's tick (ActionClickListener action 3). */
public final class CheckItemAdapter extends RecyclerView.Adapter<CheckItemViewHolder> {
    public final List<CheckItem> items;

    public CheckItemAdapter(List<CheckItem> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public CheckItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CheckItemViewHolder(ChoseAppItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(CheckItemViewHolder holder, int position) {
        CheckItem item = items.get(position);
        holder.binding.title.setText(item.title);
        holder.binding.checkBox.setChecked(item.checked);
        // A new listener is made at each bind, so a recycled row acts on the item it now shows.
        holder.itemView.setOnClickListener(new ActionClickListener(this, 3, item, holder));
    }
}
