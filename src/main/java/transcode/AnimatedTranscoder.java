package transcode;

import decode.DecodeOptions;
import resource.DecodedResource;

/** Transcodes an animated drawable resource. */
public interface AnimatedTranscoder {
    DecodedResource transcode(DecodedResource resource, DecodeOptions options);
}
