/*
 * Typed EnumFieldBD wrapper that stores a Response as an index into Response.getAll(); setVal
 * returns the previous value.
 */
package com.cisco.nm.dice.pkgs.features.stp.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

public class ResponseField extends EnumFieldBD {

    public final Response setVal( Response v ) {
	Response ov = getVal();
	g$setBaseVal_FromImpl( v );
	return ov;
    }

    public final Response getVal() {
	// An index that is null or outside _All yields null, and getStringVal then returns null too.
	return Response.lookupIndex( g$getIndex() );
    }

    public final String getStringVal() {
	Response v = getVal();
	return v == null ? null : v.toString();
    }

    public final int g$getNumberOfLabels() {
	return Response.getAll().length;
    }

    public final String g$getLabel( int i ) {
	// Returns the description, e.g. "Yes", not the label "YES".
	return Response.getAll()[i].getDescr();
    }

    public static ResponseField create(String alias, com.cisco.nm.dice.pkgs.features.stp.dm.Response value) {
	ResponseField f = new ResponseField();
	f.setAlias(alias);
	f.setVal(value);
	return f;
    }

}
