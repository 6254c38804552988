package collection;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/** List helpers for Java callers. */
public final class ListPlusUtils {
    private ListPlusUtils() {
    }

    /** The items the predicate keeps, in order. */
    public static List filter(Iterable items, Function1 predicate) {
        List result = new ArrayList();
        for (Object item : items) {
            if ((Boolean) predicate.invoke(item)) {
                result.add(item);
            }
        }
        return result;
    }
}
