package resource;

/** A decoded resource. */
public interface DecodedResource {
    Object get();
}
