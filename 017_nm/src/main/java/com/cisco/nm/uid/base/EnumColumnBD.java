package com.cisco.nm.uid.base;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * The super class of all Enum Column boards.
 *
 * Notes:
 * 1.
 *         <p>The subclass is responsible to:
 *         <ul>
 *         	<li> Implement abstract methods (g$getNumberOfLabels, g$getLabel)
 *         </ul>
 *
 * 2. Take for example a column object with three Enum labels, One, Two, Three.
 * It is safe to assume that the END view of ALL rows in that column MUST have One, Two or Three only.
 * The value of this column object for a row is the label mapped to by getStringVal().
 *
 * @see ColumnBD
 */
public abstract class EnumColumnBD extends ColumnBD{


	public String getKindName(){ return "EnumColumn"; };

    /** This hashtable holds the current index associated with eachrow in this column **/
    public Hashtable _currIndex = new Hashtable();


    /**
     * Returns the number of labels in the label array
     */
    abstract public int g$getNumberOfLabels();

    /**
     * Returns a label from the label array
     */
    abstract public String g$getLabel(int labelIndex);

    /**
     * Returns index into the label array for the current selection for the
     * specified row, or -1 if no selection
     *
     * @param row row number from 0 to 'visible rows'-1
     */
    public int g$getCurrentIndex(int row) {
            // A row that has never been set reports -1. Keys are Integer row numbers.
            if (_currIndex.get(new Integer(row)) == null) {
                return (-1);
            } else {
                return (((Integer) _currIndex.get(new Integer(row))).intValue());
            }
    }

    /**
     * Set a current selection index in the enum object
     * for the specified row.
     * @param row row number from 0 to 'visible rows'-1
     */
    public void g$setNewIndex(int row, int i) {
        _currIndex.put(new Integer(row), new Integer(i));
    }

    /**
     * Set a current selection index in the enum object
     * for the specified row.
     * if no label matches, do nothing.
     * @param row row number from 0 to 'visible rows'-1
     */
    public void g$setNewIndex(int row, String label) {
        // Every matching label is applied in turn, so with duplicate labels the last match wins.
        // When no label matches, the row is unchanged.
        for (int i = 0; i < g$getNumberOfLabels(); i++) {
            if (((String) g$getLabel((int)i)).equals(label)) {
                g$setNewIndex(row,i);
            }
        }
    }

	/**
	 * Returns the labels of the current selections of the rows in this column.
	 * Rows without a selection are dropped from the index table.
	 */
    public Iterator getCollectionVal() {
        Vector collection = new Vector();
        Integer labelIndex = new Integer(0);
        int maxRow = -1;
        for (Iterator it = _currIndex.keySet().iterator(); it.hasNext();) {
            maxRow = Math.max(maxRow, ((Integer) it.next()).intValue());
        }
        // Row keys are looked up by number starting at 0, so labels come back in row order.
        for (int i = 0; i <= maxRow; i++) {
            if (_currIndex.get(new Integer(i)) == null) {
                _currIndex.remove(new Integer(i));
            } else {
                labelIndex = (Integer) _currIndex.get(new Integer(i));
                collection.add(g$getLabel(labelIndex.intValue()));
            }
        }
        return (collection.iterator());
    }

    /**
     * Convert and return the column value for row n for display on client.
     */
    public String getStringVal(int n) {
    	Integer labelIndex = ((Integer) _currIndex.get(new Integer(n)));
        // A row without a selection displays the first label, although g$getCurrentIndex reports
        // -1 for it. At least one label must exist.
        if(_currIndex.get(new Integer(n)) == null) {
        	return (g$getLabel(0));
        }
    	return (g$getLabel(labelIndex));
    }

}
