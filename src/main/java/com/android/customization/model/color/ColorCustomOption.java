package com.android.customization.model.color;

import androidx.annotation.Keep;
import java.util.ArrayList;
import java.util.List;

/** One colour choice of an icon-colour set, as the JSON lists it. */
@Keep
public class ColorCustomOption extends ColorOption {
    public int id;
    public String name;
    public String color;
    /** The custom tab this set is grouped under. */
    public String tag;
    public List<ColorCustomInfo> foregroundColors = new ArrayList<>();

    /** One foreground colour of the set; its type says how it is applied (e.g. "color_normal"). */
    @Keep
    public static class ColorCustomInfo {
        public String type;
    }
}
