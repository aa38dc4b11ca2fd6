/*
 * Stand-in for the CoffeeTable AWT grid (commercial, not served): see GridPanel.
 */
package CoffeeTable.Grid;

import java.awt.Color;
import java.awt.Font;

/**
 * How a cell (or a header) is drawn: font, text and background colours (null: the grid's), the
 * alignment flags (LEFT, CENTER, RIGHT, with SINGLE_LINE or WORD_WRAP) and the cell type: 1 text,
 * 2 editable text, 3 link, 4 mail link, 5 choice of items, 6 image, 7 editable password.
 */
public class GridAttributes implements Cloneable {

    public static final int LEFT = 1;
    public static final int CENTER = 2;
    public static final int RIGHT = 4;
    public static final int SINGLE_LINE = 1024;
    public static final int WORD_WRAP = 2048;

    Font font;
    Color textColor;
    Color backColor;
    int flags;
    int cellType;
    String[] items;

    public GridAttributes(GridPanel grid, Font font, Color textColor, Color backColor, int flags,
                          int cellType) {
        this(grid, font, textColor, backColor, flags, cellType, null);
    }

    public GridAttributes(GridPanel grid, Font font, Color textColor, Color backColor, int flags,
                          int cellType, String[] items) {
        this.font = font;
        this.textColor = textColor;
        this.backColor = backColor;
        this.flags = flags;
        this.cellType = cellType;
        this.items = items;
    }

    public Font getFont() {
        return font;
    }

    public void setFont(Font font) {
        this.font = font;
    }

    public void setTextColor(Color color) {
        textColor = color;
    }

    public void setBackColor(Color color) {
        backColor = color;
    }

    public int getCellType() {
        return cellType;
    }

    public void setCellType(int cellType) {
        this.cellType = cellType;
    }

    public void setItems(String[] items) {
        this.items = items;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
    }
}
