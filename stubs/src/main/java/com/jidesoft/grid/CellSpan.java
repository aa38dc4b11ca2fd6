package com.jidesoft.grid;

/** Stand-in for JIDE Grids: a block of cells drawn as one, from its first row and column. */
public class CellSpan {
    private final int _row, _column, _rowSpan, _columnSpan;

    public CellSpan(int row, int column, int rowSpan, int columnSpan) {
        _row = row;
        _column = column;
        _rowSpan = rowSpan;
        _columnSpan = columnSpan;
    }

    public int getRow() {
        return _row;
    }

    public int getColumn() {
        return _column;
    }

    public int getRowSpan() {
        return _rowSpan;
    }

    public int getColumnSpan() {
        return _columnSpan;
    }
}
