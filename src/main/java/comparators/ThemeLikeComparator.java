package comparators;

import java.util.Comparator;

import beans.ThemeDataBeans;

/** Orders store themes by like count, most liked first (kind 8). */
public final class ThemeLikeComparator implements Comparator<ThemeDataBeans> {
    public final int kind;

    public ThemeLikeComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(ThemeDataBeans a, ThemeDataBeans b) {
        return Integer.compare(b.likeCount, a.likeCount);
    }
}
