/*
 * Table column of SSLVersion values, where each cell's base value is an Integer position in
 * SSLVersion.getAll() and getVal maps it back through lookupIndex, giving null for a null or
 * out-of-range cell. setVal and removeVal return the previous value, and the column's label list
 * uses each constant's label.
 */
package com.cisco.nm.dice.pkgs.features.connectionpolicy.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

/**
* An enumeration column holding {@link SSLVersion SSLVersion} values.
*/
public class SSLVersionColumn extends EnumColumnBD {
	public SSLVersion appVal(SSLVersion v) {
		g$appBaseVal_FromImpl(v);
		return v;
    }
	public SSLVersion addVal(int row, SSLVersion v) {
		g$addBaseVal_FromImpl(row, v);
		return v;
    }
	public SSLVersion removeVal(int row) {
		SSLVersion ov = getVal(row);
		baseRemoveVal(row);
		return ov;
    }
	public SSLVersion setVal(int row, SSLVersion v) {
		SSLVersion ov = getVal(row);
		g$setBaseVal_FromImpl(row, v);
		return ov;
    }
	public SSLVersion getVal(int row) {
		return SSLVersion.lookupIndex((Integer)baseGetVal(row));
    }
    public int g$getNumberOfLabels() {
		return SSLVersion.getAll().length;
    }
    public String g$getLabel(int i) {
		return SSLVersion.getAll()[i].getLabel();
    }

	public static SSLVersionColumn create(String alias) {
		SSLVersionColumn c = new SSLVersionColumn();
		c.setAlias(alias);
		return c;
    }

}
