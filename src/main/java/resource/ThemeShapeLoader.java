package resource;

/** A decoded resource. */
public interface ThemeShapeLoader {
    Object get();
}
