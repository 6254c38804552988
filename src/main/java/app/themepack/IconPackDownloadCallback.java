package app.themepack;

import android.widget.Toast;

import com.android.customization.model.iconpack.IconPack2Option;
import com.lib.request.Request;
import com.model.x.launcher.R;

import app.dialog.DownloadDialog;

/** Ends an icon-pack download: closes the dialog and applies the pack, or says it failed. */
public class IconPackDownloadCallback implements Request.DownloadCallback {
    /** The download reports on a worker thread; the views are touched on the main thread. */
    private static final android.os.Handler MAIN = new android.os.Handler(android.os.Looper.getMainLooper());
    public final ThemeFragment fragment;
    public final DownloadDialog dialog;
    public final IconPack2Option option;
    public final int position;

    public IconPackDownloadCallback(ThemeFragment fragment, DownloadDialog dialog, IconPack2Option option, int position) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.option = option;
        this.position = position;
    }

    @Override
    public void onProgress(long current, long total) {
    }

    @Override
    public void onSuc() {
        MAIN.post(() -> {
            dialog.dismissAllowingStateLoss();
            if (fragment.isAdded()) {
                fragment.applyIconPack(option, position);
            }
        });
    }

    @Override
    public void onError() {
        MAIN.post(() -> {
            dialog.dismissAllowingStateLoss();
            if (fragment.isAdded()) {
                Toast.makeText(fragment.requireContext(), R.string.download_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
