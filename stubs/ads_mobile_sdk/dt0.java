package ads_mobile_sdk;

/** Stand-in for the next-gen ads SDK's SafeParcelable value dt0 (not served). */
public final class dt0 {
    public dt0(int a, String b, String c) {
    }
}
