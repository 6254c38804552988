package ads_mobile_sdk;

/** Stand-in for the next-gen ads SDK's SafeParcelable value qh2 (not served). */
public final class qh2 {
    public qh2(int a, int b, int c, String d, String e) {
    }
}
