package functions;

import kotlin.jvm.functions.Function1;

/**
 * A function object of one argument (Kotlin's (Any?) -> Any?), as the merged functions implement it.
 */
public interface Function extends Function1<Object, Object> {
}
