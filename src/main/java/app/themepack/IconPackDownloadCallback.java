package app.themepack;

import android.widget.Toast;

import com.android.customization.model.iconpack.IconPackOption;
import com.lib.request.Request;
import com.model.x.launcher.R;

import app.dialog.DownloadDialog;
import app.storage.IconPackUtils;
import files.FileImporter;

import java.io.File;

/**
 * Ends an icon-pack download: unpacks the zip into the pack's folder (as the icon studio unpacks a picked pack),
 * closes the dialog and applies the pack, or says it failed.
 */
public class IconPackDownloadCallback implements Request.DownloadCallback {
    /** The download reports on a worker thread; the views are touched on the main thread. */
    private static final android.os.Handler MAIN = new android.os.Handler(android.os.Looper.getMainLooper());
    public final ThemeFragment fragment;
    public final DownloadDialog dialog;
    public final IconPackOption option;
    public final int position;
    /** Where the download is saved, and the folder it is unpacked into. */
    private final File pack;

    public IconPackDownloadCallback(ThemeFragment fragment, DownloadDialog dialog, IconPackOption option, int position) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.option = option;
        this.position = position;
        this.pack = new File(IconPackUtils.getIconPackDir(fragment.requireContext()), option.name);
    }

    @Override
    public void onProgress(long current, long total) {
    }

    @Override
    public void onSuc() {
        File zip = new File(pack.getPath() + ".zip");
        try {
            pack.renameTo(zip);
            FileImporter.unzip(zip, pack.getPath());
        } catch (Exception e) {
            onError();
            return;
        } finally {
            zip.delete();
        }
        MAIN.post(() -> {
            dialog.dismissAllowingStateLoss();
            if (fragment.isAdded()) {
                fragment.applyIconPack(option, position);
            }
        });
    }

    @Override
    public void onError() {
        // What came before the failure is no pack: it would count as one already downloaded.
        pack.delete();
        MAIN.post(() -> {
            dialog.dismissAllowingStateLoss();
            if (fragment.isAdded()) {
                Toast.makeText(fragment.requireContext(), R.string.download_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
