// Stand-in for Room's RoomSQLiteQuery (Room runtime is not on the class path). Called members only.
package androidx.room;

import androidx.sqlite.SQLiteStatement;

public class RoomSQLiteQuery {
    public static Object a(RoomSQLiteQuery query, SQLiteStatement statement) {
        return null;
    }
}
