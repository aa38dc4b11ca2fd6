/*
 * Holds a column of Sslversion values on EnumColumnBD, where cells are Integer positions that
 * getVal maps back to instances through Sslversion.lookupIndex, giving null for a null or
 * out-of-range position.
 */
package com.cisco.nm.dice.pkgs.features.probes.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

public class SslversionColumn extends EnumColumnBD {

	public SslversionColumn() {
    	}
    
	public Sslversion appVal(Sslversion v) {
		g$appBaseVal_FromImpl(v);
		return v;
    	}
    
    	public Sslversion addVal(int row, Sslversion v) {
		g$addBaseVal_FromImpl(row, v);
		return v;
    	}

    	public Sslversion removeVal(int row) {
		Sslversion ov= getVal(row);
		baseRemoveVal(row);
		return ov;
    	}

	/**
	 * The previous value is fetched before the write so it can be returned; removeVal follows the
	 * same order.
	 */
	public Sslversion setVal(int row, Sslversion v) {
		Sslversion ov= getVal(row);
		g$setBaseVal_FromImpl(row, v);
		return ov;
    	}

    	public Sslversion getVal(int row) {
        	return Sslversion.lookupIndex((Integer)baseGetVal(row));
    	}

    	public int g$getNumberOfLabels() {
        	return Sslversion.getAll().length;
    	}

    	/**
    	 * Lists choices by short label, such as "TLSv1", unlike SslversionField, which uses
    	 * descriptions.
    	 */
    	public String g$getLabel(int i) {
        	return Sslversion.getAll()[i].getLabel();
    	}

    	public static SslversionColumn create(String alias) {
        	SslversionColumn c = new SslversionColumn();
        	c.setAlias(alias);
        	return c;
    	}
}
