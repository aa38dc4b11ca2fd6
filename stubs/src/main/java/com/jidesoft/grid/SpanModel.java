package com.jidesoft.grid;

/** Stand-in for JIDE Grids: a table model whose cells may span others. */
public interface SpanModel {
    boolean isCellSpanOn();

    CellSpan getCellSpanAt(int rowIndex, int columnIndex);
}
