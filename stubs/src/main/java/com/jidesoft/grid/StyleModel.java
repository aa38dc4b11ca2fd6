package com.jidesoft.grid;

/** Stand-in for JIDE Grids: a table model that styles its cells. */
public interface StyleModel {
    boolean isCellStyleOn();

    CellStyle getCellStyleAt(int rowIndex, int columnIndex);
}
