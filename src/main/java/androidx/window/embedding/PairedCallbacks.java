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

import kotlin.jvm.functions.Function0;

import java.security.GeneralSecurityException;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Each interface method casts target and argument to its own pair of types, so an instance works only through
 * the one method whose types match the constructor arguments. Calling it through any other
 * interface throws ClassCastException.
 */
public final class PairedCallbacks implements Consumer, CallbackToFutureAdapter.Resolver, SynchronizationGuard.CriticalSection, PrimitiveConstructor.PrimitiveConstructionFunction {
    public final Object target;
    public final Object argument;

    public PairedCallbacks(Object target, Object argument) {
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void accept(Object o) {
        // The extension's split infos given to accept are translated and handed to the callback in target.
        EmbeddingCompat compat = (EmbeddingCompat) this.argument;
        List list = (List) o;
        ((EmbeddingInterfaceCompat.EmbeddingCallbackInterface) target).onSplitInfoChanged(new EmbeddingAdapter(new PredicateAdapter(compat.getClass().getClassLoader())).translate(list));
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return WorkerKt.c((Executor) target, (Function0) argument, completer);
    }

    @Override
    public Object constructPrimitive(Key key) throws GeneralSecurityException {
        return KeysetHandle.a((InternalConfiguration) target, (Class) argument, key);
    }

    @Override
    public Object execute() {
        return Uploader.d((Uploader) target, (TransportContext) argument);
    }
}
