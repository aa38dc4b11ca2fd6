/*
 * Stand-in for the CoffeeTable AWT grid (commercial, not served): see GridPanel.
 */
package CoffeeTable.Grid;

import java.util.EventObject;

/** An event of a GridPanel on one cell; row 0 is the column header, column 0 the row header. */
public class GridEvent extends EventObject {

    public static final int CELLS_CLICKED = 1001;
    public static final int CELLS_RELEASED = 1002;
    public static final int DOUBLE_CLICKED = 1003;
    public static final int SORT_COLUMN = 1004;
    public static final int START_EDIT = 1005;
    public static final int CANCEL_EDIT = 1006;
    public static final int COMMIT_EDIT = 1007;
    public static final int RESIZE_COL = 1008;
    public static final int RESIZE_ROW = 1009;
    public static final int SEL_CHANGED = 1010;

    final int id;
    final int clickCount;
    private final int col;
    private final int row;

    public GridEvent(Object source, int id, int clickCount, int col, int row) {
        super(source);
        this.id = id;
        this.clickCount = clickCount;
        this.col = col;
        this.row = row;
    }

    public int getCol() {
        return col;
    }

    public int getRow() {
        return row;
    }
}
