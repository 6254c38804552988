// Stand-in for the next-gen ads SDK (not served). Called members only.
package ads_mobile_sdk;

public final class sk1 {
    public void b() {
    }

    public void c() {
    }
}
