// Stand-in for the next-gen ads SDK (not served). Called members only.
package ads_mobile_sdk;

import android.view.View;

public class hx2 {

}
