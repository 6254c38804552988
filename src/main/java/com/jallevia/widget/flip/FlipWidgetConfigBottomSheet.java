/*
 * Edits the flip widgets' 12- or 24-hour setting in a bottom sheet. onCreateView reads the stored
 * value from the "flip_widget" preferences and builds a switch, a preview clock, a save button and
 * a horizontal menu; it then shows one page at a time by menu position. The switch updates
 * use24Hour and posts a dispatcher to the preview. updateConfig writes the value back under "24h"
 * and reformats the attached widget. The static helpers share the sheet's fields, so updatePreview
 * and onMenuSelected need onCreateView to have filled preview and pages first.
 */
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.model.x.launcher.R;

import java.util.ArrayList;
import java.util.Arrays;

import app.dispatch.RunnableDispatcher;
import app.iconmark.DispatchClickListener;

/** The flip clock widget's settings sheet; its menu (FlipMenuAdapter) picks the page shown: the format, the preview. */
public class FlipWidgetConfigBottomSheet extends BottomSheetDialogFragment {
    /**
     * Menu position of the visible page. onCreateView reselects it, so a view that is built again
     * shows the same page.
     */
    public int selectedMenu;
    /** The clock format being edited (24-hour when true) and its preview. */
    public boolean use24Hour;
    public TextClock preview;
    /** The launcher's model, whose flip widgets the sheet configures. */
    public com.jallevia.launcher.LauncherModel model;
    /** The widget whose settings these are (re-formatted on save), and the pages the menu picks from. */
    public FlipWidgetView widget;
    /**
     * A page's index matches its menu position: 0 is the format switch and 1 the preview.
     */
    public final ArrayList<View> pages = new ArrayList<>();

    public static void bindModel(FlipWidgetConfigBottomSheet sheet, com.jallevia.launcher.LauncherModel model) {
        sheet.model = model;
    }

    /** Shows the page of the menu item at position. */
    public static void onMenuSelected(FlipWidgetConfigBottomSheet sheet, int position) {
        sheet.selectedMenu = position;
        // Every page except the one at position is set to GONE, so a position with no page, such
        // as a menu longer than this list, hides them all.
        for (int i = 0; i < sheet.pages.size(); i++) {
            sheet.pages.get(i).setVisibility(i == position ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        // Defaults to 24-hour when nothing is saved, the same default that
        // FlipWidgetView.applyFormat uses, so the sheet and the widget agree before the first
        // save.
        use24Hour = context.getSharedPreferences("flip_widget", Context.MODE_PRIVATE).getBoolean("24h", true);
        preview = new TextClock(context);
        preview.setId(R.id.flip_config_preview);
        Switch format = new Switch(context);
        format.setId(R.id.flip_config_24h);
        format.setText(R.string.flip_config_24h);
        format.setChecked(use24Hour);
        format.setOnCheckedChangeListener((button, checked) -> {
            use24Hour = checked;
            // The dispatcher is posted rather than run at once, so it runs on a later pass of the
            // preview's message queue.
            preview.post(new RunnableDispatcher(this, 12));
        });
        Button save = new Button(context);
        save.setId(R.id.flip_config_save);
        save.setText(R.string.flip_config_save);
        // The save listener gets a holder that wraps this sheet, not the sheet itself.
        save.setOnClickListener(new DispatchClickListener(new FlipWidgetConfigHolder(this), 7));
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        RecyclerView menu = new RecyclerView(context);
        menu.setId(R.id.flip_config_menu);
        menu.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        menu.setAdapter(new FlipMenuAdapter(this, Arrays.asList(getResources().getStringArray(R.array.flip_config_menus))));
        root.addView(menu);
        // Clearing first keeps the list from doubling when the view is created again.
        pages.clear();
        pages.add(format);
        pages.add(preview);
        root.addView(format);
        root.addView(preview);
        root.addView(save);
        // Both calls come after pages and preview exist, because updatePreview dereferences
        // preview and onMenuSelected walks through pages.
        updatePreview(this);
        onMenuSelected(this, selectedMenu);
        return root;
    }

    public static boolean getConfig(FlipWidgetConfigBottomSheet sheet) {
        return sheet.use24Hour;
    }

    /** Stores the format where the flip widgets read it. */
    public static void updateConfig(FlipWidgetConfigBottomSheet sheet, boolean use24Hour) {
        // apply() writes to disk in the background but changes the in-memory preferences at once,
        // so applyFormat below already reads the new value.
        sheet.requireContext().getSharedPreferences("flip_widget", Context.MODE_PRIVATE).edit().putBoolean("24h", use24Hour).apply();
        // Only FlipWidgetView.showSettings sets widget. A sheet opened any other way just stores
        // the value, and other widgets pick it up the next time their applyFormat runs.
        if (sheet.widget != null) {
            sheet.widget.applyFormat();
        }
    }

    public static void closeSheet(FlipWidgetConfigBottomSheet sheet) {
        sheet.dismiss();
    }

    /** The preview clock shows the edited format. */
    public static void updatePreview(FlipWidgetConfigBottomSheet sheet) {
        // Both patterns get the same format, so the preview ignores the device's 24-hour setting:
        // true shows 14:05 as "14:05" and false shows it as "02:05".
        String format = sheet.use24Hour ? "HH:mm" : "hh:mm";
        sheet.preview.setFormat12Hour(format);
        sheet.preview.setFormat24Hour(format);
    }
}
