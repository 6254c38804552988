// Stand-in for Room's RoomRawQuery (Room runtime is not on the class path). Called members only.
package androidx.room;

import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

public final class RoomRawQuery {
    public static Object b(Function1 binder, SQLiteStatement statement) {
        return null;
    }
    public static Object a(SQLiteStatement statement) {
        return null;
    }
}
