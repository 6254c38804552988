package support;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;

import provider.GridControlUris;

/** What the theme provider offers: its icon backs (names), read by IconBackTask. */
public class IconBackSource {
    public final Object context;
    public final Object provider;
    public Object iconBacks = new ArrayList<String>();

    public IconBackSource(Context context) {
        this.context = context;
        this.provider = new GridControlUris(context);
    }

    /** The provider's icon_back_name value: names separated by commas. */
    public static ArrayList<String> parseIconBacks(String value) {
        ArrayList<String> names = new ArrayList<>();
        if (value != null) {
            for (String name : Arrays.asList(value.split(","))) {
                if (!name.trim().isEmpty()) {
                    names.add(name.trim());
                }
            }
        }
        return names;
    }
}
