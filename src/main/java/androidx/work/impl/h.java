package androidx.work.impl;

import functions.Supplier;

/**
 * Any kind other than 0, 1 or 2 calls accessor k. Each invoke calls the accessor again on the same
 * database.
 */
public final class h implements Supplier {
    public final int a;
    public final WorkDatabase_Impl b;

    public h(WorkDatabase_Impl database, int kind) {
        this.a = kind;
        this.b = database;
    }

    // Returns the result of the WorkDatabase_Impl accessor selected by a.
    @Override
    public final Object invoke() {
        switch (a) {
            case 0:
                return WorkDatabase_Impl.h(this.b);
            case 1:
                return WorkDatabase_Impl.i(this.b);
            case 2:
                return WorkDatabase_Impl.j(this.b);
            default:
                return WorkDatabase_Impl.k(this.b);
        }
    }
}
