package common;

import base.LazyValue;

import function.Supplier;

/** Helpers for values that are made lazily. */
public final class LazyValues {
    private LazyValues() {
    }

    public static LazyValue lazyOf(Supplier supplier) {
        return new LazyValue(supplier);
    }
}
