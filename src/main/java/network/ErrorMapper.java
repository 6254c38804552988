package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jallevia.launcher.LauncherApplication;

/** Network state for the store. */
public final class ErrorMapper {
    private ErrorMapper() {
    }

    public static boolean hasNetwork() {
        ConnectivityManager cm = (ConnectivityManager) LauncherApplication.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
