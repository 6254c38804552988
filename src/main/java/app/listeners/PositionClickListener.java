package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.decor.DecorationListAdapter;
import app.decor.DecorationViewHolder;
import app.suggestions.SuggestionsAdapter;

import com.galnerel.edit.studio.bean.Decoration;

import common.ConfigStore;

/**
 * Clicks on list items by position. Kind 1: a suggested app is launched. Kind 2: the edit button of the selected
 * decoration in the decoration strip switches that decoration on or off (off shows it grey) and saves; its place is
 * read from the row's holder when tapped, since a drag moves rows without binding them again.
 */
public final class PositionClickListener implements View.OnClickListener {

    private final int position;
    private final int kind;
    private final Object target;
    private DecorationViewHolder holder;

    public PositionClickListener(int position, int kind, SuggestionsAdapter adapter) {
        this.position = position;
        this.kind = kind;
        this.target = adapter;
    }

    public PositionClickListener(DecorationViewHolder holder, int kind, DecorationListAdapter adapter) {
        this.position = RecyclerView.NO_POSITION;
        this.holder = holder;
        this.kind = kind;
        this.target = adapter;
    }

    @Override
    public void onClick(View v) {
        if (kind == 1) {
            SuggestionsAdapter adapter = (SuggestionsAdapter) target;
            Intent intent = adapter.items.get(position).info.intent;
            if (intent != null) {
                adapter.context.startActivity(new Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        } else if (kind == 2) {
            DecorationListAdapter adapter = (DecorationListAdapter) target;
            int position = holder.getBindingAdapterPosition();
            Decoration decoration = adapter.getDecorations().get(position);
            decoration.setEnabled(!decoration.getEnabled());
            ConfigStore.save(adapter.getContext());
            adapter.notifyItemChanged(position);
        }
    }
}
