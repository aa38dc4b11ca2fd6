/*
 * Adapts the generic enumeration table column to FileCopyProtocol: each cell stores a base value,
 * which is turned back into a protocol by its position in FileCopyProtocol.getAll(). setVal and
 * removeVal read the cell before changing it and return that previous protocol. The column's
 * choices are shown by each protocol's label.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert;

import com.cisco.nm.uid.base.EnumColumnBD;

public class FileCopyProtocolColumn extends EnumColumnBD {
	public FileCopyProtocol appVal(FileCopyProtocol v) {
	    g$appBaseVal_FromImpl(v);
	    return v;
	}
	
	public FileCopyProtocol addVal(int row, FileCopyProtocol v) {
	    g$addBaseVal_FromImpl(row, v);
	    return v;
	}
	
	public FileCopyProtocol removeVal(int row) {
	    FileCopyProtocol ov = getVal(row);
	    baseRemoveVal(row);
	    return ov;
	}
	
	public FileCopyProtocol setVal(int row, FileCopyProtocol v) {
	    FileCopyProtocol ov = getVal(row);
	    g$setBaseVal_FromImpl(row, v);
	    return ov;
	}
	
	public FileCopyProtocol getVal(int row) {
	    // A null or out-of-range stored index yields null rather than an exception.
	    return FileCopyProtocol.lookupIndex((Integer)baseGetVal(row)); 
	}
	
	public int g$getNumberOfLabels() {
	    return FileCopyProtocol.getAll().length;
	}
	
	public String g$getLabel(int i) {
	    return FileCopyProtocol.getAll()[i].getLabel();
	}

	/**
	 * Only sets the alias; rows are added afterwards through appVal or addVal.
	 */
	public static FileCopyProtocolColumn create(String alias) {
	    FileCopyProtocolColumn c = new FileCopyProtocolColumn();
	    c.setAlias(alias);
	    return c;
	}
}
