package e2;

import i2.RequestHolder;

/**
 * One image data load: the engine whose checker decides what is cached, the callback told of the
 * outcome, the request options, the holder currently served and the data parked for caching.
 */
public class LoadRequest {
    public final Engine engine;
    public final Callback callback;
    public final Object requestOptions;
    public RequestHolder requestHolder;
    public Object pendingResult;

    public LoadRequest(Engine engine, Callback callback, Object requestOptions) {
        this.engine = engine;
        this.callback = callback;
        this.requestOptions = requestOptions;
    }

    /** Decides whether data of a key's hash is cached before delivery. */
    public interface CacheChecker {
        boolean shouldCache(int hash);
    }

    /** The loading engine; its checker decides what is cached. */
    public static class Engine {
        public final CacheChecker checker;

        public Engine(CacheChecker checker) {
            this.checker = checker;
        }
    }

    /** Told of a result, of data ready for caching, or of a failure. */
    public interface Callback {
        void notifyResult(Object signature, Object data, RequestHolder.DataKey key, int hash, Object requestOptions);

        void notifyReady();

        void notifyFailed(Object requestOptions, Exception error, RequestHolder.DataKey key, int hash);
    }
}
