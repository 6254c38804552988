// Stand-in for Room's RoomConnectionManager (Room runtime is not on the class path). Called members only.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteDatabase;

public class RoomConnectionManager {
    public static Object a(RoomConnectionManager manager, SupportSQLiteDatabase db) {
        return null;
    }
}
