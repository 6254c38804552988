package u0;

import d1.ColorInput;

/** Gives the hue of a seed colour for a palette. */
public interface HueProvider {
    double hue(ColorInput input);
}
