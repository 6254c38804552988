package maps;

import java.util.HashMap;

/**
 * Fills a binding-tag → layout-id table two layouts at a time.
 */
public final class LayoutKeyMapper {

    private LayoutKeyMapper() {
    }

    public static void putPair(int firstLayoutId, HashMap<String, Integer> keys, String firstTag,
            int secondLayoutId, String secondTag) {
        keys.put(firstTag, firstLayoutId);
        keys.put(secondTag, secondLayoutId);
    }
}
