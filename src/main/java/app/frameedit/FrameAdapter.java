/*
 * Lists activity.frameItems as plain TextView rows. A FrameWidgetBean row shows its frame_name and
 * any other item shows String.valueOf. The row whose item is the very object in
 * activity.selectedBean gets a light grey background.
 */
package app.frameedit;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.widgetbox.lib.framewidget.FrameEditActivity;
import com.widgetbox.lib.framewidget.FrameWidgetBean;

import app.iconmark.TaggedClickListener;

/** The frame styles of the editor; a tap (TaggedClickListener kind 2) puts the style on the frame. */
public class FrameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final FrameEditActivity activity;

    public FrameAdapter(FrameEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = activity.frameItems.get(position);
        TextView row = (TextView) holder.itemView;
        // String.valueOf also handles a null item, which shows as "null".
        row.setText(item instanceof FrameWidgetBean ? ((FrameWidgetBean) item).frame_name : String.valueOf(item));
        // This is an identity check, so an equal but distinct bean is not highlighted.
        row.setBackgroundColor(item == activity.selectedBean ? Color.LTGRAY : Color.TRANSPARENT);
        // Every bind creates a new listener holding the current position, so a recycled row
        // reports its new item.
        row.setOnClickListener(new TaggedClickListener(activity, position, this, 2));
    }

    @Override
    public int getItemCount() {
        return activity.frameItems.size();
    }
}
