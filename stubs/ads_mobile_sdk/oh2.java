// Stand-in for the Google next-gen ads SDK (not served). Type only.
package ads_mobile_sdk;

public class oh2 {
}
