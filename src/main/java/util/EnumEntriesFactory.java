package util;

import enums.EnumEntries;

/**
 * Builds the entries list of an enum from its values() array.
 */
public final class EnumEntriesFactory {

    private EnumEntriesFactory() {
    }

    public static <E extends Enum<E>> EnumEntries<E> createEntries(E[] values) {
        return new EnumEntries<>(values);
    }
}
