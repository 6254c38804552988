// Stand-in for the next-gen Google Mobile Ads SDK (not served). Called members only.
package com.google.android.libraries.ads.mobile.sdk.common;

public class LoadAdError {
    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
