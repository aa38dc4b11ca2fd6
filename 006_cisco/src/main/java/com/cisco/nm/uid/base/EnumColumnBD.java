/*
 * Base for columns whose cells hold an enumeration value as its Integer index, or null. Subclasses
 * supply the label count and the label text. On write, enum objects become indexes, and a per-row
 * change is fired only when the index really changes. On read, indexes map back to labels for
 * display, for comparison with strings and for sorting.
 */
package com.cisco.nm.uid.base;

import com.cisco.nm.util.Helper;
import com.cisco.nm.util.enum_.Base;

/**
 * Column of type enumeration. This is an abstract type representing the 
 * common features of enumeration fields.
 */
@SuppressWarnings("serial") 
abstract public class EnumColumnBD extends ColumnBD {
    
    abstract public int g$getNumberOfLabels();
    
    abstract public String g$getLabel(int i);
    
    public int  g$getCurrentIndex(int row) {
		// Unboxes the cell directly, so the cell must hold an Integer here, not null.
		return ((Integer)baseGetVal(row)).intValue();
	}
    
	public void g$setNewIndex(int row, int i) {
		g$setIndex(row, new Integer(i));
	}
	
    final public Integer g$getIndex (int row) { 
    	return (Integer)baseGetVal(row);
    }
    
    final public void    g$setIndex(int row, Integer i) { 
    	baseSetVal(row, i);
    }
    
    final protected void g$setBaseVal_FromImpl(int row, Base v) {
        // A null enum is stored as a null index. The cell is written and notifyChange(row) called
        // only when Helper.areEqual reports a difference, so setting index 3 over 3 fires nothing.
        Integer iv = v == null ? (Integer)null : new Integer(v.getIndex());
        if (! Helper.areEqual(iv,baseGetVal(row))) {
            baseSetVal(row,iv);
            notifyChange(row);
        }
    }
    
    final protected void g$appBaseVal_FromImpl(Base v) {
        baseAppVal(v == null ? (Integer)null : new Integer(v.getIndex()));
    }
    
    final protected void g$addBaseVal_FromImpl(int row, Base v) {
        baseAddVal(row, v == null ? (Integer)null : new Integer(v.getIndex()));
    }

    public String getStringVal(int row) {
    	Integer i = (Integer)baseGetVal(row); 
    	if (i!=null) {
    		final int iv = i.intValue();
    		// An index outside 0 to label count minus one gives null rather than an array error;
    		// for example, index 5 with 5 labels.
    		if (0 <= iv && iv < g$getNumberOfLabels()) 
    			return g$getLabel(iv);
    		else
    			return null;
    	}
    	return null;
    }

    /** Checks whether the given value is equal to cell value
     * @param row row index
     * @param value value to check against
     */
    public boolean equals(int row, Object value) {
        boolean retVal = false;
        // Only a String can match, and it is compared with the cell's label. Any other type, or a
        // cell with no label, gives false.
        if (value instanceof String) {
            String val = (String) value;
            if (val.equals(getStringVal(row))) {
                retVal = true;
            }
        }
        return retVal;
    }
    /**
     * Orders enumeration values by their labels; null values sort first.
     */
    protected boolean isLess(Object o1, Object o2){
        // A null first argument counts as less even when the second is also null.
        if(o1==null)
            return true;
        if(o2== null)
            return false;
        String o1temp = null;
        int iv = ((Integer)o1).intValue();
        if (0 <= iv && iv < g$getNumberOfLabels())
            o1temp = g$getLabel(iv);
        String o2temp = null;
        iv = ((Integer)o2).intValue();
        if (0 <= iv && iv < g$getNumberOfLabels())
            o2temp = g$getLabel(iv);

        // Indexes outside the label range have no label and sort like nulls, ahead of labelled
        // values.
        if(o1temp == null)
            return true;
        else if(o2temp == null)
            return false;
        return(o1temp.compareTo(o2temp)<0);

    }

}
