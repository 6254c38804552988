package ic;

import java.util.ArrayList;

/** The item list a LauncherHelper hands out, created on first use. */
public class ItemList extends ArrayList<Object> {
    public final Object owner;

    public ItemList(Object owner) {
        this.owner = owner;
    }
}
