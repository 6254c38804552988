package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import diskcache.DiskCache;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutorService;

import optional.OptionalHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The shared lazy LiveData holders and the suppliers behind them. */
@RunWith(RobolectricTestRunner.class)
public class CoreSuppliersTest {

    /** J3-36: each holder makes its LiveData once; the flag starts FALSE, the others empty. */
    @Test
    public void viewModelsHoldLazyLiveData() {
        WallpaperViewModel wallpaper = new WallpaperViewModel();
        MutableLiveData state = (MutableLiveData) wallpaper.stateLiveData.getValue();
        assertSame(state, wallpaper.stateLiveData.getValue());
        assertNull(state.getValue());
        assertEquals(Boolean.FALSE, ((MutableLiveData) wallpaper.flagLiveData.getValue()).getValue());
        assertNull(((MutableLiveData) wallpaper.colorsLiveData.getValue()).getValue());
        LiveDataViewModel shared = new LiveDataViewModel();
        assertSame(shared.liveData.getValue(), shared.liveData.getValue());
    }

    /** J3-37: CPU count, per-call executors, main handler, empty provider lists and the sized disk cache. */
    @Test
    public void suppliersByKind() {
        int cpus = (Integer) new ExecutorSupplier(7).invoke();
        assertTrue(cpus >= Runtime.getRuntime().availableProcessors());
        ExecutorService one = (ExecutorService) new ExecutorSupplier(9).invoke();
        ExecutorService two = (ExecutorService) new ExecutorSupplier(12).invoke();
        assertNotSame(one, two);
        one.shutdown();
        two.shutdown();
        assertTrue(((List) new ExecutorSupplier(8).invoke()).isEmpty());
        assertSame(Looper.getMainLooper(), ((Handler) new ServiceSupplier(10).invoke()).getLooper());
        assertNull(((OptionalHolder) new ServiceSupplier(6).invoke()).value);
        assertTrue(((List) new ServiceSupplier(7).invoke()).isEmpty());
        assertTrue(new ServiceSupplier(8).invoke() instanceof DiskCache);
        assertTrue(new File(System.getProperty("java.io.tmpdir"), "coil3_disk_cache").isDirectory());
    }
}
