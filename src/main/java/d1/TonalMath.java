package d1;

import com.google.android.material.color.utilities.Hct;

/** HCT colour arithmetic. */
public final class TonalMath {
    private TonalMath() {
    }

    /** The ARGB colour of the given hue, chroma and tone (0 black .. 100 white). */
    @SuppressWarnings("RestrictedApi")
    public static int computeTone(float hue, float chroma, float tone) {
        return Hct.from(hue, chroma, tone).toInt();
    }
}
