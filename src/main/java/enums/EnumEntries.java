package enums;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * An enum's constants as an unmodifiable list, in declaration order (what Kotlin's `entries`
 * gives).
 */
public final class EnumEntries<E extends Enum<E>> extends AbstractList<E> implements RandomAccess {

    private final E[] entries;

    public EnumEntries(E[] entries) {
        this.entries = entries.clone();
    }

    @Override
    public E get(int index) {
        return entries[index];
    }

    @Override
    public int size() {
        return entries.length;
    }
}
