// Stand-in for the next-gen ads SDK (not served). Called members only.
package ads_mobile_sdk;

import android.view.View;

public class qu {
    public static void a(qu target, View view) {
    }
}
