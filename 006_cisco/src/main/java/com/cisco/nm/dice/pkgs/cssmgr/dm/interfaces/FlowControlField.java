package com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces;

import com.cisco.nm.uid.base.EnumFieldBD;

/**
  * this class implements DICE base data type enumerated string.
 */
public class FlowControlField extends EnumFieldBD {

    /**
     * Getter method.
     * Conversion from enumeration index to enumeration item.
     */
    public final FlowControl getVal() {
	    // Maps the stored index back to an element of FlowControl.getAll(); an index outside that
	    // array gives null.
	    return FlowControl.lookupIndex(g$getIndex());	
    }
    
	/**
	 * Returns null when the stored index maps to no FlowControl element, so callers must check
	 * before use.
	 */
	public final String getStringVal(){
		FlowControl flowControlVal = getVal();
		if(flowControlVal!=null){
			return flowControlVal.toString();
		}
		return null;
	}
    
    /**
     * Setter method, returns the old value.
     */
    public final FlowControl setVal(FlowControl s) {
        // we first store the old value
        final FlowControl o = getVal();
        g$setBaseVal_FromImpl(s);
        return (o);
    }

    
    /**
     * Label cycling over enumeration elements.
     */
    public final int g$getNumberOfLabels() {
        return FlowControl.getAll().length;
    }

    /**
     * Label cycling over enumeration elements.
     */
    public final String g$getLabel(int i) {
	    // Labels are element descriptions; i must lie in 0..getAll().length-1.
	    return FlowControl.getAll()[i].getDescr();	
    }

    
    /**
     * The new field starts out holding eval under the given alias.
     */
    public static FlowControlField create(
        final String alias, final FlowControl eval) {
        final FlowControlField f = new FlowControlField();
        f.setAlias(alias);
        f.setVal(eval);
        return (f);
    }

}
