package androidx.room;

/** Stand-in for Room's invalidation observer of RoomTrackingLiveData (Room is not on the class path). Called members only. */
public final class RoomTrackingLiveData$observer$1 {
    private RoomTrackingLiveData$observer$1() {
    }

    public static void a(RoomTrackingLiveData liveData) {
    }
}
