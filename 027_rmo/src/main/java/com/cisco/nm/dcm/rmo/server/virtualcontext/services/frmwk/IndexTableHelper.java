/*
 * Runs one filtered query against a named index table through the shared IndexTableManager and
 * keeps the resulting rows for reading. A caller builds it with a table name and a security
 * context, calls load with name/value pairs, and then reads the row count or a column of the first
 * row. The reader methods use the DataTable that load stores, so load must come first.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.services.frmwk;

import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.rmo.server.services.index.IndexException;
import com.cisco.nm.dcm.rmo.server.services.index.IndexTableManager;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.handler.VCServiceObjectException;

public class IndexTableHelper {

    private final String table;
    private final SecInfo secInfo;
    private DataTable dt;

    private final IndexTableManager itm;


    public IndexTableHelper(String table, SecInfo secInfo) {
        this.itm = IndexTableManager.getInstance();
        this.table = table;
        this.secInfo = secInfo;
    }


    /**
     * Joins the pairs into name=value terms separated by semicolons, so load("chassis", "7",
     * "slot", "3") queries with "chassis=7;slot=3". With no arguments the filter stays null and is
     * passed on as null.
     */
    void load(String... filter)
        throws VCServiceObjectException
    {
        if (filter.length % 2 != 0)
            throw new IllegalArgumentException("Arguments must be in name/value pairs");
        String filter0 = null;
        for (int i = 0;  i < filter.length;  i += 2) {
            if (filter0 == null) {
                filter0 = String.format("%s=%s",  filter[i], filter[i+1]);
            } else {
                filter0 =
                        String.format("%s;%s=%s",  filter0, filter[i], filter[i+1]);
            }
        }
        dt = query(filter0);
    }


    /**
     * Reads only row 0, so when several rows match, the others are ignored. Returns null when the
     * query found no rows.
     */
    public String getColumnAsString(String column) {
        if (dt.size() < 1)
            return null;

        String val = (String) dt.getRowColumn(0, column);
        return val;
    }


    public int getRowCount() {
        return dt.size();
    }


    /**
     * Query the index table, wrapping any IndexException in a
     * VCServiceObjectException.
     */
    private DataTable query(String filter)
        throws VCServiceObjectException
    {
        try {
            DataTable dt =
                    itm.query(this.table, filter, this.secInfo);
            return dt;
        } catch (IndexException e) {
            throw new VCServiceObjectException(e.getMessage(), e);
        }
    }

}
