package loader;

import app.core.ServiceSupplier;

import base.LazyValue;

import common.Analytics;

/** The wallpaper-provider plugins, loaded on first use. */
public final class ProviderRegistry {
    private ProviderRegistry() {
    }

    public static final LazyValue registered = Analytics.lazyOf(new ServiceSupplier(9));
}
