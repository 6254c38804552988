/*
 * Orders any two objects by their string forms, ignoring case.
 */
package sorting;

import java.util.Comparator;

/** Kind 4: orders component keys alphabetically, ignoring case. */
public final class KeyComparator implements Comparator<Object> {
    public final int kind;

    public KeyComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        // String.valueOf turns null into "null". The kind field is stored but never read.
        return String.valueOf(a).compareToIgnoreCase(String.valueOf(b));
    }
}
