// Stand-in for the Google next-gen ads SDK (not served). Called members only.
package ads_mobile_sdk;

public class k93 {
    public Object b(oh2 request, byte[] data) {
        return null;
    }
}
