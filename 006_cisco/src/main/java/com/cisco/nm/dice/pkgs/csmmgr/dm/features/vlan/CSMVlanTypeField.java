/*
 * Single-value CSMVlanType field on EnumFieldBD: the value is written through the base setter and
 * read back by mapping the base index with CSMVlanType.lookupIndex, so getVal, getStringVal and
 * setVal's return all go through that lookup.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.vlan;

import com.cisco.nm.uid.base.EnumFieldBD;

/**
 * <p> Field implementation for a Bounded Discrete field.
 */
public class CSMVlanTypeField extends EnumFieldBD {
  public final CSMVlanType setVal(CSMVlanType value) {
    // Read before the write so the caller receives the replaced value.
    CSMVlanType oldVal = getVal();
		g$setBaseVal_FromImpl(value);
    return oldVal;
	}

	public final CSMVlanType getVal() {
    return CSMVlanType.lookupIndex(g$getIndex());
	}

  public final String getStringVal() {
    CSMVlanType enumVal = getVal();
    // getVal may yield null, which is passed on instead of being dereferenced.
    return (null == enumVal) ? null : enumVal.toString();
  }

  public final int g$getNumberOfLabels() {
    return CSMVlanType.getAll().length;
  }

  public final String g$getLabel(int index) {
    // Labels here come from getDescr, whereas the column uses getLabel.
    return CSMVlanType.getAll()[index].getDescr();
  }

  static public CSMVlanTypeField create(String fieldAlias,
                                                    CSMVlanType value) {
    CSMVlanTypeField field = new CSMVlanTypeField();
    field.setAlias(fieldAlias);
    field.setVal(value);
    return field;
  }
}
