package com.cisco.nm.xms.xdi.ags.invreport;

/**
 * This interface is used to select the rows from a table.
 */
public interface DBInterface {
    /**
     * This method should execute the SQL select command
     * and return the result.
     */
    public abstract DBResult executeSelect(String query);
}
