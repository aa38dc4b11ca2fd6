package com.cisco.nm.dcm.app.me.library.guiobj.table;

import java.awt.Dimension;
import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * A table model that also keeps, for each cell, how many rows and columns it spans in a
 * {@link MultiSpanCellTable}: its {@link CellAttribute} grid, which is also the {@link CellSpan},
 * follows the rows and columns that are added, inserted and removed.
 */
public class AttributiveCellTableModel extends DefaultTableModel {

    static final long serialVersionUID = 20050620123459L;

    /** The table that shows this model. */
    protected MultiSpanCellTable table;

    protected SpanGrid cellAtt = new SpanGrid();

    public AttributiveCellTableModel() {
        super();
    }

    public CellAttribute getCellAttribute() {
        return cellAtt;
    }

    public void setDataVector(Vector data, Vector columnNames) {
        super.setDataVector(data, columnNames);
        if (cellAtt != null)
            cellAtt.setSize(new Dimension(getColumnCount(), getRowCount()));
    }

    public void setColumnCount(int count) {
        super.setColumnCount(count);
        cellAtt.setSize(new Dimension(getColumnCount(), getRowCount()));
    }

    public void addColumn(Object name, Vector data) {
        super.addColumn(name, data);
        cellAtt.setSize(new Dimension(getColumnCount(), getRowCount()));
    }

    public void insertRow(int row, Vector data) {
        super.insertRow(row, data);
        cellAtt.insertRow(row);
    }

    public void removeRow(int row) {
        super.removeRow(row);
        cellAtt.removeRow(row);
    }

    public void setRowCount(int count) {
        super.setRowCount(count);
        if (getRowCount() < cellAtt.getSize().height)
            cellAtt.setSize(new Dimension(getColumnCount(), getRowCount()));
        else
            while (cellAtt.getSize().height < getRowCount())
                cellAtt.addRow();
    }

    /**
     * The spans of a grid of cells: the first cell of a span holds its row and column counts, each
     * cell it covers holds the (negative) distance back to that first cell.
     */
    protected static class SpanGrid implements CellAttribute, CellSpan, java.io.Serializable {

        static final long serialVersionUID = 20050620123460L;

        private final Vector<int[][]> rows = new Vector<int[][]>();
        private int columns = 0;

        private int[][] newRow() {
            int[][] r = new int[columns][];
            for (int c = 0; c < columns; c++)
                r[c] = new int[] {1, 1};
            return r;
        }

        public Dimension getSize() {
            return new Dimension(columns, rows.size());
        }

        public void setSize(Dimension dim) {
            columns = dim.width;
            rows.clear();
            for (int r = 0; r < dim.height; r++)
                rows.add(newRow());
        }

        public void addColumn() {
            setSize(new Dimension(columns + 1, rows.size()));
        }

        public void addRow() {
            rows.add(newRow());
        }

        public void insertRow(int row) {
            int at = Math.min(Math.max(row, 0), rows.size());
            rows.add(at, newRow());
            for (int fr = 0; fr < at; fr++)
                for (int c = 0; c < columns; c++) {
                    int[] s = rows.get(fr)[c];
                    if (fr + s[ROW] > at) {
                        for (int k = 0; k < s[COLUMN]; k++) {
                            rows.get(at)[c + k] = new int[] {fr - at, -k};
                            for (int r = at + 1; r <= fr + s[ROW]; r++)
                                rows.get(r)[c + k][ROW]--;
                        }
                        s[ROW]++;
                    }
                }
        }

        void removeRow(int row) {
            if (row >= 0 && row < rows.size()) {
                for (int fr = 0; fr <= row; fr++)
                    for (int c = 0; c < columns; c++) {
                        int[] s = rows.get(fr)[c];
                        if (s[ROW] > 1 && fr + s[ROW] > row) {
                            for (int r = row + 1; r < fr + s[ROW]; r++)
                                for (int k = 0; k < s[COLUMN]; k++)
                                    rows.get(r)[c + k][ROW]++;
                            if (fr == row)
                                rows.get(row + 1)[c] = new int[] {s[ROW] - 1, s[COLUMN]};
                            else
                                s[ROW]--;
                        }
                    }
                rows.remove(row);
            }
        }

        private boolean inside(int row, int column) {
            return row >= 0 && row < rows.size() && column >= 0 && column < columns;
        }

        public int[] getSpan(int row, int column) {
            return inside(row, column) ? rows.get(row)[column] : new int[] {1, 1};
        }

        public void setSpan(int[] span, int row, int column) {
            if (inside(row, column))
                rows.get(row)[column] = span;
        }

        public boolean isFirstSpanCell(int row, int column) {
            int[] s = getSpan(row, column);
            return s[ROW] > 0 && s[COLUMN] > 0;
        }

        public boolean isVisible(int row, int column) {
            return isFirstSpanCell(row, column);
        }

        public void combine(int row, int column, int rowCount, int columnCount) {
            if (!inside(row, column) || !inside(row + rowCount - 1, column + columnCount - 1))
                return;
            for (int r = 0; r < rowCount; r++)
                for (int c = 0; c < columnCount; c++)
                    if (!isFirstSpanCell(row + r, column + c) || getSpan(row + r, column + c)[ROW] > 1
                            || getSpan(row + r, column + c)[COLUMN] > 1)
                        return; // cells already in a span are left as they are
            for (int r = 0; r < rowCount; r++)
                for (int c = 0; c < columnCount; c++)
                    rows.get(row + r)[column + c] = new int[] {-r, -c};
            rows.get(row)[column] = new int[] {rowCount, columnCount};
        }

        public void split(int row, int column) {
            if (!isFirstSpanCell(row, column))
                return;
            int[] s = getSpan(row, column);
            for (int r = 0; r < s[ROW]; r++)
                for (int c = 0; c < s[COLUMN]; c++)
                    rows.get(row + r)[column + c] = new int[] {1, 1};
        }
    }
}
