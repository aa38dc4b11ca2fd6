/*
 * Table column whose cells hold Facility values through the EnumColumnBD base. getVal turns the
 * stored Integer into a Facility by its position in Facility.getAll(), so a cell holding 0 reads
 * as auth. The choice labels use each entry's short label. removeVal and setVal return the value
 * that was in the row before.
 */
package com.cisco.nm.dice.pkgs.features.syslog.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

public class FacilityColumn 
    extends EnumColumnBD {

	public Facility appVal(Facility v) {
		g$appBaseVal_FromImpl(v);
		return v;
	}

	public Facility addVal(int row, Facility v) {
		g$addBaseVal_FromImpl(row, v);
		return v;
	}

	public Facility removeVal(int row) {
		Facility ov = getVal(row);
		baseRemoveVal(row);
		return ov;
	}

	public Facility setVal(int row, Facility v) {
		Facility ov = getVal(row);
		g$setBaseVal_FromImpl(row, v);
		return ov;
	}

	public Facility getVal(int row) {
		return Facility.lookupIndex((Integer)baseGetVal(row));
	}

    public int g$getNumberOfLabels() {
		return Facility.getAll().length;
    }

    public String g$getLabel(int i) {
		return (Facility.getAll())[i].getLabel();
    }

	public static FacilityColumn create(String alias) {
		FacilityColumn c = new FacilityColumn();
		c.setAlias(alias);
		return c;
	}
}
