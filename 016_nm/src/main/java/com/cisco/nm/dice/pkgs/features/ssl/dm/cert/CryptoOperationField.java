package com.cisco.nm.dice.pkgs.features.ssl.dm.cert;

import com.cisco.nm.uid.base.EnumFieldBD;

public class CryptoOperationField extends EnumFieldBD {
	
	/**
	 * A type-wrapped method to assign the argument value to this field.  It delegates to the
	 * inherited type-unsafe method <code>g$setBaseVal_FromImpl</code>
	 * 
	 * @param v the new value to set
	 *
	 * @returns the old value
     */
	final public CryptoOperation setVal(CryptoOperation v) {
		// The old value is read before the set, so it can be returned.
		CryptoOperation ov = getVal();
		g$setBaseVal_FromImpl(v);
		return ov;
	}
	
	/**
	 * A type-wrapped method to retrieve this <code>MultiState</code> container's value.  It 
	 * looks up the value for the index returned by <code>g$getIndex</code>
     *
     * @returns the multistate container's value
     */
	final public CryptoOperation getVal() {
		// The field stores an index. lookupIndex gives null for a missing or out-of-range one.
		return CryptoOperation.lookupIndex(g$getIndex());
	}
	

	/**
	 * Retrieves this <code>MultiState</code> container's value as a string,
	 * or null if no value is set.
     *
     * @returns the multistate container's value
     */	
	final public String getStringVal()  {
		CryptoOperation v = getVal();
		return v == null ? null : v.toString();
	}
	
	/**
	 * @exclude
	 */
	final public int g$getNumberOfLabels() {
		return CryptoOperation.getAll().length;
	}
	/**
	 * @exclude
	 */
	final public String g$getLabel(int i) {
		// The field offers descriptions, such as "Import File" for importFile.
		// CryptoOperationColumn offers labels.
		return CryptoOperation.getAll()[i].getDescr();
	}
	
	public static CryptoOperationField create(String alias, CryptoOperation value) {
		CryptoOperationField f = new CryptoOperationField();
		f.setAlias(alias);
		f.setVal(value);
		return(f);
	}
}
