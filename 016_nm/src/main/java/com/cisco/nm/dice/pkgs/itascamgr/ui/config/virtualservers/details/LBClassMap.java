/*
 * A tree-table header row for one class map, expanded when created. Every column returns the same
 * span, which covers the whole row, and every cell uses one shared bold style on a light
 * background. The displayed value is the class map name with a "Class Map: " prefix.
 */
package com.cisco.nm.dice.pkgs.itascamgr.ui.config.virtualservers.details;

import com.jidesoft.grid.CellSpan;
import com.jidesoft.grid.CellStyle;
import com.jidesoft.grid.DefaultExpandableRow;
import com.jidesoft.grid.TreeTableModel;

import java.awt.Color;
import java.awt.Font;

public class LBClassMap extends DefaultExpandableRow implements RowIf {

    protected static final Color BACKGROUND = new Color(240,240,245);
    
    protected CellStyle _cellStyle;
    String _classMapName;
    
    /**
     * Creates a new instance of LBClassMap
     */
    public LBClassMap() {
        _cellStyle = new CellStyle();
        _cellStyle.setBackground(BACKGROUND);
        _cellStyle.setFont(new Font("Tahoma", Font.BOLD, 11));
        setExpanded(true);
    }
    
    public CellSpan getCellSpanAt(TreeTableModel model, int rowIndex, int columnIndex, int colCount) {
        // The span starts at column 0, is one row high and colCount columns wide, whatever column
        // is asked for. With 3 columns it is (rowIndex, 0, 1, 3).
        return new CellSpan(rowIndex, 0, 1, colCount);
    }
    
    public CellStyle getCellStyleAt(int rowIndex, int columnIndex) {
        return _cellStyle;
    }
    
    public CellType getCellType(int rowIndex, int columnIndex) {
        return null;
    }
    
    public String getClassMapName() {
        return _classMapName;
    }
    
    public void setClassMapName(String classMapName) {
        _classMapName = classMapName;
    }
    
    public Object getValueAt(int columnIndex) {
        // The same text is returned for every column; a name that was never set shows as "Class
        // Map: null".
        return "Class Map: "+_classMapName;
    }
    
    public void setValueAt(Object value, int columnIndex) {
        // The column is ignored. A null value is stored as the string "null".
        _classMapName = ""+value;
    }
    
    public Class getCellClassAt(int columnIndex) {
        return LBClassMap.class;
    }
}
