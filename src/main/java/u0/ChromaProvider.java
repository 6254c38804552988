package u0;

import d1.ColorInput;

/** Gives the chroma of a seed colour for a palette. */
public interface ChromaProvider {
    double chroma(ColorInput input);
}
