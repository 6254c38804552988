package app.suggestions;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One suggested app; the adapter sets icon and label after construction.
 */
public final class SuggestionViewHolder extends RecyclerView.ViewHolder {

    public ImageView icon;
    public TextView label;

    public SuggestionViewHolder(View view) {
        super(view);
    }
}
