/*
 * Single-value field for a Status, read back by resolving the base index through
 * Status.lookupIndex; the labels it offers are the constants' descriptions.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.xml;

import com.cisco.nm.uid.base.EnumFieldBD;

public class StatusField extends EnumFieldBD
{
	// Methods ------------------------------------------------------------------------------------

	public final Status setVal(Status v) {
		Status ov = getVal();
		g$setBaseVal_FromImpl(v);
		return ov;
	}

	public final Status getVal() {
		return Status.lookupIndex(g$getIndex());
	}

	public final String getStringVal() {
		Status v = getVal();
		// A null value gives a null string instead of throwing.
		return (v == null ? null : v.toString());
	}

	// Group implementation methods ---------------------------------------------------------------

	public final int g$getNumberOfLabels() {
		return Status.getAll().length;
	}

	public final String g$getLabel(int i) {
		// Offers descriptions such as "Out of Service", unlike StatusColumn.
		return Status.getAll()[i].getDescr();
	}

	// Factory ------------------------------------------------------------------------------------

	public static StatusField create(String alias, Status value) {
		StatusField f = new StatusField();
		f.setAlias(alias);
		// Set after the alias; the previous value it returns is discarded.
		f.setVal(value);
		return f;
	}
}
