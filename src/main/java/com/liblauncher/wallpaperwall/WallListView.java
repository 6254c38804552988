package com.liblauncher.wallpaperwall;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** The wall's photo strip; more photos may be added only while no load is running. */
public class WallListView extends RecyclerView {
    public final PagingState pagingState = new PagingState();

    public WallListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
