package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

/**
 * Column of enumeration values. Rows hold positions in MatchCondition_Mgmt_protocol_Mode.getAll(),
 * not the enumeration values themselves.
 */
public class MatchCondition_Mgmt_protocol_ModeColumn extends EnumColumnBD
{

/**
 * Appends a value to the column.
 *
 * @param val A {@link MatchCondition_Mgmt_protocol_Mode} value to append to the column bd.
 * @return The value.
 */
public MatchCondition_Mgmt_protocol_Mode appVal(MatchCondition_Mgmt_protocol_Mode val)
{
    g$appBaseVal_FromImpl(val);

    return val;
}

/**
 * Adds a value at the given row.
 *
 * @param index The row at which to add the value.
 * @param val A {@link MatchCondition_Mgmt_protocol_Mode} value to add to the column bd.
 * @return The value.
 */
public MatchCondition_Mgmt_protocol_Mode addVal(int index, MatchCondition_Mgmt_protocol_Mode val)
{
    g$addBaseVal_FromImpl(index, val);

    return val;
}

/**
 * Removes the value at the given row.
 *
 * @param index The row whose value to remove.
 * @return The removed value.
 */
public MatchCondition_Mgmt_protocol_Mode removeVal(int index)
{
    // Read before removal so the removed value can be returned.
    MatchCondition_Mgmt_protocol_Mode ov = getVal(index);

    baseRemoveVal(index);

    return ov;
}

/**
 * Sets the value at the given row.
 *
 * @param index The row to be updated.
 * @param val A {@link MatchCondition_Mgmt_protocol_Mode} value to associate the given row with.
 * @return The old value.
 */
public MatchCondition_Mgmt_protocol_Mode setVal(int index, MatchCondition_Mgmt_protocol_Mode val)
{
    // The old value is captured before the write so it can be returned.
    MatchCondition_Mgmt_protocol_Mode ov = getVal(index);

    g$setBaseVal_FromImpl(index, val);

    return ov;
}

/**
 * Returns the value at the given row.
 *
 * @param index The row to query.
 * @return The value.
 */
public MatchCondition_Mgmt_protocol_Mode getVal(int index)
{
    // A row whose stored index is null or outside getAll() yields null.
    return MatchCondition_Mgmt_protocol_Mode.lookupIndex((Integer) baseGetVal(index));
}

/**
 * @return The number of labels for this object.
 */
public int g$getNumberOfLabels() {
	return MatchCondition_Mgmt_protocol_Mode.getAll().length;
}

/**
 * @return The label at the given index.
 */
public String g$getLabel(int i) {
	// Shows the label, where the field class shows the description. An i outside 0 to count-1
	// throws ArrayIndexOutOfBoundsException.
	return MatchCondition_Mgmt_protocol_Mode.getAll()[i].getLabel();
}

/**
 * Creates a new instance of MatchCondition_Mgmt_protocol_ModeColumn.
 *
 * @param alias The alias for this object.
 */
public static MatchCondition_Mgmt_protocol_ModeColumn create(String alias)
{
    MatchCondition_Mgmt_protocol_ModeColumn c = new MatchCondition_Mgmt_protocol_ModeColumn();
    c.setAlias(alias);
    return c;
}



} /* class MatchCondition_Mgmt_protocol_ModeColumn */
