package com.jallevia.widget.flip;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** The flip clock widget's settings sheet; its menu (FlipMenuAdapter) picks the settings page shown. */
public class FlipWidgetConfigBottomSheet extends BottomSheetDialogFragment {
    public int selectedMenu;

    /** Shows the page of the menu item at position. */
    public static void onMenuSelected(FlipWidgetConfigBottomSheet sheet, int position) {
        sheet.selectedMenu = position;
    }
}
