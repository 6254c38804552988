// Stand-in for the next-gen ads SDK (not served). Called members only.
package ads_mobile_sdk;

import android.view.View;

public class ps0 {
    public static void a(ps0 target, View view) {
    }
}
