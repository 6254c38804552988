package androidx.work.impl;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** The fetched list arrived: it replaces the placeholders, the progress view hides and the grid redraws. */
public class d_2 implements Runnable {
    private final ArrayList items;
    private final ArrayList fetched;
    private final View progress;
    private final RecyclerView recycler;
    private final int kind;

    public d_2(ArrayList items, ArrayList fetched, View progress, RecyclerView recycler, int kind) {
        this.items = items;
        this.fetched = fetched;
        this.progress = progress;
        this.recycler = recycler;
        this.kind = kind;
    }

    @Override
    public void run() {
        items.clear();
        items.addAll(fetched);
        progress.setVisibility(View.GONE);
        if (recycler.getAdapter() != null) {
            recycler.getAdapter().notifyDataSetChanged();
        }
    }
}
