/*
 * Stores an AdminStatus in an EnumFieldBD as its position in AdminStatus.getAll(). setVal passes
 * the value to the base, and the getters map the stored index back through
 * AdminStatus.lookupIndex.
 */
package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

/**
 * Represents a AdminStatusField 
 *
 */
public class AdminStatusField extends EnumFieldBD {
	
    /**
     * Reads the previous value before the base is updated, and returns it.
     */
    public final AdminStatus setVal(final AdminStatus v) {
        AdminStatus ov = getVal();
        g$setBaseVal_FromImpl(v);
        return ov;
    }

    public final AdminStatus getVal() {
    	return AdminStatus.lookupIndex(g$getIndex());
    }
    
    public final String getStringVal() {
    	AdminStatus v = getVal();
    	return (v == null) ? null : v.toString();
    }
    
    public final int g$getNumberOfLabels() {
        return AdminStatus.getAll().length;
    }

    /**
     * Returns the description of the i-th entry, not its label.
     */
    public final String g$getLabel(int i) {
        return AdminStatus.getAll()[i].getDescr();
    }
    

    public static  AdminStatusField create(String alias, AdminStatus value) {
    	AdminStatusField f = new AdminStatusField();
    	f.setAlias(alias);
    	f.setVal(value);
    	return f;
    }
}
