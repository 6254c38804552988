/*
 * Continuation frame for a suspended emit on a FlowEmitter. The result and label fields hold the
 * resume state, and invokeSuspend stores the resumed value and then calls emit again with this
 * same frame.
 */
package app.startup;

import app.flow.FlowEmitter;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowEmitter flow;

    public FlowCollectContinuation(FlowEmitter flowCollector, Continuation continuation) {
        super(continuation);
        this.flow = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed before re-entering emit.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
