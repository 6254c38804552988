package transcode;

import decode.DecodeOptions;
import resource.ThemeShapeLoader;

/** Transcodes an animated drawable resource. */
public interface AnimatedTranscoder {
    ThemeShapeLoader transcode(ThemeShapeLoader resource, DecodeOptions options);
}
