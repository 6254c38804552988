package loader;

import app.core.ServiceSupplier;

import base.LazyValue;

import common.LazyValues;

/** The wallpaper-provider plugins, loaded on first use. */
public final class ProviderRegistry {
    private ProviderRegistry() {
    }

    public static final LazyValue registered = LazyValues.lazyOf(new ServiceSupplier(9));
}
