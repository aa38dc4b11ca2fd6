/*
 * Stand-in for the CoffeeTable AWT grid (commercial, not served): see GridPanel.
 */
package CoffeeTable.Grid;

import java.util.Vector;

/**
 * The rows of a GridPanel: each row holds its cell values, their attributes, hidden texts and the
 * row's tag, so that a sort moves them together. Rows and columns count from 1. Subclasses order
 * a column's values by overriding compare.
 */
public class GridData {

    final Vector rows = new Vector();
    int numCols;

    /** One row: values, attributes and hidden texts by column (index col - 1), and a tag. */
    static class Row {
        final Vector cells = new Vector();
        final Vector attributes = new Vector();
        final Vector hidden = new Vector();
        Object tag;

        Row(int numCols) {
            for (int i = 0; i < numCols; i++) {
                insertCol(i);
            }
        }

        void insertCol(int index) {
            cells.insertElementAt(null, index);
            attributes.insertElementAt(null, index);
            hidden.insertElementAt(null, index);
        }

        void deleteCol(int index) {
            cells.removeElementAt(index);
            attributes.removeElementAt(index);
            hidden.removeElementAt(index);
        }
    }

    public GridData(int numRows, int numCols) {
        this.numCols = numCols;
        for (int i = 0; i < numRows; i++) {
            rows.addElement(new Row(numCols));
        }
    }

    public int getNumRows() {
        return rows.size();
    }

    public int getNumCols() {
        return numCols;
    }

    Row row(int row) {
        return (Row) rows.elementAt(row - 1);
    }

    /** Orders two values of a column: null first, then numbers by value, others by their text. */
    public int compare(Object data1, Object data2, int col) {
        if (data1 == null || data2 == null) {
            return data1 == null ? (data2 == null ? 0 : -1) : 1;
        }
        if (data1 instanceof Number && data2 instanceof Number) {
            return Double.compare(((Number) data1).doubleValue(), ((Number) data2).doubleValue());
        }
        return data1.toString().compareTo(data2.toString());
    }
}
