package u0;

import com.google.android.material.color.utilities.Cam16;

/** Gives the chroma of a seed colour for a palette. */
public interface ChromaProvider {
    double chroma(Cam16 input);
}
