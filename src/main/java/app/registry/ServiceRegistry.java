package app.registry;

import java.util.HashMap;

/** Shared in-memory values of the app's background services. */
public final class ServiceRegistry {
    public static final HashMap<String, Object> cache = new HashMap<>();

    private ServiceRegistry() {
    }
}
