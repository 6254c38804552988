// Stand-in for androidx.sqlite's SQLiteConnection (sqlite is not on the class path). Type only.
package androidx.sqlite;

public interface SQLiteConnection {
}
