package p6;

import r6.FreeStyleBase;

/** The free style the settings screen is editing. */
public final class FreeStyleState {
    public static FreeStyleBase current;

    private FreeStyleState() {
    }
}
