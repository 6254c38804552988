package refresh;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.d_2;

import java.util.ArrayList;

/** A newer list arrived: it replaces the shown one and the grid redraws (the same task as d_2, arguments in this order). */
public class ListUpdateTask extends d_2 {
    public ListUpdateTask(ArrayList items, ArrayList fetched, RecyclerView recycler, View progress, int kind) {
        super(items, fetched, progress, recycler, kind);
    }
}
