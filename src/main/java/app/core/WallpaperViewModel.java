/*
 * Holds three LiveData created on first access: stateLiveData and colorsLiveData start empty,
 * flagLiveData starts FALSE.
 */
package app.core;

import androidx.lifecycle.ViewModel;

import kotlin.LazyKt;

import kotlin.Lazy;

public final class WallpaperViewModel extends ViewModel {
    public final Lazy stateLiveData = LazyKt.lazy(new ExecutorSupplier(0));

    public final Lazy colorsLiveData = LazyKt.lazy(new ServiceSupplier(1));

    public final Lazy flagLiveData = LazyKt.lazy(new ExecutorSupplier(1));
}
