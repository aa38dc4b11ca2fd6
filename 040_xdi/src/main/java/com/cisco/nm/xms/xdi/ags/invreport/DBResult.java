package com.cisco.nm.xms.xdi.ags.invreport;

import java.util.Vector;

/**
 * This interface is used to represent the result of a SQL select command.
 */
public interface DBResult {
    /**
     * This method should return the number of rows
     * retrieved.
     */
    public abstract int getRowCount();

    /**
     * This method should return the next row of data.
     */
    public abstract Vector getNextRow();
}
