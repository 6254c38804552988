package app.seekbar;

/** Holds the sidebar layout whose inflated content is shown when the posted step runs. */
public class SidebarLayoutHolder {
    public final Object layout;

    public SidebarLayoutHolder(Object layout) {
        this.layout = layout;
    }

    /** The view that page index (flag: its first showing) is shown into: the held layout. */
    public Object createTarget(int index, boolean flag) {
        return layout;
    }
}
