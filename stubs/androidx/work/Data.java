// Stand-in for WorkManager's Data (WorkManager is not on the class path). Type only.
package androidx.work;

public class Data {
    public static Object a(java.util.Map.Entry<String, Object> entry) {
        return null;
    }
}
