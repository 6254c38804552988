/*
 * Supplies one object picked by type on each invoke: fresh empty LiveData for 0 to 2, values from
 * static helpers, an empty optional holder, a filtered provider list, a sized image disk cache,
 * discovered wallpaper providers, or for any other type a Handler on the main thread.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;

import androidx.lifecycle.MutableLiveData;
import androidx.room.TriggerBasedInvalidationTracker;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import shared.ReadOnlyLists;

import kotlin.sequences.SequencesKt;

import storage.DiskCacheHandle;
import storage.ImageLoaderConfig;
import storage.ImageLoaderHolder;

import kotlin.collections.CollectionsKt;

import kotlin.ranges.RangesKt;

import diskcache.DiskCache;
import diskcache.DiskCacheInitializer;

import filter.FilterPredicate;

import optional.OptionalHolder;

import loader.ProviderRegistry;
import loader.WallpaperProviderSpi;

import kotlin.jvm.functions.Function0;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ServiceLoader;

public final class ServiceSupplier implements Function0 {
    public final int type;

    public ServiceSupplier(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        DiskCache diskCache;
        switch (this.type) {
            case 0:
                return new MutableLiveData();
            case 1:
                return new MutableLiveData();
            case 2:
                return new MutableLiveData();
            case 3:
                return TriggerBasedInvalidationTracker.e();
            case 4:
                return TriggerBasedInvalidationTracker.f();
            case 5:
                return FrameworkSQLiteDatabase.a();
            case 6:
                return new OptionalHolder(null);
            case 7:
                // Keeps the registered providers that the filter accepts; with none left the
                // caller gets a new empty list.
                List list = CollectionsKt.filter((Iterable) ((List) ProviderRegistry.registered.getValue()), new FilterPredicate(7));
                Collection empty = new ArrayList();
                if (((Collection) list).size() <= 0) {
                    return empty;
                }
                list.get(0).getClass();
                throw new ClassCastException();
            case 8:
                ImageLoaderConfig imageLoaderConfig = ImageLoaderHolder.config;
                // The cache sits in a fixed subdirectory of the loader's root; it is created
                // before StatFs reads it, since StatFs needs an existing path.
                DiskCacheHandle cacheDirectory = ImageLoaderHolder.rootDirectory.resolve("coil3_disk_cache");
                // 10 MB fallback, kept when creating the directory or reading the volume throws.
                long maxSize = 10485760;
                try {
                    File directoryFile = cacheDirectory.toFile();
                    directoryFile.mkdir();
                    // For a 64 GiB volume, 2% is about 1374389534 bytes, cut to 262144000; for a
                    // 256 MB volume, 2% is 5368709, raised to 10485760.
                    StatFs statFs = new StatFs(directoryFile.getAbsolutePath());
                    // 2% of the volume, kept between 10 MB and 250 MB
                    maxSize = RangesKt.coerceIn((long) (((double) (statFs.getBlockCountLong() * statFs.getBlockSizeLong())) * 0.02d), 10485760, 262144000);
                } catch (Exception e) {
                }
                diskCache = new DiskCache(new DiskCacheInitializer(imageLoaderConfig, cacheDirectory, maxSize));
                return diskCache;
            case 9:
                // Providers are looked up with ServiceLoader through the interface's class loader
                // and copied into a read-only list.
                return ReadOnlyLists.wrapList(SequencesKt.toList(SequencesKt.asSequence(ServiceLoader.load(WallpaperProviderSpi.class, WallpaperProviderSpi.class.getClassLoader()).iterator())));
            default:
                return new Handler(Looper.getMainLooper());
        }
    }
}
