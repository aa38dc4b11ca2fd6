/*
 * Compares data at an old and a new path, optionally for one named file, and returns an int.
 */
package com.cisco.nm.dcm.cs.framework.util.model;

public interface DataComparator {

    public static final String _id = "$Header$ ";

    public int doCompare(String oldPath, String newPath) throws Exception;

    public int doCompare(String oldPath, String newPath, String fileName) throws Exception;
}
