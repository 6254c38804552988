/*
 * Links a ColorPickerView, a hex EditText and a swatch drawable once inflation is done. A change
 * in the colour field stores the colour, repaints the swatch and rewrites the hex text, while hex
 * typed by the user is parsed and pushed back into the colour field. Writing the hex text also
 * fires the text watcher, so the updatingHex flag stops that loop.
 */
package com.liveeffectlib.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.model.x.launcher.R;

import java.util.Locale;

/** The advanced colour picker dialog's content: the colour field, the swatch and the hex text, kept in step. */
public class ColorPickerLayout extends LinearLayout {
    public ColorPickerView colorPickerView;
    public EditText hexEditText;
    public ColorPanelDrawable colorDrawable;
    public boolean hexValueEnabled = true;
    public int color;
    private boolean updatingHex;

    public ColorPickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The views are looked up here, not in the constructor, because children exist only after
        // inflation; the layout must contain all three ids.
        colorPickerView = findViewById(R.id.color_picker_view);
        hexEditText = findViewById(R.id.color_hex);
        colorDrawable = new ColorPanelDrawable();
        View swatch = findViewById(R.id.color_panel);
        swatch.setBackground(colorDrawable);
        colorPickerView.setOnColorChangedListener(c -> {
            color = c;
            colorDrawable.color = c;
            // ShapeDrawable draws with its paint, not the color field, so the paint colour is set
            // and the drawable invalidated to repaint the swatch.
            colorDrawable.getPaint().setColor(c);
            colorDrawable.invalidateSelf();
            updateHexValue(c);
        });
        hexEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (updatingHex) return;
                try {
                    // parseColor accepts #RRGGBB or #AARRGGBB and throws on partial text such as
                    // "#12". That exception is dropped so typing can go on.
                    colorPickerView.setColor(Color.parseColor(s.toString()), true);
                } catch (IllegalArgumentException ignored) {
                    // incomplete text
                }
            }
        });
    }

    /** Shows the colour as "#AARRGGBB" with the alpha slider, "#RRGGBB" without. */
    public void updateHexValue(int value) {
        // The 0xFFFFFF mask drops alpha: 0x80FF0000 shows as "#FF0000" without the alpha slider
        // and as "#80FF0000" with it.
        String hex = colorPickerView.alphaSliderVisible
                ? String.format(Locale.ROOT, "#%08X", value)
                : String.format(Locale.ROOT, "#%06X", value & 0xFFFFFF);
        // The flag is set only while setText runs, so the watcher skips this echo but still reacts
        // to what the user types.
        updatingHex = true;
        hexEditText.setText(hex);
        updatingHex = false;
    }
}
