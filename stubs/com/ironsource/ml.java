// Stand-in for an obfuscated ironSource internal (absent from the served mediation SDK). Called members only.
package com.ironsource;

import com.unity3d.mediation.LevelPlayAdInfo;

public class ml {
    public static void j(boolean flag, LevelPlayAdInfo adInfo, ml owner) {
    }
}
