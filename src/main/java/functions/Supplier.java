package functions;

import kotlin.jvm.functions.Function0;

/**
 * A function object without arguments (Kotlin's () -> Any?), as the merged suppliers implement it.
 */
public interface Supplier extends Function0<Object> {
}
