/*
 * Table model with eight columns and no rows, whose headers come from SvlanTable.coldescr, so that
 * array needs at least eight entries; getValueAt returns Integer 0 for any cell.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.vlanServiceTraffic;

import java.io.Serializable;

import javax.swing.table.AbstractTableModel;

/*
 * an empty table model, returns 8 columns and 0 rows
 */
public class MyEmptyModel    extends AbstractTableModel    implements Serializable
{

    public int getColumnCount()
    {
        return 8;
    }

    public int getRowCount()
    {
        return 0;
    }

    public String getColumnName(int col)
    {
        return SvlanTable.coldescr[col];
    }

    public Object getValueAt(int row, int col)
    {
        Object empty = new Integer(0);
        return empty;
    }

}
