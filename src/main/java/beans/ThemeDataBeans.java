package beans;

import java.io.Serializable;
import java.util.ArrayList;

/** A store theme as the store config lists it; handed to the detail screen as the "theme_data" extra. */
public class ThemeDataBeans implements Serializable {
    public String themeName;
    public String zipUrl;
    /** Folder the theme zip is saved in, ending in a separator (the file is this + themeName). */
    public String mImgFilePath;
    /** Size of the zip in MB. */
    public double zipSize;
    public int likeCount;
    public boolean isLiked;
    public ArrayList<String> previews = new ArrayList<>();
    /** Previews in the 9:19.5 format, preferred over previews when present. */
    public ArrayList<String> previews919 = new ArrayList<>();
    public ArrayList<String> categoryNames = new ArrayList<>();
    public ArrayList<String> tagCategories = new ArrayList<>();
    /** The first of categoryNames. */
    public String category;
    public String previewUrl;
    public int themeId;
    public boolean isPrime;
    public boolean isOnline;
    public boolean isDownloaded;
    /** "com.welrovan.theme." + themeName for store themes. */
    public String themePackage;
    /** Order in which the config listed it. */
    public int position;
    /** Whether the theme brings its own icons (its preview then keeps its icon style). */
    public boolean hasCustomIcons;

    /** Whether the theme's zip is already downloaded (mImgFilePath + themeName exists). */
    public boolean isInstalled() {
        return mImgFilePath != null && new java.io.File(mImgFilePath + themeName).exists();
    }

    /** Drops what the list row loaded for it. */
    public void release() {
        previewUrl = null;
    }
}
