// Stand-in for Room's InvalidationTracker (Room is not on the class path; the app reaches it only through a
// lazy-value branch of androidx.room.ReceiverSupplier). Called members only.
package androidx.room;

public class InvalidationTracker {
    public static Object a(InvalidationTracker receiver) { return null; }
}
