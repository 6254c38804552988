package u0;

import com.google.android.material.color.utilities.Cam16;

/** Gives the hue of a seed colour for a palette. */
public interface HueProvider {
    double hue(Cam16 input);
}
