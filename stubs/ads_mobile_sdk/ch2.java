// Stand-in for the next-gen ads SDK (not served). Type only.
package ads_mobile_sdk;

public final class ch2 {
}
