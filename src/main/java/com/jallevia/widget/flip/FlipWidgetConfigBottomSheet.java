package com.jallevia.widget.flip;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextClock;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.model.x.launcher.R;

import app.dispatch.RunnableDispatcher;
import app.iconmark.DispatchClickListener;

/** The flip clock widget's settings sheet; its menu (FlipMenuAdapter) picks the settings page shown. */
public class FlipWidgetConfigBottomSheet extends BottomSheetDialogFragment {
    public int selectedMenu;
    /** The clock format being edited (24-hour when true) and its preview. */
    public boolean use24Hour;
    public TextClock preview;
    /** The launcher's model, whose flip widgets the sheet configures. */
    public com.jallevia.launcher.LauncherModel model;

    public static void bindModel(FlipWidgetConfigBottomSheet sheet, com.jallevia.launcher.LauncherModel model) {
        sheet.model = model;
    }

    /** Shows the page of the menu item at position. */
    public static void onMenuSelected(FlipWidgetConfigBottomSheet sheet, int position) {
        sheet.selectedMenu = position;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        use24Hour = context.getSharedPreferences("flip_widget", Context.MODE_PRIVATE).getBoolean("24h", true);
        preview = new TextClock(context);
        preview.setId(R.id.flip_config_preview);
        Switch format = new Switch(context);
        format.setId(R.id.flip_config_24h);
        format.setText(R.string.flip_config_24h);
        format.setChecked(use24Hour);
        format.setOnCheckedChangeListener((b, checked) -> {
            use24Hour = checked;
            preview.post(new RunnableDispatcher(this, 12));
        });
        Button save = new Button(context);
        save.setId(R.id.flip_config_save);
        save.setText(R.string.flip_config_save);
        save.setOnClickListener(new DispatchClickListener(new FlipWidgetConfigHolder(this), 7));
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(preview);
        root.addView(format);
        root.addView(save);
        updatePreview(this);
        return root;
    }

    public static boolean getConfig(FlipWidgetConfigBottomSheet sheet) {
        return sheet.use24Hour;
    }

    /** Stores the format where the flip widgets read it. */
    public static void updateConfig(FlipWidgetConfigBottomSheet sheet, boolean use24Hour) {
        sheet.requireContext().getSharedPreferences("flip_widget", Context.MODE_PRIVATE).edit().putBoolean("24h", use24Hour).apply();
    }

    public static void closeSheet(FlipWidgetConfigBottomSheet sheet) {
        sheet.dismiss();
    }

    /** The preview clock shows the edited format. */
    public static void updatePreview(FlipWidgetConfigBottomSheet sheet) {
        String format = sheet.use24Hour ? "HH:mm" : "hh:mm";
        sheet.preview.setFormat12Hour(format);
        sheet.preview.setFormat24Hour(format);
    }
}
