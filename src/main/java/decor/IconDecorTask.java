package decor;

import app.iconmark.IconDecorLoader;

/** Reads the theme's icon decorations through its loader (DeferredTask 5). */
public class IconDecorTask {
    public final IconDecorLoader loader;

    public IconDecorTask(IconDecorLoader loader) {
        this.loader = loader;
    }
}
