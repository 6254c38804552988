package androidx.room;

/** Stand-in for Room's RoomTrackingLiveData (Room is not on the class path). Called members only. */
public final class RoomTrackingLiveData {
    private RoomTrackingLiveData() {
    }
}
