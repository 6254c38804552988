/*
 * Defers one read of a WorkDatabase_Impl: the instance captures the database and a selector, and
 * each invoke calls the chosen static accessor again.
 */
package androidx.work.impl;

import kotlin.jvm.functions.Function0;

public final class g implements Function0 {
    public final int kind;
    public final WorkDatabase_Impl database;

    public g(WorkDatabase_Impl database, int kind) {
        this.kind = kind;
        this.database = database;
    }

    // Returns the result of the WorkDatabase_Impl accessor selected by kind.
    @Override
    public final Object invoke() {
        // Only 0, 1 and 2 have their own case; 3 and any other value, negatives included, reach
        // the default accessor.
        switch (kind) {
            case 0:
                return WorkDatabase_Impl.f(this.database);
            case 1:
                return WorkDatabase_Impl.d(this.database);
            case 2:
                return WorkDatabase_Impl.e(this.database);
            default:
                return WorkDatabase_Impl.g(this.database);
        }
    }
}
