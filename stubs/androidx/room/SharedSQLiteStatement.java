// Stand-in for Room's SharedSQLiteStatement (Room is not on the class path; the app reaches it only through a
// lazy-value branch of androidx.room.ReceiverSupplier). Called members only.
package androidx.room;

public class SharedSQLiteStatement {
    public static Object a(SharedSQLiteStatement receiver) { return null; }
}
