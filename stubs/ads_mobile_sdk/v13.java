// Stand-in for the next-gen ads SDK (not served). Called members only.
package ads_mobile_sdk;

public final class v13 {
    public void b(ch2 value) {
    }
}
