// Stand-in for Room's CoroutinesRoom (Room runtime is not on the class path). Called members only.
package androidx.room;

import androidx.sqlite.SQLiteConnection;

import java.util.concurrent.Callable;

public final class CoroutinesRoom {
    private CoroutinesRoom() {
    }

    public static Object a(Callable callable, SQLiteConnection connection) {
        return null;
    }
}
