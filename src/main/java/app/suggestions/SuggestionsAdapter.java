/*
 * Adapter for a grid of suggested apps. items is assigned from outside and may be null, which
 * gives a count of zero. Each bind sets the icon drawable and label, picks the text colour from
 * darkText, and attaches a click listener built from the position and this adapter.
 */
package app.suggestions;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.PositionClickListener;

import com.model.x.launcher.R;

import java.util.ArrayList;
import java.util.List;

public final class SuggestionsAdapter extends RecyclerView.Adapter {

    public final Animation fadeAnimation;
    public final Context context;

    /**
     * Starts from the constructor's nightMode argument; SuggestionsWidget sets it again on night
     * mode changes and calls notifyDataSetChanged so bound rows pick the new colour.
     */
    public boolean darkText;

    /**
     * Never assigned inside this class; the owner sets the list and must notify the adapter,
     * because binding a position past a shrunken list throws IndexOutOfBoundsException.
     */
    public ArrayList<SuggestionItem> items;

    public final LayoutInflater inflater;

    public SuggestionsAdapter(Context context, boolean nightMode) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.fadeAnimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
        this.darkText = nightMode;
    }

    @Override
    public final int getItemCount() {
        List<SuggestionItem> list = this.items;
        return list == null ? 0 : list.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ((SuggestionViewHolder) viewHolder).icon.setImageDrawable(items.get(position).icon);

        ((SuggestionViewHolder) viewHolder).label.setText(items.get(position).label);
        // darkText gives opaque black and otherwise white. Both branches set a colour, so a
        // recycled view never keeps the old one.
        if (darkText) {
            ((SuggestionViewHolder) viewHolder).label.setTextColor(Color.BLACK);
        } else {
            ((SuggestionViewHolder) viewHolder).label.setTextColor(Color.WHITE);
        }

        // The listener is rebuilt on every bind and captures position position.
        viewHolder.itemView.setOnClickListener(new PositionClickListener(position, 1, this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with attachToRoot false so RecyclerView adds the item view itself; the icon and
        // label views are looked up once here and reused on every bind.
        View inflate = this.inflater.inflate(R.layout.sidebar_suggestions_item, viewGroup, false);
        SuggestionViewHolder suggestionViewHolder = new SuggestionViewHolder(inflate);
        suggestionViewHolder.icon = (ImageView) inflate.findViewById(R.id.icon_suggestion);
        suggestionViewHolder.label = (TextView) inflate.findViewById(R.id.name_suggestion);
        return suggestionViewHolder;
    }
}
