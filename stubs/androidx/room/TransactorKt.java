// Stand-in for Room's TransactorKt (Room runtime is not on the class path). Called members only.
package androidx.room;

import androidx.sqlite.SQLiteStatement;

public final class TransactorKt {
    private TransactorKt() {
    }

    public static Object a(SQLiteStatement statement) {
        return null;
    }
}
