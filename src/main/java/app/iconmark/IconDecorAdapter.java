/*
 * Shows controller.options as TextView rows titled with decTitle. The row holding
 * controller.selectedOption is shaded. A tap goes to TaggedClickListener kind 0 with the adapter,
 * position and option.
 */
package app.iconmark;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.customization.model.decorator.IconDecOption;

/** The decoration rows of the picker; a tap (TaggedClickListener kind 0) ticks or unticks the row's option. */
public class IconDecorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final IconDecorController controller;

    public IconDecorAdapter(IconDecorController controller) {
        this.controller = controller;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IconDecOption option = controller.options.get(position);
        TextView row = (TextView) holder.itemView;
        row.setText(option.decTitle);
        // Compared by reference; when selectedOption is null, no row is shaded.
        row.setBackgroundColor(option == controller.selectedOption ? Color.LTGRAY : Color.TRANSPARENT);
        row.setOnClickListener(new TaggedClickListener(this, position, option, 0));
    }

    @Override
    public int getItemCount() {
        // Reads the live options list, so the adapter must be notified after that list changes.
        return controller.options.size();
    }
}
