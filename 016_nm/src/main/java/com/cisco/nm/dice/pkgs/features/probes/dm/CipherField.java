/*
 * A single field that holds a Cipher by its position in Cipher.getAll(). Unlike CipherColumn, its
 * label list shows each constant's description.
 */
package com.cisco.nm.dice.pkgs.features.probes.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

public class CipherField extends EnumFieldBD {

	public final Cipher setVal(Cipher v) {
		Cipher ov = getVal();
		g$setBaseVal_FromImpl(v);
		return ov;
	}

	public final Cipher getVal() {
		return Cipher
				.lookupIndex(g$getIndex());
	}

	/**
	 * Gives null when no constant matches the stored index.
	 */
	public final String getStringVal() {
		Cipher v = getVal();
		return v == null ? null : v.toString();
	}

	// number of labels
	public final int g$getNumberOfLabels() {
		return Cipher.getAll().length;
	}

	// label for i. The index is between 0 and g$getNumberOfLabels()
	public final String g$getLabel(int i) {
		return Cipher.getAll()[i].getDescr();
	}

	public static CipherField create(String alias, Cipher value) {
		CipherField f = new CipherField();
		f.setAlias(alias);
		f.setVal(value);
		return f;
	}

}
