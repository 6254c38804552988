/*
 * Asks ThemeFileUtils about connectivity with the application-wide context, so callers need no
 * Context of their own.
 */
package network;

import com.jallevia.launcher.LauncherApplication;
import com.welrovan.theme.ThemeFileUtils;

/** Network state for the store. */
public final class NetworkState {
    private NetworkState() {
    }

    public static boolean hasNetwork() {
        return ThemeFileUtils.isNetworkAvailable(LauncherApplication.getContext());
    }
}
