// Stand-in for the next-gen ads SDK (not served). Called members only.
package ads_mobile_sdk;

import android.content.Context;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class vg {
    public static Object a(Context context, i5_2 request, CallbackToFutureAdapter.Completer completer) {
        return "vg";
    }
}
