/*
 * A bottom sheet whose whole content is a single text view showing the widget settings title,
 * built in code rather than inflated from a layout.
 */
package com.jallevia.launcher.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.model.x.launcher.R;

/** The compose widget's edit sheet. */
public class ComposeWidgetBottomDialogFragment extends BottomSheetDialogFragment {
    public ComposeWidgetView composeWidgetView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built with the inflater's context so the text view picks up the sheet's theme.
        TextView title = new TextView(inflater.getContext());
        title.setText(R.string.widget_settings_title);
        return title;
    }
}
