package com.android.customization.model.iconpack;

/** An icon pack offered on the theme's icon-pack tab: its name and where its zip is downloaded from. */
public class IconPackOption {
    public String name;
    public String download_url;

    public IconPackOption(String name, String downloadUrl) {
        this.name = name;
        this.download_url = downloadUrl;
    }
}
