// Stand-in for Room's AmbiguousColumnResolver (Room runtime is not on the class path). Called members only.
package androidx.room;

import java.util.List;

import kotlin.jvm.internal.Ref;

public final class AmbiguousColumnResolver {
    private AmbiguousColumnResolver() {
    }

    public static Object c(Ref.ObjectRef ref, List list) {
        return null;
    }
}
