package loader;

import app.core.ServiceSupplier;

import kotlin.Lazy;

import kotlin.LazyKt;

/** The wallpaper-provider plugins, loaded on first use. */
public final class ProviderRegistry {
    private ProviderRegistry() {
    }

    public static final Lazy registered = LazyKt.lazy(new ServiceSupplier(9));
}
