package ads_mobile_sdk;

/** Stand-in for the next-gen ads SDK's SafeParcelable value ft0 (not served). */
public final class ft0 {
    public ft0(int a, byte[] b) {
    }
}
