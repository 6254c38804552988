package refresh;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** A newer list arrived: it replaces the shown one and the grid redraws. */
public class ListUpdateTask implements Runnable {
    private final ArrayList items;
    private final ArrayList fetched;
    private final RecyclerView recycler;
    private final View progress;
    private final int kind;

    public ListUpdateTask(ArrayList items, ArrayList fetched, RecyclerView recycler, View progress, int kind) {
        this.items = items;
        this.fetched = fetched;
        this.recycler = recycler;
        this.progress = progress;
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
