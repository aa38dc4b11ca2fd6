package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.enum_.SetBase;

/** Type safe set of MatchCondition_Mgmt_protocol_Mode values. */ 
public final
class MatchCondition_Mgmt_protocol_ModeSet 
extends SetBase
{
/** Creates a set over the values of MatchCondition_Mgmt_protocol_Mode. */
public
MatchCondition_Mgmt_protocol_ModeSet()
{
	// The domain is taken once here. Values added by a later extendWith fall outside a set built
	// earlier.
	_all = MatchCondition_Mgmt_protocol_Mode.getAll();
}

/** Set the corresponding bit. */
public
MatchCondition_Mgmt_protocol_ModeSet incl(MatchCondition_Mgmt_protocol_Mode arg)
{
	// Returns this so calls can be chained.
	_elemTab.put(arg, Boolean.TRUE);
	return this;
}

/** Clear the corresponding bit. */
public
MatchCondition_Mgmt_protocol_ModeSet excl(MatchCondition_Mgmt_protocol_Mode arg)
{
	_elemTab.remove(arg);
	return this;
}

/** Tests whether the given value is set in this set. */
public
boolean contains(MatchCondition_Mgmt_protocol_Mode arg)
{
	return _elemTab.containsKey(arg);
}

} // MatchCondition_Mgmt_protocol_ModeSet
