/*
 * Shows a list of strings in a one-column table and lets callers replace the rows and read the
 * trimmed text of the selected row.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.system;

import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.util.StringVector;

public class NtpTable extends TableBD
{
    public StringColumnBD _column = new StringColumnBD();
    
    /**
     * A null vector leaves the column empty.
     */
    NtpTable(String title, StringVector v)
    {   
        _column.setLabel(title);
        if (null != v)
        {
            for (int i = 0 ; i < v.size(); i++)
                _column.appVal(v.elementAt(i));
        }
        add(_column);
    }
    
    /**
     * A null vector is ignored and the old rows stay. The selection is restored by row position,
     * not by value, so after the list changes it may point at a different string.
     */
    public void update(StringVector v)
    {
        if (v == null)
            return;
        
        /* clear the old entries */
        _column.clear();
        
        /* add in the new ones */
        for (int i = 0 ; i < v.size(); i++)
            _column.appVal(v.elementAt(i));
        
        /* save off where we were before and refresh */
        int currentSelection = getSelectedRow();
        refresh();
        setSelectedRow(currentSelection);
    }
    
    public String getSelectedString()
    {
        if (null != getSelectedRowValue() && 
            null != getSelectedRowValue()[0])
           return ((String)(getSelectedRowValue()[0])).trim();
        return null;
    }
}
