package app.flow;

import kotlinx.coroutines.flow.FlowCollector;

/** A collector of the app's flows; emit(value, continuation) is FlowCollector's suspending emit. */
public interface FlowEmitter extends FlowCollector<Object> {
}
