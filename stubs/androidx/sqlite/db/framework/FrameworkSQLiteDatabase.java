package androidx.sqlite.db.framework;

/**
 * Stand-in for androidx.sqlite's FrameworkSQLiteDatabase (not on the class path; the app reaches
 * it only through these lazy-value branches). Called members only; they make nothing.
 */
public final class FrameworkSQLiteDatabase {
    private FrameworkSQLiteDatabase() {
    }

    public static Object a() {
        return null;
    }

    public static Object e() {
        return null;
    }
}
