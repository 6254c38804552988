/*
 * Builds the view-slot array for the two-row, four-dial layout and hands it to the base class,
 * which casts the slots into its fields. The static table maps each view id to a slot, and
 * mapBindings walks the inflated tree once, dropping each view whose id is in the table into that
 * slot.
 */
package com.jallevia.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import com.model.x.launcher.R;

/** Maps the views of clock_widget_ios_4x4 (slot 0 is the root, ios_clock_parent). */
public final class ClockWidgetIos4x4BindingImpl extends ClockWidgetIos4x4Binding {
    /**
     * Keyed by view id, valued by slot index; it is filled once when the class loads and shared by
     * every instance.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.clock_dial1, 1);
        sViewsWithIds.put(R.id.clock_dial2, 2);
        sViewsWithIds.put(R.id.clock_dial3, 3);
        sViewsWithIds.put(R.id.clock_dial4, 4);
        sViewsWithIds.put(R.id.clock_hour1, 5);
        sViewsWithIds.put(R.id.clock_hour2, 6);
        sViewsWithIds.put(R.id.clock_hour3, 7);
        sViewsWithIds.put(R.id.clock_hour4, 8);
        sViewsWithIds.put(R.id.clock_minute1, 9);
        sViewsWithIds.put(R.id.clock_minute2, 10);
        sViewsWithIds.put(R.id.clock_minute3, 11);
        sViewsWithIds.put(R.id.clock_minute4, 12);
        sViewsWithIds.put(R.id.clock_second1, 13);
        sViewsWithIds.put(R.id.clock_second2, 14);
        sViewsWithIds.put(R.id.clock_second3, 15);
        sViewsWithIds.put(R.id.clock_second4, 16);
        sViewsWithIds.put(R.id.ios_clock_container1, 17);
        sViewsWithIds.put(R.id.ios_clock_container2, 18);
        sViewsWithIds.put(R.id.ios_clock_container3, 19);
        sViewsWithIds.put(R.id.ios_clock_container4, 20);
    }

    public ClockWidgetIos4x4BindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // 21 is the array size, slots 0 to 20, and null means no included layouts. An id from the
        // table that is absent from the tree leaves its slot, and so its field, null.
        super(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }
}
