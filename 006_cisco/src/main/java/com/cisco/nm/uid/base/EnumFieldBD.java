package com.cisco.nm.uid.base;

import com.cisco.nm.util.Helper;
import com.cisco.nm.util.enum_.Base;

/**
 * Field containing of type enumeration. This is an abstract type representing the 
 * common features of enumeration fields.
 */
@SuppressWarnings({"unchecked", "unchecked"}) 
public abstract class EnumFieldBD extends FieldBD {
        
	// Index of the current value; null when no value is set.
    private Integer _index = new Integer(0);
    
    public abstract int g$getNumberOfLabels();
    
    public abstract String g$getLabel(int i);

	// Throws NullPointerException when no value is set. A new field holds index 0, so it reads as
	// the first enum value.
	public int g$getCurrentIndex() {
		return _index.intValue();
	}
	
	// Stores the index without comparing it to the old one and without notifyChange.
	public void g$setNewIndex(int i) {
		g$setIndex(new Integer(i));
	}
	
	final public Integer g$getIndex () { return _index; }
    
	final public void    g$setIndex(Integer i) { _index = i; }
    
    // Stores the index, or null for a null value. The event fires only when the index actually
    // changes.
    final protected void g$setBaseVal_FromImpl(Base v) {
        Integer i = v == null ? (Integer)null : new Integer(v.getIndex());
        if (! Helper.areEqual(i,_index)) {
            _index = i;
            notifyChange();
        }
    }

   	// Returns null when no value is set or the index is outside the label range.
   	public String getStringVal() {
        Integer i = g$getIndex();
        if(i!=null) {
    		final int iv = i.intValue();
    		if (0 <= iv && iv < g$getNumberOfLabels()) 
    			return g$getLabel(iv);
    		else
    			return null;
    	}
    	return null;
    }
    
}
