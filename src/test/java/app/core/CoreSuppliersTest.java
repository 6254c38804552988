/*
 * Checks the suppliers behind the shared lazy holders and the spacing the wallpaper picker
 * controller adds to its list. For ExecutorSupplier and ServiceSupplier, the int passed in picks
 * what invoke builds, and each result is cast to the expected type, so a wrong kind fails with a
 * ClassCastException. The layout check measures a real RecyclerView and reads back the decoration
 * widths set by the controller.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;


import diskcache.DiskCache;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutorService;

import optional.OptionalHolder;




import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The shared lazy LiveData holders and the suppliers behind them. */
@RunWith(RobolectricTestRunner.class)
public class CoreSuppliersTest {

    /** CPU count, per-call executors, main handler, empty provider lists and the sized disk cache. */
    @Test
    public void suppliersByKind() {
        // Selector 7 yields the processor count, which is only bounded below by what the runtime
        // reports.
        int cpus = (Integer) new ExecutorSupplier(7).invoke();
        assertTrue(cpus >= Runtime.getRuntime().availableProcessors());
        ExecutorService one = (ExecutorService) new ExecutorSupplier(9).invoke();
        ExecutorService two = (ExecutorService) new ExecutorSupplier(12).invoke();
        // Selectors 9 and 12 each build a new executor per call; both are shut down so their
        // threads don't outlive the test.
        assertNotSame(one, two);
        one.shutdown();
        two.shutdown();
        // Selector 8 of ExecutorSupplier and selector 7 of ServiceSupplier both yield empty
        // provider lists, and selector 6 yields a holder with no value.
        assertTrue(((List) new ExecutorSupplier(8).invoke()).isEmpty());
        assertSame(Looper.getMainLooper(), ((Handler) new ServiceSupplier(10).invoke()).getLooper());
        assertNull(((OptionalHolder) new ServiceSupplier(6).invoke()).value);
        assertTrue(((List) new ServiceSupplier(7).invoke()).isEmpty());
        // Selector 8 builds a disk cache named coil3_disk_cache under java.io.tmpdir with a
        // maxSize of at least 10485760, and the directory exists on disk afterwards.
        DiskCache cache = (DiskCache) new ServiceSupplier(8).invoke();
        assertEquals("coil3_disk_cache", cache.initializer.directory.toFile().getName());
        assertTrue(cache.initializer.maxSize >= 10485760);
        assertTrue(new File(System.getProperty("java.io.tmpdir"), "coil3_disk_cache").isDirectory());
    }

    /** The picker row spaces every entry but the last one from its right neighbour. */
    @Test
    public void pickerRowSpacesEntries() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        RecyclerView list = new RecyclerView(context);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = new View(parent.getContext());
                view.setLayoutParams(new RecyclerView.LayoutParams(50, 50));
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        };
        // The controller is kept only for what it does to the list: it sets up the layout manager
        // and decoration read below. The three 50-pixel items fit in the 1000-pixel width, so all
        // three are laid out as children.
        new WallpaperPickerController(context, list, adapter, null, null, null);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 100);
        int padding = (int) context.getResources().getDimension(com.model.x.launcher.R.dimen.wallpaper_picker_entry_drawable_padding);
        RecyclerView.LayoutManager layout = list.getLayoutManager();
        assertEquals(3, list.getChildCount());
        // The first two entries get the entry padding on their right and the last gets none, so no
        // gap trails the row.
        assertEquals(padding, layout.getRightDecorationWidth(list.getChildAt(0)));
        assertEquals(padding, layout.getRightDecorationWidth(list.getChildAt(1)));
        assertEquals(0, layout.getRightDecorationWidth(list.getChildAt(2)));
    }
}
