// Stand-in for androidx.sqlite's SQLiteStatement (sqlite is not on the class path). Type only.
package androidx.sqlite;

public interface SQLiteStatement {
}
