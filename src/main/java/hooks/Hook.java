package hooks;

/** A hook the palette's kinds are registered as. */
public interface Hook {
}
