/*
 * Ranks device performance on an ordered scale from UNKNOWN to EXCELLENT, each constant carrying
 * an int level from 0 to 4 that matches its declaration position, so levels can be compared
 * numerically.
 */
package com.blinkit.droiddex.constants;

import androidx.annotation.Keep;

import enumcompanion.PerformanceLevelCompanion;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

@Keep
public enum PerformanceLevel {
    UNKNOWN(0),
    LOW(1),
    AVERAGE(2),
    HIGH(3),
    EXCELLENT(4);

    public static final PerformanceLevelCompanion Companion = new PerformanceLevelCompanion();
    /**
     * Built once from values(), so getEntries hands back the same read-only list of constants on
     * every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int level;

    PerformanceLevel(int level) {
        this.level = level;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getLevel() {
        return this.level;
    }
}
