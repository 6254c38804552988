package ads_mobile_sdk;

/** Stand-in for the next-gen ads SDK's SafeParcelable value wl0 (not served). */
public final class wl0 {
    public wl0(String a, int b) {
    }
}
