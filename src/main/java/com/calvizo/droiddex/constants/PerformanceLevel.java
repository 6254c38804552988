package com.calvizo.droiddex.constants;

import androidx.annotation.Keep;

import enumcompanion.EnumEntriesCompanion;

import enums.EnumEntries;

import util.EnumEntriesFactory;

/**
 * Levels run from UNKNOWN (0) to EXCELLENT (4) and rise with capability, so callers can compare
 * them through getLevel.
 */
@Keep
public enum PerformanceLevel {
    UNKNOWN(0),
    LOW(1),
    AVERAGE(2),
    HIGH(3),
    EXCELLENT(4);

    public static final EnumEntriesCompanion Companion = new EnumEntriesCompanion();
    private static final EnumEntries $ENTRIES = EnumEntriesFactory.createEntries(values());
    private final int level;

    PerformanceLevel(int i) {
        this.level = i;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getLevel() {
        return this.level;
    }
}
