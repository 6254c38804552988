package app.core;

import androidx.lifecycle.ViewModel;

import common.LazyValues;

import base.LazyValue;

public final class LiveDataViewModel extends ViewModel {
    /**
     * Backed by ServiceSupplier type 0, which yields an empty MutableLiveData.
     */
    public final LazyValue liveData = LazyValues.lazyOf(new ServiceSupplier(0));

}
