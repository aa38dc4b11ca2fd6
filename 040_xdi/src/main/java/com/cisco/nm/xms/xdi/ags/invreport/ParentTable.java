package com.cisco.nm.xms.xdi.ags.invreport;

/**
 * This class is used to report data in a tabular format.
 */
public class ParentTable
   extends Table
{
    /**
     * Array in which each element is true if the entry has a child.
     */
    public boolean[] hasChild;
}
