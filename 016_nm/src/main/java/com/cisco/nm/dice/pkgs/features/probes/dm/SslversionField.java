/*
 * Holds a single Sslversion form value on EnumFieldBD. The base holds a position index and getVal
 * resolves it through Sslversion.lookupIndex, so an unset or invalid index reads as null.
 */
package com.cisco.nm.dice.pkgs.features.probes.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

public class SslversionField extends EnumFieldBD {

    	public SslversionField() {
    	}

    	public final Sslversion setVal(Sslversion v) {
        	Sslversion ov = getVal();
        	g$setBaseVal_FromImpl(v);
        	return ov;
    	}

	public final Sslversion getVal() {
        	return Sslversion.lookupIndex(g$getIndex());
    	}

    	/**
    	 * Gives null instead of throwing when no value is set.
    	 */
    	public final String getStringVal() {
        	Sslversion v = getVal();
        	return v == null ? null : v.toString();
    	}

    	public final int g$getNumberOfLabels() {
        	return Sslversion.getAll().length;
    	}

    	/**
    	 * Choices show the description, e.g. "SSLV3", rather than the label.
    	 */
    	public final String g$getLabel(int i) {
        	return Sslversion.getAll()[i].getDescr();
    	}

    	public static SslversionField create(String alias, Sslversion value) {
        	SslversionField f = new SslversionField();
        	f.setAlias(alias);
        	f.setVal(value);
        	return f;
    	}
}
