package app.task;

import com.model.x.launcher.R;

import java.util.HashMap;

/**
 * Layout ids of the com.da.config module by binding tag ("layout/<name>_0").
 */
public final class LayoutIdLookup {
    public static final HashMap<String, Integer> ids = new HashMap<>(2);

    static {
        ids.put("layout/gnt_ad_native_layout_0", R.layout.gnt_ad_native_layout);
        ids.put("layout/gnt_medium_template_view_0", R.layout.gnt_medium_template_view);
    }

    private LayoutIdLookup() {
    }
}
