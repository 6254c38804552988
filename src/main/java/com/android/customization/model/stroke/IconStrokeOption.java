/*
 * Holds the stroke settings for icons: whether to draw a stroke, its color, and which auto-fit
 * color source to use. It travels as a Parcel through the shared creator, with each boolean
 * encoded as an int.
 */
package com.android.customization.model.stroke;

import app.core.MultiParcelCreator;
import option.ThemeContext;
import app.resource.ThemeOption;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public class IconStrokeOption implements ThemeOption, Parcelable {

    /**
     * These are the values for strokeType; its default of -1 matches neither of them.
     */
    public static final int STROKE_TYPE_NO_MONO_AUTO_FIT_SOURCE_COLOR = 1;
    public static final int STROKE_TYPE_NO_MONO_AUTO_FIT_COLOR_OPTION = 2;
    // 14 selects the IconStrokeOption branch of the shared creator
    public static final Creator<IconStrokeOption> CREATOR = (Creator) new MultiParcelCreator(14);
    public boolean strokeShape = false;
    public boolean autoFitColor = false;
    public boolean autoFitColorOption = false;
    public boolean autoFitSourceColor = false;
    public int strokeColor = -1;
    // autoFit 颜色类型，取值 STROKE_TYPE_*，配合 autoFitSourceColor & autoFitColorOption 使用
    public int strokeType = -1;

    public IconStrokeOption(Parcel in) {
        // Any nonzero int reads as true, which matches the 1 or 0 that writeToParcel writes. The
        // six reads must keep writeToParcel's order, or values land in the wrong fields; for
        // example, strokeColor would be read into autoFitColorOption.
        strokeShape = in.readInt() != 0;
        autoFitColor = in.readInt() != 0;
        strokeColor = in.readInt();
        autoFitColorOption = in.readInt() != 0;
        autoFitSourceColor = in.readInt() != 0;
        strokeType = in.readInt();
    }

    public IconStrokeOption() {
    }

    /**
     * Stroke settings never count as prime, whatever their field values.
     */
    public boolean isPrimeOption() {
        return false;
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public void bindThumbnailTile(View view) {

    }

    @Override
    public boolean isActive(ThemeContext themeManager) {
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(strokeShape ? 1 : 0);
        dest.writeInt(autoFitColor ? 1 : 0);
        dest.writeInt(strokeColor);
        dest.writeInt(autoFitColorOption ? 1 : 0);
        dest.writeInt(autoFitSourceColor ? 1 : 0);
        dest.writeInt(strokeType);
    }
}
