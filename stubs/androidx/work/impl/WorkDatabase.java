// Stand-in for WorkManager's WorkDatabase (WorkManager is not on the class path). Called members only.
package androidx.work.impl;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public abstract class WorkDatabase {
    public static final class Companion {
        public static SupportSQLiteOpenHelper a(Context context, SupportSQLiteOpenHelper.Configuration configuration) {
            return null;
        }
    }
}
