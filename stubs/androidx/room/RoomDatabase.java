// Stand-in for Room's RoomDatabase (Room runtime is not on the class path). Called members only.
package androidx.room;

public class RoomDatabase {
    public static Object c(RoomDatabase database, DatabaseConfiguration configuration) {
        return null;
    }
}
