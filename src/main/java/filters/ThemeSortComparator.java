package filters;

import java.util.Comparator;

import beans.ThemeDataBeans;

/** Orders store themes; kind 11 puts the newest (highest theme id) first. */
public final class ThemeSortComparator implements Comparator<ThemeDataBeans> {
    public final int kind;

    public ThemeSortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(ThemeDataBeans a, ThemeDataBeans b) {
        return Integer.compare(b.themeId, a.themeId);
    }
}
