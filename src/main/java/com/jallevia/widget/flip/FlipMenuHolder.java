package com.jallevia.widget.flip;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A menu item row of the flip widget's settings sheet. */
public class FlipMenuHolder extends RecyclerView.ViewHolder {
    public final TextView title;

    public FlipMenuHolder(TextView title) {
        super(title);
        this.title = title;
    }
}
