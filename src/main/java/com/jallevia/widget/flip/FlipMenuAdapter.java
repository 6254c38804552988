/*
 * Binds a list of menu titles to plain TextView rows and gives each row a click listener built
 * from the adapter and the row's holder. pagerAdapter keeps the sheet the adapter was made for,
 * and it is public so code that holds the adapter can get back to the sheet.
 */
package com.jallevia.widget.flip;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.jalrovik.listener2.ActionClickListener;

/** The menu of the flip widget's settings sheet; a tap selects that settings page on the sheet. */
public class FlipMenuAdapter extends RecyclerView.Adapter<FlipMenuHolder> {
    public final FlipWidgetConfigBottomSheet pagerAdapter;
    private final List<String> menus;

    public FlipMenuAdapter(FlipWidgetConfigBottomSheet sheet, List<String> menus) {
        this.pagerAdapter = sheet;
        this.menus = menus;
    }

    @Override
    public FlipMenuHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is a bare TextView without layout params, so RecyclerView gives it default ones
        // when it adds the row.
        return new FlipMenuHolder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(FlipMenuHolder holder, int position) {
        holder.title.setText(menus.get(position));
        // Each bind sets a new listener, so a recycled row never keeps the listener from its
        // previous position.
        holder.itemView.setOnClickListener(new ActionClickListener(2, this, holder));
    }

    @Override
    public int getItemCount() {
        return menus.size();
    }
}
