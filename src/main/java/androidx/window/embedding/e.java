package androidx.window.embedding;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.window.core.PredicateAdapter;
import androidx.window.extensions.core.util.function.Consumer;
import androidx.work.WorkerKt;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.internal.InternalConfiguration;
import com.google.crypto.tink.internal.PrimitiveConstructor;

import functions.Supplier;

import java.security.GeneralSecurityException;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Each interface method casts a and b to its own pair of types, so an instance works only through
 * the one method whose types match the constructor arguments. Calling it through any other
 * interface throws ClassCastException.
 */
public final class e implements Consumer, CallbackToFutureAdapter.Resolver, SynchronizationGuard.CriticalSection, PrimitiveConstructor.PrimitiveConstructionFunction {
    public final Object a;
    public final Object b;

    public e(Object target, Object argument) {
        this.a = target;
        this.b = argument;
    }

    @Override
    public void accept(Object o) {
        // The extension's split infos given to accept are translated and handed to the callback in a.
        EmbeddingCompat compat = (EmbeddingCompat) this.b;
        List list = (List) o;
        ((EmbeddingInterfaceCompat.EmbeddingCallbackInterface) a).onSplitInfoChanged(new EmbeddingAdapter(new PredicateAdapter(compat.getClass().getClassLoader())).translate(list));
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return WorkerKt.c((Executor) a, (Supplier) b, completer);
    }

    @Override
    public Object constructPrimitive(Key key) throws GeneralSecurityException {
        return KeysetHandle.a((InternalConfiguration) a, (Class) b, key);
    }

    @Override
    public Object execute() {
        return Uploader.d((Uploader) a, (TransportContext) b);
    }
}
