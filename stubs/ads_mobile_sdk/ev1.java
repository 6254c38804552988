// Stand-in for the next-gen ads SDK (not served). Called members only.
package ads_mobile_sdk;

public final class ev1 {
    public static void a(ev1 target) {
    }

    public static void a(ev1 target, String value) {
    }
}
