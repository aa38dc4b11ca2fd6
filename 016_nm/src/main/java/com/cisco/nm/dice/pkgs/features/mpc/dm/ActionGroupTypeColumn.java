package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

/**
 * Table column of ActionGroupType; cells store a position in ActionGroupType.getAll(), not the
 * enum value.
 */
public class ActionGroupTypeColumn
	extends EnumColumnBD
{
    /**
     *  Append a value as a new record,
     *  for direct access to the base implementation's data
     *
     *  @param v the value to append
     */
    public ActionGroupType appVal(ActionGroupType v) {
	g$appBaseVal_FromImpl(v);
	return v;
    }

    /**
     *  Set the value of the specified record,
     *  for direct access to the base implementation's data,
     *  if the GUI is already interested in (Object)
     *  row coordinates of on-screen rows
     *
     *  @param row the row number
     *  @param v the value to set
     */
    public ActionGroupType addVal(int row, ActionGroupType v) {
	g$addBaseVal_FromImpl(row, v);
	return v;
    }

    /**
     *  Remove the value of the specified record,
     *  for direct access to the base implementation's data,
     *  if the GUI is already interested in (Object)
     *  row coordinates of on-screen rows
     *
     *  @param row the row number
     */
    public ActionGroupType removeVal(int row) {
	// Read the old value before removal; afterwards the row no longer holds it.
	ActionGroupType ov = getVal(row);
	baseRemoveVal(row);
	return ov;
    }

    /**
     *  Get the previous value of the specified record, then
     *  replace the value of the specified record,
     *  for direct access to the base implementation's data,
     *  if the GUI is already interested in (Object)
     *  row coordinates of on-screen rows
     *
     *  @param row the row number
     *  @param v the value to set
     */
    public ActionGroupType setVal(int row, ActionGroupType v) {
	ActionGroupType ov = getVal(row);
	g$setBaseVal_FromImpl(row, v);
	return ov;
    }

    /**
     *  Get the value of the specified record,
     *  for direct access to the base implementation's data,
     *  if the GUI is already interested in (Object)
     *  row coordinates of on-screen rows
     *
     *  @param row the row number
     *
     */
    public ActionGroupType getVal(int row) {
	// A null or out-of-range stored index yields null.
	return ActionGroupType.lookupIndex((Integer)baseGetVal(row));
    }

    /**
     *  Get the number of labels, used in enumeration editors
     *  (only meaningful if this is actually an enumeration field)
     *
     *  @return the current number of labels in this enumeration
     *
     */
    public int g$getNumberOfLabels() {
	// Reflects extensions made through extendWith, since getAll is read on every call.
	return ActionGroupType.getAll().length;
    }

    /**
     *  Get the i-th label, used in enumeration editors
     *  (only meaningful if this is actually an enumeration field)
     *
     *  @param i the number of the label
     *
     *  @return the current i-th label of this enumeration
     *
     */
    public String g$getLabel(int i) {
	// Returns the label (for example "LOADBALANCE"), not the description; an i outside the range
	// throws ArrayIndexOutOfBoundsException.
	return ActionGroupType.getAll()[i].getLabel();
    }

    /**
     *  Create a new column of the actual implementation class.
     *
     *  @param alias the field alias to use for display
     *
     *  @return an instance of the new column
     *
     */
    public static ActionGroupTypeColumn create(String alias) {
	ActionGroupTypeColumn c = new ActionGroupTypeColumn();
	c.setAlias(alias);
	return c;
    }
}
