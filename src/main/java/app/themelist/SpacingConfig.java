package app.themelist;

/** Spacing of a two-column grid (GridSpacingDecoration): the gap in px and the column count. */
public final class SpacingConfig {
    public final int spacing;
    public final int spanCount;

    public SpacingConfig(int spacing, int spanCount) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }
}
