// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper (sqlite is not on the class path). Called members only.
package androidx.sqlite.db;

public interface SupportSQLiteOpenHelper {
    final class Configuration {
    }

    interface Factory {
        SupportSQLiteOpenHelper create(Configuration configuration);
    }
}
