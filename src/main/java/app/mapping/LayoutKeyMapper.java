package app.mapping;

import java.util.HashMap;

/** Fills data-binding key tables ("layout/<name>_0" to layout id), two layouts a call. */
public final class LayoutKeyMapper {
    private LayoutKeyMapper() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void putPair(int firstId, HashMap map, String firstKey, int secondId, String secondKey) {
        map.put(firstKey, firstId);
        map.put(secondKey, secondId);
    }
}
