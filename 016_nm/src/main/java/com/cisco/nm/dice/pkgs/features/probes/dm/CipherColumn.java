/*
 * A table column of Cipher values. The base class stores each value as its Integer position in
 * Cipher.getAll(), and lookupIndex turns it back into a constant. The label list shows each
 * constant's label.
 */
package com.cisco.nm.dice.pkgs.features.probes.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

public class CipherColumn extends EnumColumnBD {

	public Cipher appVal(Cipher v) {
		g$appBaseVal_FromImpl(v);
		return v;
	}

	public Cipher addVal(int row, Cipher v) {
		g$addBaseVal_FromImpl(row, v);
		return v;
	}

	public Cipher removeVal(int row) {
		Cipher ov = getVal(row);
		baseRemoveVal(row);
		return ov;
	}

	/**
	 * Reads the old value before replacing it, so the caller gets back what the row held.
	 */
	public Cipher setVal(int row, Cipher v) {
		Cipher ov = getVal(row);
		g$setBaseVal_FromImpl(row, v);
		return ov;
	}

	public Cipher getVal(int row) {
		Integer index = (Integer) baseGetVal(row);
		return Cipher
				.lookupIndex(index);
	}

	// number of labels
	public int g$getNumberOfLabels() {
		return Cipher.getAll().length;
	}

	// label for i. The index is between 0 and g$getNumberOfLabels()
	public String g$getLabel(int i) {
		return Cipher.getAll()[i].getLabel();
	}

	public static CipherColumn create(String alias) {
		CipherColumn c = new CipherColumn();
		c.setAlias(alias);
		return c;
	}

}
