package com.android.customization.model.color;

/** One choice of the colour section (a preset or a custom colour set). */
public abstract class ColorOption {
    /** The colour the icons take with this option (ARGB); 0 leaves them in their own colours. */
    public int iconColor;

    /** Whether this option is among the applied ones. */
    public boolean isActive(java.util.Collection<? extends ColorOption> applied) {
        return applied.contains(this);
    }
}
