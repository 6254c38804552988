// Stand-in for WorkManager's generated WorkSpecDao_Impl (WorkManager is not on the class path). Called members only.
package androidx.work.impl.model;

import androidx.collection.ArrayMap;
import androidx.sqlite.SQLiteConnection;
import androidx.work.Data;

/**
 * Each method here ignores its arguments and returns null without running any statement, unlike
 * the generated Room DAO, which queries the given connection.
 */
public class WorkSpecDao_Impl {
    public static Object R(Data data, String id, SQLiteConnection connection) { return null; }
    public static Object b(WorkSpecDao_Impl dao, WorkSpec spec, SQLiteConnection connection) { return null; }
    public static Object n(WorkSpecDao_Impl dao, SQLiteConnection connection, ArrayMap map) { return null; }
    public static Object B(SQLiteConnection connection) { return null; }
    public static Object H(SQLiteConnection connection) { return null; }
    public static Object l(SQLiteConnection connection) { return null; }
    public static Object v(SQLiteConnection connection) { return null; }
    public static Object z(SQLiteConnection connection) { return null; }
    public static Object x(SQLiteConnection connection) { return null; }
    public static Object c(SQLiteConnection connection) { return null; }
    public static Object E(SQLiteConnection connection) { return null; }
    public static Object a(SQLiteConnection connection) { return null; }
    public static Object i(SQLiteConnection connection) { return null; }
}
