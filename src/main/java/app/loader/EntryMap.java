package app.loader;

import java.util.HashMap;

/** A map of loaded entries, kept by kind. */
public final class EntryMap extends HashMap<Object, Object> {
    public final int kind;

    public EntryMap(int kind) {
        this.kind = kind;
    }
}
