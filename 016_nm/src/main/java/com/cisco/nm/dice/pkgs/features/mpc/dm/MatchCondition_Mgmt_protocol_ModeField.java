package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

/**
 * Single enumeration value, stored as its position in MatchCondition_Mgmt_protocol_Mode.getAll().
 */
public class MatchCondition_Mgmt_protocol_ModeField extends EnumFieldBD
{

/**
 * Sets the value of this field.
 *
 * @param val A {@link MatchCondition_Mgmt_protocol_Mode} to set as the value for this object.
 * @return The old value.
 */
public final MatchCondition_Mgmt_protocol_Mode setVal(MatchCondition_Mgmt_protocol_Mode val)
{
    // Taken first so the previous value can be returned.
    MatchCondition_Mgmt_protocol_Mode ov = getVal();

    g$setBaseVal_FromImpl(val);

    return ov;
}

/**
 * Returns the value of this field, looked up by its index.
 *
 * @return The value.
 */
public final MatchCondition_Mgmt_protocol_Mode getVal()
{
    // Null when no index is set or the index lies outside getAll().
    return MatchCondition_Mgmt_protocol_Mode.lookupIndex(g$getIndex());
}

/**
 * @return The value as a string, or null if there is no value.
 */
public final String getStringVal()
{
    MatchCondition_Mgmt_protocol_Mode v = getVal();
    return (v == null) ? null : v.toString();
}

/**
 * @return The number of labels for this object. 
 */
public final int g$getNumberOfLabels() {
	return MatchCondition_Mgmt_protocol_Mode.getAll().length;
}

/**
 * @return The label at the given index.
 */
public final String g$getLabel(int i) {
	// Returns the description, not the label. For the shown values the two are the same text.
	return MatchCondition_Mgmt_protocol_Mode.getAll()[i].getDescr();
}

/**
 * Creates a new instance of MatchCondition_Mgmt_protocol_ModeField.
 *
 * @param alias The alias for this object.
 * @param val A {@link MatchCondition_Mgmt_protocol_Mode} to set as the value for this object.
 */
public static MatchCondition_Mgmt_protocol_ModeField create(String alias, MatchCondition_Mgmt_protocol_Mode val)
{
    MatchCondition_Mgmt_protocol_ModeField f = new MatchCondition_Mgmt_protocol_ModeField();
    f.setAlias(alias);
    f.setVal(val);
    return f;
}



} /* class MatchCondition_Mgmt_protocol_ModeField */
