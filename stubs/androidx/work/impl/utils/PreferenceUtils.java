// Stand-in for WorkManager's PreferenceUtils (WorkManager is not on the class path). Called members only.
package androidx.work.impl.utils;

public class PreferenceUtils {
    public static Object a(Long value) { return null; }
}
