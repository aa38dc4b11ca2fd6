/*
 * Keeps a set of MatchCondition_L3_L4_classification_port_Mode constants as keys of the base
 * class's _elemTab map, and incl and excl return this so calls can chain. The constructor records
 * the enumeration's getAll array as the set's universe.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.enum_.SetBase;

public final class MatchCondition_L3_L4_classification_port_ModeSet
    extends SetBase
{
    public MatchCondition_L3_L4_classification_port_ModeSet(){_all = MatchCondition_L3_L4_classification_port_Mode.getAll();}
    public MatchCondition_L3_L4_classification_port_ModeSet incl(MatchCondition_L3_L4_classification_port_Mode v){_elemTab.put(v, Boolean.TRUE); return this;}
    public MatchCondition_L3_L4_classification_port_ModeSet excl(MatchCondition_L3_L4_classification_port_Mode v){_elemTab.remove(v); return this;}
    public boolean contains(MatchCondition_L3_L4_classification_port_Mode v){return _elemTab.containsKey(v);}
}
