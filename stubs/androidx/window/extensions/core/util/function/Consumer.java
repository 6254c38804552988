// Stand-in for window-extensions' Consumer (window extensions are not on the class path). Called members only.
package androidx.window.extensions.core.util.function;

public interface Consumer<T> {
    void accept(T t);
}
