// Stand-in for the next-gen ads SDK's H5AdsWebViewClient (that SDK is not served; ads never show). Called members only.
package com.google.android.libraries.ads.mobile.sdk.h5;

public class H5AdsWebViewClient {
    public static void b(H5AdsWebViewClient client, String event) {
    }
}
