package j9;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickHandler;

/** A frame in the frame editor's list; a tap picks a new image for it. */
public class FrameHolder extends RecyclerView.ViewHolder {
    public final FrameItem frameItem;
    public final Context context;

    public FrameHolder(View itemView, FrameItem frameItem) {
        super(itemView);
        this.frameItem = frameItem;
        this.context = itemView.getContext();
        itemView.setOnClickListener(new ClickHandler(this, 17));
    }
}
