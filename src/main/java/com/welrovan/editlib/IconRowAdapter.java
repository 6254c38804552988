/*
 * Binds each row of items to a padded TextView: a row whose first name starts with "<>" shows that
 * name without the marker, and any other row shows all its names joined by two spaces. All rows
 * share one view type and one plain holder, and the count is simply the size of items.
 */
package com.welrovan.editlib;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the icon picker: a row is a list of icon names, or one "<>" section header.
 */
public class IconRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final ArrayList<List<String>> items = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setPadding(24, 16, 24, 16);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        List<String> row = items.get(position);
        // An empty row gives the empty string here, so it binds as blank text instead of failing
        // on get(0).
        String first = row.isEmpty() ? "" : row.get(0);
        ((TextView) holder.itemView).setText(first.startsWith("<>") ? first.substring(2) : TextUtils.join("  ", row));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
