package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

/**
 * Single enum field; the stored index is resolved through ActionGroupType.lookupIndex.
 */
public class ActionGroupTypeField
	extends EnumFieldBD
{
    /**
     *  set the field data
     *
     *  @param v new value
     *  @return the old value
     */
    public final ActionGroupType setVal(ActionGroupType v) {
	ActionGroupType ov = getVal();
	g$setBaseVal_FromImpl(v);
	return ov;
    }

    /**
     *  get the field data
     *
     *  @return the current value
     */
    public final ActionGroupType getVal() {
	// Null when the stored index is null or out of range.
	return ActionGroupType.lookupIndex(g$getIndex());
    }

    /**
     *  get the field data as a String
     *
     *  @return the current value, cast to a String
     */
    public final String getStringVal() {
	ActionGroupType v = getVal();
	return v == null ? null : v.toString();
    }

    /**
     *  get the number of labels
     *
     *  @return the number of labels
     */
    public final int g$getNumberOfLabels() {
	return ActionGroupType.getAll().length;
    }

    /**
     *  get the i-th label
     *
     *  @param i the label number to get
     *  @return the label
     */
    public final String g$getLabel(int i) {
	// Returns the description (for example "Loadbalance"), unlike the column, which shows labels.
	return ActionGroupType.getAll()[i].getDescr();
    }

    /**
     *  Create a new field of the actual implementation class.
     *
     *  @param alias the field alias to use for display
     *  @param value the initial value to set
     *
     *  @return an instance of the new field
     *
     */
    public static ActionGroupTypeField create(String alias, ActionGroupType value) {
	// Alias is set before the value, so the value is stored on a field that already has its
	// display alias.
	ActionGroupTypeField f = new ActionGroupTypeField();
	f.setAlias(alias);
	f.setVal(value);
	return f;
    }
}
