// Stand-in for the next-gen ads SDK (not served). Called members only.
package ads_mobile_sdk;

public final class ej3 {
    public void a() {
    }
}
