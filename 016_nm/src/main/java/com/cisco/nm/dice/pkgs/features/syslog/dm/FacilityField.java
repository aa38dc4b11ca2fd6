/*
 * Single-value form field for a Facility: the base class keeps an index, and getVal maps it to a
 * position in Facility.getAll(). The offered labels are the entries' descriptions rather than
 * their short labels. setVal returns the previous value, and getStringVal gives null when no value
 * is set.
 */
package com.cisco.nm.dice.pkgs.features.syslog.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

public class FacilityField 
    extends EnumFieldBD {

	public final Facility setVal(Facility v) {
		Facility ov = getVal();
		g$setBaseVal_FromImpl(v);
		return ov;
	}

	public final Facility getVal() {
		return Facility.lookupIndex(g$getIndex());
	}

    public final String getStringVal() {
        Facility v = getVal();
        return v == null ? null : v.toString();
    }

    public final int g$getNumberOfLabels() {
		return Facility.getAll().length;
    }

    public final String g$getLabel(int i) {
		return (Facility.getAll())[i].getDescr();
    }

	public static FacilityField create(String alias, Facility value) {
		FacilityField f = new FacilityField();
		f.setAlias(alias);
		f.setVal(value);
		return f;
	}
}
