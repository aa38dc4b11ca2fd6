/*
 * Per-cell contract for rows. The model asks it for span and style, and the builder asks it for
 * the renderer type; a null type makes the builder use the table's default renderer.
 */
package com.cisco.nm.dice.pkgs.itascamgr.ui.config.virtualservers.details;

import com.jidesoft.grid.CellSpan;
import com.jidesoft.grid.CellStyle;
import com.jidesoft.grid.TreeTableModel;

public interface RowIf {
    public CellSpan getCellSpanAt(TreeTableModel model, int rowIndex, int columnIndex, int nColumns);
    
    public CellStyle getCellStyleAt(int rowIndex, int columnIndex);
    
    public CellType getCellType(int rowIndex, int columnIndex);
    
}
