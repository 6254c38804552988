package ads_mobile_sdk;

/** Stand-in for the next-gen ads SDK's SafeParcelable value sh2 (not served). */
public final class sh2 {
    public sh2(byte[] a, int b, int c) {
    }
}
