package app.core;

import androidx.lifecycle.ViewModel;

import common.LazyValues;

import base.LazyValue;

public final class WallpaperViewModel extends ViewModel {
    /**
     * Receives the WallpaperColorWrap set by CompositeCallback.applyThemePreview.
     */
    public final LazyValue stateLiveData = LazyValues.lazyOf(new ExecutorSupplier(0));

    public final LazyValue colorsLiveData = LazyValues.lazyOf(new ServiceSupplier(1));

    /**
     * Starts as Boolean.FALSE rather than null.
     */
    public final LazyValue flagLiveData = LazyValues.lazyOf(new ExecutorSupplier(1));
}
