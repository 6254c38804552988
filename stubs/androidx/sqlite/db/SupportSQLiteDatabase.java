// Stand-in for androidx.sqlite's SupportSQLiteDatabase (sqlite is not on the class path). Type only.
package androidx.sqlite.db;

public interface SupportSQLiteDatabase {
}
