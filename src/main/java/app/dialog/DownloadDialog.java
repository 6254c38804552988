/*
 * Builds the download progress dialog: an AlertDialog with a title and a bare ProgressBar as its
 * only content.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.model.x.launcher.R;

/** Shown while an item downloads; dismissed by the download's callback. */
public class DownloadDialog extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireContext() throws when the fragment is detached; onCreateDialog is called while
        // attached, so both calls get the host's context.
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.download_dialog_title)
                .setView(new ProgressBar(requireContext()))
                .create();
    }
}
