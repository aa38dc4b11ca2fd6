package com.cisco.nm.xms.xdi.ags.invreport;

/**
 * This class is used to report data in a tabular format.
 */
public class Table {
    /**
     * Title of the table.
     */
    public String title;

    /**
     * String array in which each element is the name of a column.
     */
    public String[] columnNames;

    /**
     * 2 dimensional array of string.
     */
    public String[][] rows;
}
