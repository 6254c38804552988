/*
 * Shows a bottom sheet whose whole content is a single text view holding the config title.
 */
package k7;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.model.x.launcher.R;

/** The live-effect editor's config sheet. */
public class BottomConfigDialog extends BottomSheetDialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built from the inflater's context so it takes the sheet's theme, and it is
        // not attached to container here.
        TextView title = new TextView(inflater.getContext());
        title.setText(R.string.studio_edit_config);
        return title;
    }
}
