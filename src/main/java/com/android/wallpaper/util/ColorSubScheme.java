package com.android.wallpaper.util;

import com.google.android.material.color.utilities.CorePalette;
import com.google.android.material.color.utilities.TonalPalette;
import java.util.ArrayList;
import java.util.List;

/**
 * The five sub-schemes (accent 1-3, neutral 1-2) of the colour scheme a seed colour gives: each call returns the
 * 13 shades of one sub-scheme, from shade 0 (tone 100, lightest) to shade 1000 (tone 0), as the system palette
 * lists them.
 */
public final class ColorSubScheme {
    private static final int[] TONES = {100, 99, 95, 90, 80, 70, 60, 50, 40, 30, 20, 10, 0};

    private ColorSubScheme() {
    }

    /** Accent 1. */
    public static List<Integer> accent1(int seed) {
        return shades(CorePalette.of(seed).a1);
    }

    /** Accent 2. */
    public static List<Integer> accent2(int seed) {
        return shades(CorePalette.of(seed).a2);
    }

    /** Accent 3. */
    public static List<Integer> accent3(int seed) {
        return shades(CorePalette.of(seed).a3);
    }

    /** Neutral 1. */
    public static List<Integer> neutral1(int seed) {
        return shades(CorePalette.of(seed).n1);
    }

    /** Neutral 2. */
    public static List<Integer> neutral2(int seed) {
        return shades(CorePalette.of(seed).n2);
    }

    private static List<Integer> shades(TonalPalette palette) {
        List<Integer> list = new ArrayList<>(TONES.length);
        for (int tone : TONES) list.add(palette.tone(tone));
        return list;
    }
}
