package com.jallevia.launcher;

/** The home screen's grid, fitted to the display: columns, rows and the display size it was made for. */
public class DynamicGrid {
    public static final int DEFAULT_COLUMNS = 4;
    public static final int DEFAULT_ROWS = 5;

    public final int numColumns;
    public final int numRows;
    public final int widthPx;
    public final int heightPx;

    public DynamicGrid(int minWidthDps, int minHeightDps, int widthPx, int heightPx, float density) {
        this.widthPx = widthPx;
        this.heightPx = heightPx;
        float heightDp = heightPx / density;
        numColumns = DEFAULT_COLUMNS;
        // About 110dp of screen height per row (icon, label and the space between), 4 to 6 rows.
        numRows = Math.max(4, Math.min(6, (int) (heightDp / 110)));
    }
}
