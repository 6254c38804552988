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

    /** Whether the theme's zip is already downloaded (mImgFilePath + themeName exists). */
    public boolean isInstalled() {
        return mImgFilePath != null && new java.io.File(mImgFilePath + themeName).exists();
    }
}
