package x6;

/** Device performance tiers; ordinals 0 (LOW) to 2 (HIGH) pick the allow-list. */
public enum PerformanceTier {
    LOW,
    MEDIUM,
    HIGH
}
