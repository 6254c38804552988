package streams;

/** A stream step the palette's kinds serve as. */
public interface StreamHandler {
}
