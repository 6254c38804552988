package themedata;

import beans.ThemeDataBeans;

/** A theme of the "mine" tab: a store theme entry whose themePackage names the installed theme. */
public class ThemeEntry extends ThemeDataBeans {
    public ThemeEntry(String themeName, String themePackage) {
        this.themeName = themeName;
        this.themePackage = themePackage;
    }
}
