package app.core;

import androidx.lifecycle.ViewModel;

import common.Analytics;

import base.LazyValue;

public final class LiveDataViewModel extends ViewModel {
    /**
     * Backed by ServiceSupplier type 0, which yields an empty MutableLiveData.
     */
    public final LazyValue liveData = Analytics.lazyOf(new ServiceSupplier(0));

}
