/*
 * After creation, picks dark or light status-bar icons from the night mode, and sets the top
 * margin of each view in topMarginViews to the status-bar inset whenever insets arrive. A view
 * added to the list later gets the margin only on the next inset pass.
 */
package com.liblauncher;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import java.util.ArrayList;

/** Base of the store's screens: the views in topMarginViews keep a top margin of the status bar's height. */
public class ToolbarActivity extends AppCompatActivity {
    public final ArrayList<View> topMarginViews = new ArrayList<>();

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Masking uiMode keeps only its night bits. In night mode light status-bar appearance is
        // turned off, which gives light icons on a dark bar.
        boolean night = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
        setupWindowInsets(getWindow().getDecorView(), night);
    }

    public void setupWindowInsets(View root, boolean useNight) {
        new WindowInsetsControllerCompat(getWindow(), root).setAppearanceLightStatusBars(!useNight);
        ViewCompat.setOnApplyWindowInsetsListener(root, (v, insets) -> {
            int top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
            for (View view : topMarginViews) {
                // Views whose layout params are not margin params are skipped, and so are views
                // with no params yet, since instanceof is false for null.
                if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).topMargin = top;
                    view.requestLayout();
                }
            }
            // The insets are returned unconsumed, so child views still receive them.
            return insets;
        });
    }

    /** The toolbar's navigation (back) button: leaves the screen. */
    public void navigationOnClick() {
        finish();
    }
}
