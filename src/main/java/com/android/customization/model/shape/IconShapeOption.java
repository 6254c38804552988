/*
 * Describes one icon shape choice by title, drawable resource id and shape string, and passes it
 * between components as a Parcel through the shared creator.
 */
package com.android.customization.model.shape;

import app.core.MultiParcelCreator;
import option.ThemeContext;
import app.resource.ThemeOption;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public class IconShapeOption implements ThemeOption, Parcelable {

    // 12 selects the IconShapeOption branch of the shared creator
    public static final Creator<IconShapeOption> CREATOR = (Creator) new MultiParcelCreator(12);
    public String title;
    public int drawableId = 0;
    public String shapeString;
    // add stroke editor outline
    public boolean strokeShape = false;
    public boolean autoFitColor = false;
    public int strokeColor = -1;

    public IconShapeOption(String title, int drawableId, String shapeString) {
        this.title = title;
        this.drawableId = drawableId;
        this.shapeString = shapeString;
    }

    /**
     * Reads the title, drawable id and shape string in writeToParcel's order. The stroke fields
     * are not read, so after a round trip they hold their defaults of false, false and -1.
     */
    public IconShapeOption(Parcel in) {
        title = in.readString();
        drawableId = in.readInt();
        shapeString = in.readString();
    }


    @Override
    public String getTitle() {
        return title;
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
        dest.writeString(title);
        dest.writeInt(drawableId);
        dest.writeString(shapeString);
    }

    /**
     * Every shape except "squircle" counts as prime. A null shapeString is also prime, because
     * TextUtils.equals(null, "squircle") is false.
     */
    public boolean isPrimeOption() {
        return !TextUtils.equals(shapeString, "squircle");
    }
}
