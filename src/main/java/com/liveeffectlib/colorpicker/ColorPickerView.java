package com.liveeffectlib.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * The colour field of the advanced picker: hue, saturation/value and, when shown, an alpha slider. The shaders are
 * built lazily from the current colour and dropped when the slider layout changes.
 */
public class ColorPickerView extends View {
    public boolean alphaSliderVisible;
    public Shader valueShader;
    public Shader saturationShader;
    public Shader alphaShader;
    private int color = Color.WHITE;
    private OnColorChangedListener listener;
    private final Paint paint = new Paint();

    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color, boolean notify) {
        this.color = color;
        valueShader = null;
        saturationShader = null;
        invalidate();
        if (notify && listener != null) {
            listener.onColorChanged(color);
        }
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(color);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }
}
