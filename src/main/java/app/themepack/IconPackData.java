package app.themepack;

import com.android.customization.model.iconpack.IconPack2Option;

import java.util.ArrayList;

/** The icon-pack tab's data: the packs offered and the names of those already downloaded. */
public class IconPackData {
    public final ArrayList<IconPack2Option> packs = new ArrayList<>();
    public final ArrayList<String> localPacks = new ArrayList<>();
}
