/*
 * Shows each string in styleIds as a plain TextView row and greys the row equal to selectedId.
 * Callers must call a notify method after changing either field, or the list will not update.
 */
package com.liveeffectlib;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** The picture effect's styles; the row whose id equals selectedId is highlighted. */
public class PictureStyleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<String> styleIds = new ArrayList<>();
    public String selectedId;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView text = (TextView) holder.itemView;
        String id = styleIds.get(position);
        text.setText(id);
        // Calling equals on the row id works with a null selectedId, which then highlights no row;
        // a null entry in styleIds would throw here.
        text.setBackgroundColor(id.equals(selectedId) ? Color.LTGRAY : Color.TRANSPARENT);
    }

    @Override
    public int getItemCount() {
        return styleIds.size();
    }
}
