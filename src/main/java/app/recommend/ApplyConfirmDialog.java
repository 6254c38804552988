/*
 * A confirmation dialog whose message is picked by type and whose OK button runs resultListener;
 * cancel only closes it. Both fields must be set before it is shown, as
 * RecommendSection.showDialog does.
 */
package app.recommend;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.model.x.launcher.R;

/** Asks before applying a selection (type 0: decorations, 3: icon-pack items); OK runs the result listener. */
public class ApplyConfirmDialog extends DialogFragment {
    /**
     * If the system recreates the fragment, type falls back to 0 and resultListener to null.
     */
    public int type;
    public Runnable resultListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Any type other than 3 shows the decorations message.
        return new MaterialAlertDialogBuilder(requireContext())
                .setMessage(type == 3 ? R.string.apply_items_confirm : R.string.apply_decorations_confirm)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    // With a null listener, OK only closes the dialog.
                    if (resultListener != null) {
                        resultListener.run();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
