/*
 * Single-value field of SSLVersion, where getVal turns the stored index into a constant through
 * lookupIndex, setVal returns the replaced value, and getStringVal gives null when no value maps.
 * Unlike the column type, its label list shows each constant's description rather than its label.
 */
package com.cisco.nm.dice.pkgs.features.connectionpolicy.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

/**
* An enumeration field holding a {@link SSLVersion SSLVersion} value.
*/
public class SSLVersionField extends EnumFieldBD {
	public final SSLVersion setVal(SSLVersion v) {
		SSLVersion ov = getVal();
		g$setBaseVal_FromImpl(v);
		return ov;
    }
	public final SSLVersion getVal() {
		return SSLVersion.lookupIndex(g$getIndex());
    }
	public final String getStringVal() {
		SSLVersion v = getVal();
		return v == null ? null : v.toString();
    }
	public final int g$getNumberOfLabels() {
		return SSLVersion.getAll().length;
    }
	public final String g$getLabel(int i) {
		return SSLVersion.getAll()[i].getDescr();
    }

	public static SSLVersionField create(String alias, SSLVersion value) {
		SSLVersionField f = new SSLVersionField();
		f.setAlias(alias);
		f.setVal(value);
		return f;
    }

}
