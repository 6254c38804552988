package x6;

import java.util.HashSet;
import java.util.Set;

/** The URLs allowed on each performance tier. */
public final class TierFeatureSets {
    private TierFeatureSets() {
    }

    public static final Set<String> lowSet = new HashSet<>();
    public static final Set<String> mediumSet = new HashSet<>();
    public static final Set<String> highSet = new HashSet<>();
}
