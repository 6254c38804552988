package lb;

import java.util.ArrayList;

/** Collection conversions. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static ArrayList<Integer> toList(int[] values) {
        ArrayList<Integer> list = new ArrayList<>(values.length);
        for (int value : values) {
            list.add(value);
        }
        return list;
    }
}
