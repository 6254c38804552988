// Stand-in for an obfuscated ironSource internal (absent from the served mediation SDK). Called members only.
package com.ironsource.sdk.controller;

public class v_2 {
    public static class r {
        public static void b(r receiver, boolean flag, String value) {
        }

        public static void a(r receiver, String value) {
        }
    }
}
