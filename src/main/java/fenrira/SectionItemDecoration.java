package fenrira;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** Leaves a gap above each section's first item (sections: the adapter positions where sections start). */
public class SectionItemDecoration extends RecyclerView.ItemDecoration {
    public final ArrayList sections;

    public SectionItemDecoration(ArrayList sections) {
        this.sections = sections;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position > 0 && sections.contains(position)) {
            outRect.top = (int) (16 * view.getResources().getDisplayMetrics().density);
        }
    }
}
