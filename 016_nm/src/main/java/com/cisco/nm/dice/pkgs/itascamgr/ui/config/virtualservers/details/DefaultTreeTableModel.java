/*
 * Presents the rows and column groups held in a TreeTableBD as a JIDE tree-table model. The column
 * list is built once, in the constructor, by flattening the column groups. Span and style lookups
 * go to the row at each index when that row implements RowIf, so each row type decides how it is
 * drawn. Rows of any other type get null for both. The search flag is only stored and returned
 * here.
 */
package com.cisco.nm.dice.pkgs.itascamgr.ui.config.virtualservers.details;

import com.jidesoft.grid.CellSpan;
import com.jidesoft.grid.CellStyle;
import com.jidesoft.grid.Row;
import com.jidesoft.grid.SpanModel;
import com.jidesoft.grid.StyleModel;
import com.jidesoft.grid.TreeTableModel;

import java.util.ArrayList;

public class DefaultTreeTableModel extends TreeTableModel implements SpanModel, StyleModel {

    protected boolean _isSearchOn;
    protected String[] _colNames;
    protected TreeTableBD _treeTableBD;

    public DefaultTreeTableModel(TreeTableBD treeTableBD) {
        super(treeTableBD.getRows());
        _treeTableBD = treeTableBD;
        // The names are flattened once, here, so getColumnCount and getColumnName keep this list
        // for the model's whole life.
        _colNames = getColumnNames(_treeTableBD.getColumnGrpNames());
    }
    
    public boolean isCellSpanOn() {
        return true;
    }

    public boolean isCellStyleOn() {
        return true;
    }

    public boolean isSearchOn() {
        return _isSearchOn;
    }

    public void setSearchOn(boolean val) {
        _isSearchOn = val;
    }

    public CellSpan getCellSpanAt(int rowIndex, int columnIndex) {
        Row row = getRowAt(rowIndex);
        if (row instanceof RowIf) {
            // The column count is passed so that a row can build a span as wide as the table, as
            // LBClassMap does.
            return ((RowIf)row).getCellSpanAt(this, rowIndex, columnIndex, _colNames.length);
        }
        return null;
    }

    public CellStyle getCellStyleAt(int rowIndex, int columnIndex) {
        Row row = getRowAt(rowIndex);
        if (row instanceof RowIf) {
            return ((RowIf)row).getCellStyleAt(rowIndex, columnIndex);
        }
        return null;
    }

    public int getColumnCount() {
        return _colNames.length;
    }

    public String getColumnName(int columnIndex) {
        return _colNames[columnIndex];
    }

    /**
     * Flattens the column groups: a single-entry group is a plain column,
     * otherwise the first entry is the group title and the rest are its columns.
     */
    public String[] getColumnNames(String[][] colGrpNames) {
        // Example: {{"Name"},{"Match","Type","Value"}} gives Name, Type, Value, which is three
        // columns; the group title "Match" is left out. An empty inner array falls into the else
        // branch and adds nothing.
        ArrayList list = new ArrayList();
        for (int idx=0; idx<colGrpNames.length; idx++) {
            if (colGrpNames[idx].length == 1) {
                list.add(colGrpNames[idx][0]);
            }
            else {
                for (int idx1=1; idx1<colGrpNames[idx].length; idx1++) {
                    list.add(colGrpNames[idx][idx1]);
                }
            }
        }
        String[] names = new String[list.size()];
        list.toArray(names);
        return names;
    }
}
