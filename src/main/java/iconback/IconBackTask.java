package iconback;

import support.IconBackSource;

/** Reads the theme's icon backs (DeferredTask 11) and hands them to a callback. */
public class IconBackTask {
    public final IconBackSource iconBackSource;

    public IconBackTask(IconBackSource iconBackSource) {
        this.iconBackSource = iconBackSource;
    }
}
