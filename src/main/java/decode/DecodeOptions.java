package decode;

/** Options handed to a decode or transcode step. */
public final class DecodeOptions {
}
