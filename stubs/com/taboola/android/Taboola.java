// Stand-in for the Taboola SDK's entry point (Taboola is not served). Called members only.
package com.taboola.android;

public final class Taboola {

    private Taboola() {
    }

    public static TBLClassicPage getClassicPage(String pageUrl, String pageType) {
        return new TBLClassicPage();
    }
}
