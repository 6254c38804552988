package app.themepack;

import com.android.customization.model.iconpack.IconPackOption;

import java.util.ArrayList;

/** The icon-pack tab's data: the packs offered and the names of those already downloaded. */
public class IconPackData {
    public final ArrayList<IconPackOption> packs = new ArrayList<>();
    public final ArrayList<String> localPacks = new ArrayList<>();
}
