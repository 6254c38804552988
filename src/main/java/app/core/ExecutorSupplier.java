/*
 * Supplies one object picked by type each time invoke runs: empty or FALSE-seeded LiveData, values
 * from static helpers, the current time, a CPU count, a read-only list of service providers, or
 * for any other type a new single-thread executor.
 */
package app.core;

import androidx.lifecycle.MutableLiveData;
import androidx.room.TriggerBasedInvalidationTracker;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import shared.ReadOnlyLists;

import kotlin.sequences.SequencesKt;

import kotlin.ResultKt;

import kotlin.Result;

import system.CpuDirectoryFilter;

import loader.ProcessorProviderSpi;

import kotlin.jvm.functions.Function0;

import java.io.File;
import java.util.ServiceLoader;
import java.util.concurrent.Executors;

public final class ExecutorSupplier implements Function0 {
    public final int type;

    public ExecutorSupplier(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return new MutableLiveData();
            case 1:
                return new MutableLiveData(Boolean.FALSE);
            case 2:
                return TriggerBasedInvalidationTracker.b();
            case 3:
                return TriggerBasedInvalidationTracker.a();
            case 4:
                return TriggerBasedInvalidationTracker.d();
            case 5:
                return FrameworkSQLiteDatabase.e();
            case 6:
                return Long.valueOf(System.currentTimeMillis());
            case 7:
                // Counts the entries of the sysfs CPU directory that the filter accepts; a null
                // listing counts as 1, and any throwable becomes a failure replaced by 1, so the
                // count is at least 1.
                Object cpuCount;
                try {
                    File[] listFiles = new File("/sys/devices/system/cpu/").listFiles(new CpuDirectoryFilter(0));
                    cpuCount = Integer.valueOf(Math.max(1, listFiles != null ? listFiles.length : 1));
                } catch (Throwable th) {
                    cpuCount = ResultKt.createFailure(th);
                }
                if (cpuCount instanceof Result.Failure) {
                    cpuCount = Integer.valueOf(1);
                }
                // The larger of that count and the runtime's processor count wins, e.g. 8 listed
                // entries and 4 available processors give 8.
                return Integer.valueOf(Math.max(((Number) cpuCount).intValue(), Runtime.getRuntime().availableProcessors()));
            case 8:
                // Providers are found through ServiceLoader with the interface's own class loader
                // and frozen into a read-only list at this moment.
                return ReadOnlyLists.wrapList(SequencesKt.toList(SequencesKt.asSequence(ServiceLoader.load(ProcessorProviderSpi.class, ProcessorProviderSpi.class.getClassLoader()).iterator())));
            default:
                return Executors.newSingleThreadExecutor();
        }
    }
}
