// Stand-in for the next-gen ads SDK (not served). Called members only.
package ads_mobile_sdk;

import android.view.View;

public final class k00 {
    public static void a(hx2 target, View view) {
    }
}
