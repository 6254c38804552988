package function;

import kotlin.jvm.functions.Function0;

/** Makes a value on demand; what lazyOf runs the first time its value is read. */
public interface Supplier extends Function0<Object> {
}
