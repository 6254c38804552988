// Stand-in for window-extensions' Predicate (window extensions are not on the class path). Called members only.
package androidx.window.extensions.core.util.function;

public interface Predicate<T> {
    boolean test(T t);
}
