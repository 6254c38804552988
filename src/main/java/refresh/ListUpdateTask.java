package refresh;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.ListOrFrameTask;

import java.util.ArrayList;

/** A newer list arrived: it replaces the shown one and the grid redraws (the same task as ListOrFrameTask, arguments in this order). */
public class ListUpdateTask extends ListOrFrameTask {
    public ListUpdateTask(ArrayList items, ArrayList fetched, RecyclerView recycler, View progress, int kind) {
        super(items, fetched, progress, recycler, kind);
    }
}
