package app.core;

import androidx.lifecycle.ViewModel;

import common.Analytics;

import base.LazyValue;

public final class WallpaperViewModel extends ViewModel {
    /**
     * Receives the WallpaperColorWrap set by CompositeCallback.applyThemePreview.
     */
    public final LazyValue stateLiveData = Analytics.lazyOf(new ExecutorSupplier(0));

    public final LazyValue colorsLiveData = Analytics.lazyOf(new ServiceSupplier(1));

    /**
     * Starts as Boolean.FALSE rather than null.
     */
    public final LazyValue flagLiveData = Analytics.lazyOf(new ExecutorSupplier(1));
}
