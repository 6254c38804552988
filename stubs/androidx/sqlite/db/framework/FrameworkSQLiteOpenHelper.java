// Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelper (androidx.sqlite is not on the class path; the app reaches it only through a
// lazy-value branch of androidx.room.ReceiverSupplier). Called members only.
package androidx.sqlite.db.framework;

public class FrameworkSQLiteOpenHelper {
    public static Object a(FrameworkSQLiteOpenHelper receiver) { return null; }
}
