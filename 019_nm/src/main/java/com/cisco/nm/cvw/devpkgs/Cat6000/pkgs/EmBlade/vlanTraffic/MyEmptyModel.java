/*
 * Table model with eight columns, titled from vlanTable.coldescr, and no rows. getValueAt returns
 * Integer 0 for any cell.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.vlanTraffic;

import java.io.Serializable;

import javax.swing.table.AbstractTableModel;

public class MyEmptyModel extends AbstractTableModel
        implements Serializable

{

    public MyEmptyModel()
    {
    }

    public int getColumnCount()
    {
        return 8;
    }

    public int getRowCount()
    {
        return 0;
    }

    /**
     * col must be a valid index into vlanTable.coldescr.
     */
    public String getColumnName(int col)
    {
        return vlanTable.coldescr[col];
    }

    public Object getValueAt(int row, int col)
    {
        Object empty = new Integer(0);
        return empty;
    }
}
