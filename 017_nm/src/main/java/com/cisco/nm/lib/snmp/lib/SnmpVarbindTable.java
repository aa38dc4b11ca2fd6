package com.cisco.nm.lib.snmp.lib;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

/**
 * A list of rows, each row an SnmpVarbindList. Column count is read from the first row only.
 */
public class SnmpVarbindTable implements Serializable {

    /**
     * Constructs a table with room for 20 rows.
     */
    public SnmpVarbindTable() {
        this(20);
    }

    public SnmpVarbindTable(int size) {
        // Capacity grows by 10 rows at a time.
        _tbl = new Vector(size,10);
    }

    
    /**
     * This method returns the row of the table
     * at the indicated index.
     *
     * @param i The value of the location to be retrieved.
     * @return SnmpVarbindList The row at the index.
     */ 
    public SnmpVarbindList rowAt(int i) {
        return (SnmpVarbindList)_tbl.elementAt(i);
    }
        
    /**
     * This method returns the last row of the table.
     *
     * @return SnmpVarbindList - The last row added to the table.
     */
    public SnmpVarbindList lastRow() {
        // An empty table throws NoSuchElementException.
        return (SnmpVarbindList)_tbl.lastElement();
    }

    /**
     * Will return true if the underlying table is empty, otherwise 
     * false.
     */
    public boolean isEmpty() {
        return _tbl.isEmpty();
    }

    /**
     * Returns the value of the rows for the table.
     * This routine will return an identical value as rows.
     * @return array size
     */
    public int size() {
        return _tbl.size();
    }

    /**
     * Returns the number of rows in the table.
     * @return int - The number of rows in the table.
     */
    public int rows() {
        return _tbl.size();
    }

    /**
     * Returns the number of columns in the table, taken from
     * the size of the first row.
     *
     * @return The number of columns in the table, 0 if it is empty.
     */
    public int columns() {
        // Only the first row is measured; other rows may hold a different number of varbinds.
        return (_tbl.isEmpty() ? 0 : rowAt(0).size());
    }

    /**
     * Used to iterate over the list.
     */
    public Enumeration elements() {
        return _tbl.elements();
    }

    /**
     * Allows the user to add a row of varbinds to the table.
     * Each row holds all varbinds within a single 
     * VarbindList object
     * @param row SnmpVarbindList that will be added as a row.
     */
    public void add(SnmpVarbindList row) {
        _tbl.addElement(row);
        _indicies = null;
    }
    
    /**
     * Removes all of the elements from the underlying Vector.
     */
    public void clear() {
        _tbl.removeAllElements();
        _indicies = null;
    }
    
    /**
     * Appends all rows of another table to this table.
     *
     * @param newTbl Table Object that will be concatenated to the current object
     */
    public void concat(SnmpVarbindTable newTbl) {
        Enumeration ee = newTbl.elements();
        while (ee.hasMoreElements()) {
            _tbl.addElement(ee.nextElement());
        }
        _indicies = null;
    }
            
    /**
     * Indexes the tables by extracting the last sub identifier of the
     * first varbind in each VarbindList object.
     */
    protected void buildIndex() {
        // One entry per row, in row order. A row with no varbinds makes getSnmpVarAt(0) throw.
        _indicies = new int[_tbl.size()];
        int ii = 0;
        for (Enumeration row = _tbl.elements(); row.hasMoreElements(); ++ii) {
            SnmpOid oid = ((SnmpVarbindList)row.nextElement()).getSnmpVarAt(0).getOid();
            _indicies[ii] = oid.getLastSubId();
        }
    }

     /**
      * This method permits the indicies built by buildIndex
      * to be used to acquire all columns of the cardinal
      * instance.
      *
      * @param index The Cardinal Instance    
      * @return SnmpVarbindList All varbinds from the same instance,
      *         or null if the instance is not found.
      */
    public SnmpVarbindList atIndex(int index) {
        // The index is built lazily on the first lookup.
        if (_indicies == null) {
            buildIndex();
        }
        // For example, if the rows' first oids end in .1, .2 and .5, atIndex(5) returns the third
        // row. When two rows share a last sub id, the earlier row wins.
        for (int ii=0; ii < _indicies.length; ++ii) {
            if (_indicies[ii] == index) {
                return (SnmpVarbindList)_tbl.elementAt(ii);
            }
        }
        return null;
    }
        

    public SnmpOid lastOid() {
        // Takes the first varbind of the last row. An empty table throws NoSuchElementException.
        return ((SnmpVarbindList)_tbl.lastElement()).getSnmpVarAt(0).getOid();
    }

    /**
     * This method converts the values of all rows into a
     * string representation.
     */
    public String vbTableToString() {
        StringBuffer buf = new StringBuffer(300);
        int len = _tbl.size();
        // Writes one line of values per row.
        for (int ii = 0; ii < len; ++ii) {
            ((SnmpVarbindList)_tbl.elementAt(ii)).valueToString(buf).append("\n");
        }
        return buf.toString();
    }

    /**
     * The last sub identifier of the first varbind of each row,
     * in row order.
     */
    protected int [] _indicies = null;

    /**
     * The Vector containing the table data.
     */
    protected Vector _tbl;
}
