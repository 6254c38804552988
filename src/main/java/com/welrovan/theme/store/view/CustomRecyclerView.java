package com.welrovan.theme.store.view;

import android.content.Context;
import android.util.AttributeSet;

/** Store list (header preview list of a detail page). */
public class CustomRecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public CustomRecyclerView(Context context) {
        super(context);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
