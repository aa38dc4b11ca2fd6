/*
 * Bundles a data table, a row index held as a string, and the ColumnAttr describing that table's
 * columns.
 */
package com.cisco.nm.dcm.app.me.library.apd;

import com.cisco.nm.dcm.cs.platform.util.DataTable;

public class DtElement{
    public DataTable table = null;
    public String rowIndex = null;
    public ColumnAttr colAttr = null; //Additional attributes for data table

    public DtElement(){}

    public DtElement(DataTable t, String r, ColumnAttr ca){
        table = t;rowIndex = r;colAttr = ca;
    }
}
