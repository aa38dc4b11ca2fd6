package com.cisco.nm.xms.xdi.ags.invreport;

/**
 * This class is used to report data in a tabular format.
 */
public class ChildTable
   extends Table
{
    /**
     * Title of the parent of this table.
     */
    public String parentTitle;
}
