// Stand-in for WorkManager's Processor (WorkManager is not on the class path). Called members only.
package androidx.work.impl;

import androidx.work.impl.model.WorkGenerationalId;

import java.util.ArrayList;

public class Processor {
    public static Object a(Processor processor, ArrayList tags, String workSpecId) {
        return null;
    }

    public static void b(Processor processor, WorkGenerationalId id, boolean needsReschedule) {
    }
}
