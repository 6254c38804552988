package androidx.work.impl.model;

import androidx.collection.ArrayMap;
import androidx.sqlite.SQLiteConnection;
import androidx.work.Data;

import kotlin.jvm.functions.Function1;

/**
 * Kind 5 expects an ArrayMap as the argument. Every other kind expects a SQLiteConnection. A wrong
 * argument type throws ClassCastException.
 */
public final class DaoConnectionFunction implements Function1 {
    public final int kind;
    public final Object dao;
    public final Object payload;

    public DaoConnectionFunction(int kind, Object dao, Object payload) {
        this.kind = kind;
        this.dao = dao;
        this.payload = payload;
    }

    // Runs the DAO operation selected by kind on the given connection or map.
    @Override
    public final Object invoke(Object input) {
        switch (kind) {
            case 0:
                Dependency dependency = (Dependency) this.payload;
                SQLiteConnection connection = (SQLiteConnection) input;
                return DependencyDao_Impl.b((DependencyDao_Impl) dao, dependency, connection);
            case 1:
                Preference preference = (Preference) this.payload;
                SQLiteConnection connection2 = (SQLiteConnection) input;
                return PreferenceDao_Impl.c((PreferenceDao_Impl) dao, preference, connection2);
            case 2:
                SystemIdInfo systemIdInfo = (SystemIdInfo) this.payload;
                SQLiteConnection connection3 = (SQLiteConnection) input;
                return SystemIdInfoDao_Impl.e((SystemIdInfoDao_Impl) dao, systemIdInfo, connection3);
            case 3:
                SQLiteConnection connection4 = (SQLiteConnection) input;
                // Unlike the other cases, dao holds a Data value here, not a DAO, and payload holds a
                // String.
                return WorkSpecDao_Impl.R((Data) dao, (String) this.payload, connection4);
            case 4:
                WorkSpec workSpec = (WorkSpec) this.payload;
                SQLiteConnection connection5 = (SQLiteConnection) input;
                return WorkSpecDao_Impl.b((WorkSpecDao_Impl) dao, workSpec, connection5);
            case 5:
                // Here the connection comes from payload and the map arrives as the argument, the
                // reverse of the other cases.
                SQLiteConnection heldConnection = (SQLiteConnection) this.payload;
                ArrayMap map = (ArrayMap) input;
                return WorkSpecDao_Impl.n((WorkSpecDao_Impl) dao, heldConnection, map);
            // Any kind above 5 or below 0 lands here.
            default:
                WorkTag workTag = (WorkTag) this.payload;
                SQLiteConnection connection6 = (SQLiteConnection) input;
                return WorkTagDao_Impl.a((WorkTagDao_Impl) dao, workTag, connection6);
        }
    }
}
