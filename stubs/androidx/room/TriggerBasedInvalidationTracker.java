package androidx.room;

/**
 * Stand-in for Room's internal TriggerBasedInvalidationTracker (Room is not on the class path; the
 * app reaches it only through these lazy-value branches). Called members only; they make nothing.
 */
public final class TriggerBasedInvalidationTracker {
    private TriggerBasedInvalidationTracker() {
    }

    public static Object a() {
        return null;
    }

    public static Object b() {
        return null;
    }

    public static Object d() {
        return null;
    }

    public static Object e() {
        return null;
    }

    public static Object f() {
        return null;
    }

    public static Object c(androidx.sqlite.SQLiteStatement statement) {
        return null;
    }
}
