/*
 * ViewModel whose single LiveData is created empty on first access.
 */
package app.core;

import androidx.lifecycle.ViewModel;

import kotlin.LazyKt;

import kotlin.Lazy;

public final class LiveDataViewModel extends ViewModel {
    public final Lazy liveData = LazyKt.lazy(new ServiceSupplier(0));

}
