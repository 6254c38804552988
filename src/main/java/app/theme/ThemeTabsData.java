package app.theme;

import java.util.ArrayList;

/** The icon-mask tab of the theme section: its options (the chosen one first) and the repository that saves them. */
public class ThemeTabsData {
    public final ArrayList<Object> maskOptions = new ArrayList<>();
    public final ThemeRepository repository;
    /** The mask the provider accepted last, null until one is saved. */
    public Object appliedMask;

    public ThemeTabsData(ThemeRepository repository) {
        this.repository = repository;
    }
}
