package com.cisco.nm.dcm.app.me.library.guiobj.table;

import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JTable;
import javax.swing.table.TableModel;

/**
 * A table whose cells may span several rows and columns, as the {@link CellSpan} of its
 * {@link AttributiveCellTableModel} says; enableMultipleSpan(false) shows every cell on its own.
 */
public class MultiSpanCellTable extends JTable {

    static final long serialVersionUID = 20050620123461L;

    private boolean multipleSpan = true;

    public MultiSpanCellTable() {
        super();
    }

    public MultiSpanCellTable(TableModel dm) {
        super(dm);
    }

    public void enableMultipleSpan(boolean enable) {
        multipleSpan = enable;
        repaint();
    }

    /** The span grid of the model, or null when cells are shown on their own. */
    CellSpan getCellSpan() {
        if (!multipleSpan || !(getModel() instanceof AttributiveCellTableModel))
            return null;
        return (CellSpan) ((AttributiveCellTableModel) getModel()).getCellAttribute();
    }

    public Rectangle getCellRect(int row, int column, boolean includeSpacing) {
        CellSpan span = getCellSpan();
        if (span == null || row < 0 || column < 0 || row >= getRowCount() || column >= getColumnCount())
            return super.getCellRect(row, column, includeSpacing);
        int[] s = span.getSpan(row, column);
        if (!span.isVisible(row, column)) {
            row += s[CellSpan.ROW];
            column += s[CellSpan.COLUMN];
            s = span.getSpan(row, column);
        }
        Rectangle r = super.getCellRect(row, column, includeSpacing);
        int lastRow = Math.min(row + s[CellSpan.ROW], getRowCount()) - 1;
        int lastCol = Math.min(column + s[CellSpan.COLUMN], getColumnCount()) - 1;
        return r.union(super.getCellRect(lastRow, lastCol, includeSpacing));
    }

    /** The row at a height, as if no cell spanned others (-1 below the last row). */
    int rowAtPointRaw(int y) {
        return super.rowAtPoint(new Point(0, y));
    }

    public int rowAtPoint(Point point) {
        int row = super.rowAtPoint(point);
        int col = super.columnAtPoint(point);
        CellSpan span = getCellSpan();
        if (span == null || row < 0 || col < 0 || span.isVisible(row, col))
            return row;
        return row + span.getSpan(row, col)[CellSpan.ROW];
    }

    public int columnAtPoint(Point point) {
        int row = super.rowAtPoint(point);
        int col = super.columnAtPoint(point);
        CellSpan span = getCellSpan();
        if (span == null || row < 0 || col < 0 || span.isVisible(row, col))
            return col;
        return col + span.getSpan(row, col)[CellSpan.COLUMN];
    }
}
