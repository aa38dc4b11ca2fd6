/*
 * A child row that shows one match condition: column 0 is an icon with the match type, column 1 is
 * the value, and column 2 holds the Actions object. Only the actions cell is editable and has a
 * span, which runs down the parent's child rows so that a single actions cell serves the whole
 * group. getCellType names the renderer that TreeTableBuilder picks for columns 0 and 2.
 */
package com.cisco.nm.dice.pkgs.itascamgr.ui.config.virtualservers.details;

import com.cisco.nm.dice.pkgs.itascamgr.Descr;
import com.cisco.nm.uid.base.ImgTxt;
import com.jidesoft.grid.AbstractRow;
import com.jidesoft.grid.CellSpan;
import com.jidesoft.grid.CellStyle;
import com.jidesoft.grid.Expandable;
import com.jidesoft.grid.Row;
import com.jidesoft.grid.TreeTableModel;

import java.awt.Color;
import java.awt.Font;

public class LBMatch extends AbstractRow implements RowIf {
    
    protected CellStyle _cellStyle;
    String _type;
    String _value;
    Actions _actions;
    
    /**
     * Creates a new instance of LBMatch
     */
    public LBMatch(String type, String val, Actions actions) {
        _cellStyle = new CellStyle();
        _type = type;
        _value = val;
        _actions = actions;
        _cellStyle.setBackground(Color.white);
        _cellStyle.setFont(new Font("Tahoma", Font.PLAIN, 11));
    }
    
    public Object getValueAt(int columnIndex) {
        switch(columnIndex) {
        case 0:
            // A new ImgTxt, with the icon loaded through the resource lookup, is built on each
            // call.
            ImgTxt imgTxt = new ImgTxt(Descr.getInstance().getResource("images/match.gif"), _type);
            return imgTxt;
        case 1:
            return _value;
        case 2:
            // Column 2 is null when no actions were given. Columns above 2 are also null.
            if (_actions != null)
                return _actions;
            break;
        }
        return null;        
    }
    
    /**
     * The action column spans all visible children of the parent row.
     */
    public CellSpan getCellSpanAt(TreeTableModel model, int rowIndex, int columnIndex, int colCount) {
        // The span is computed from the row the model holds at rowIndex, not from this object.
        if (columnIndex != 2)
            return null;
        Row row = model.getRowAt(rowIndex);
        Expandable parent = row.getParent();
        int r = model.getRowIndex((Row)parent);
        // Example: a parent at row 4 whose getNumberOfVisibleExpandable() is 4 gives a span that
        // starts at row 5, is 3 rows high and is one column wide in column 2.
        return new CellSpan(r+1, columnIndex, parent.getNumberOfVisibleExpandable()-1, 1);
    }
    
    public CellStyle getCellStyleAt(int rowIndex, int columnIndex) {
        return _cellStyle;
    }
    
    public CellType getCellType(int rowIndex, int columnIndex) {
        if (columnIndex == 0)
            return CellType.IMGTXT;
        if (columnIndex == 2) {
            return CellType.ACTIONLIST;
        }
        return null;
    }
    
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return columnIndex == 2;
    }
}
