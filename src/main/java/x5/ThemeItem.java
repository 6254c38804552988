package x5;

import java.io.Serializable;

/** A theme of a store category list. */
public class ThemeItem implements Serializable {
    public String name;
    public String previewUrl;
    public String zipUrl;
    public double zipSize;
    public int likeCount;
    public boolean liked;
    public boolean isPrime;

    /** Drops what the list row loaded for it. */
    public void release() {
        previewUrl = null;
    }
}
