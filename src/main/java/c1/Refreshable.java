package c1;

/** Something that reloads what it shows. */
public interface Refreshable {
    void refresh();
}
