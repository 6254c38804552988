// Stand-in for the next-gen ads SDK (not served). Called members only.
package ads_mobile_sdk;

public class fi1 {
    public static void a(fi1 owner, ko1 key, ei1 blob) {
    }
}
