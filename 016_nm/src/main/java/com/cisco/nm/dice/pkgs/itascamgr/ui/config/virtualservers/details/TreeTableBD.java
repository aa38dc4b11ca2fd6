/*
 * Holds the rows and the column group names that DefaultTreeTableModel and TreeTableBuilder both
 * read. Each inner array of column group names is either a single plain column name, or a group
 * title followed by the names of its columns.
 */
package com.cisco.nm.dice.pkgs.itascamgr.ui.config.virtualservers.details;

import com.jidesoft.grid.Row;

import java.util.ArrayList;
import java.util.List;

public class TreeTableBD {

    List _rows;
    String[][] _colGrpNames;
    
    public TreeTableBD(String[][] colGrpNames) {
        _rows = new ArrayList();
        // The array is stored as passed, and getColumnGrpNames returns the same reference.
        _colGrpNames = colGrpNames;
    }
    
    public void addRow(Row row) {
        _rows.add(row);
    }
    
    public void addRows(List rows) {
        _rows.addAll(rows);
    }
    
    public void clearRows() {
        _rows.clear();
    }
    
    public List getRows() {
        // The live list is returned, and the model is built from this result.
        return _rows;
    }
    
    public String[][] getColumnGrpNames() {
        return _colGrpNames;
    }
    
}
