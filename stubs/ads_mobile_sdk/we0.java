package ads_mobile_sdk;

/** Stand-in for the next-gen ads SDK's SafeParcelable value we0 (not served). */
public final class we0 {
    public we0(String a) {
    }
}
