package filter;

import kotlin.jvm.functions.Function1;

import loader.ProcessorProviderSpi;

/** Kind 7 keeps the registered providers that also provide image processors. */
public final class FilterPredicate implements Function1<Object, Boolean> {
    public final int kind;

    public FilterPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public Boolean invoke(Object item) {
        return item instanceof ProcessorProviderSpi;
    }
}
