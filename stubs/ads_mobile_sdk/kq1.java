// Stand-in for the next-gen ads SDK (not served). Called members only.
package ads_mobile_sdk;

import android.view.View;

public final class kq1 {
    public static void a(kq1 target, View view) {
    }
}
