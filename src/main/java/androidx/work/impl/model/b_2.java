package androidx.work.impl.model;

import androidx.collection.ArrayMap;
import androidx.sqlite.SQLiteConnection;
import androidx.work.Data;

import functions.Function;

/**
 * Kind 5 expects an ArrayMap as the argument. Every other kind expects a SQLiteConnection. A wrong
 * argument type throws ClassCastException.
 */
public final class b_2 implements Function {
    public final int a;
    public final Object b;
    public final Object c;

    public b_2(int kind, Object dao, Object payload) {
        this.a = kind;
        this.b = dao;
        this.c = payload;
    }

    // Runs the DAO operation selected by a on the given connection or map.
    @Override
    public final Object invoke(Object obj) {
        switch (a) {
            case 0:
                Dependency payload = (Dependency) this.c;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return DependencyDao_Impl.b((DependencyDao_Impl) b, payload, connection);
            case 1:
                Preference payload2 = (Preference) this.c;
                SQLiteConnection connection2 = (SQLiteConnection) obj;
                return PreferenceDao_Impl.c((PreferenceDao_Impl) b, payload2, connection2);
            case 2:
                SystemIdInfo payload3 = (SystemIdInfo) this.c;
                SQLiteConnection connection3 = (SQLiteConnection) obj;
                return SystemIdInfoDao_Impl.e((SystemIdInfoDao_Impl) b, payload3, connection3);
            case 3:
                SQLiteConnection connection4 = (SQLiteConnection) obj;
                // Unlike the other cases, b holds a Data value here, not a DAO, and c holds a
                // String.
                return WorkSpecDao_Impl.R((Data) b, (String) this.c, connection4);
            case 4:
                WorkSpec payload4 = (WorkSpec) this.c;
                SQLiteConnection connection5 = (SQLiteConnection) obj;
                return WorkSpecDao_Impl.b((WorkSpecDao_Impl) b, payload4, connection5);
            case 5:
                // Here the connection comes from c and the map arrives as the argument, the
                // reverse of the other cases.
                SQLiteConnection payload5 = (SQLiteConnection) this.c;
                ArrayMap map = (ArrayMap) obj;
                return WorkSpecDao_Impl.n((WorkSpecDao_Impl) b, payload5, map);
            // Any kind above 5 or below 0 lands here.
            default:
                WorkTag payload6 = (WorkTag) this.c;
                SQLiteConnection connection6 = (SQLiteConnection) obj;
                return WorkTagDao_Impl.a((WorkTagDao_Impl) b, payload6, connection6);
        }
    }
}
