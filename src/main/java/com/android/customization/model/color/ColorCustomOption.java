package com.android.customization.model.color;

import androidx.annotation.Keep;

/** One colour choice of an icon-colour set, as the JSON lists it. */
@Keep
public class ColorCustomOption {
    public int id;
    public String name;
    public String color;
}
