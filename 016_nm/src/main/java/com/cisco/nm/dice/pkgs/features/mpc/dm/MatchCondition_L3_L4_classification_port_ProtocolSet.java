/*
 * Keeps a chainable set of MatchCondition_L3_L4_classification_port_Protocol constants as keys of
 * the base class's _elemTab map.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.enum_.SetBase;

public final class MatchCondition_L3_L4_classification_port_ProtocolSet
    extends SetBase
{
    /**
     * This captures the current _All array; a later extendWith assigns a new array, so this set
     * keeps the one it was built with.
     */
    public MatchCondition_L3_L4_classification_port_ProtocolSet(){_all = MatchCondition_L3_L4_classification_port_Protocol.getAll();}
    public MatchCondition_L3_L4_classification_port_ProtocolSet incl(MatchCondition_L3_L4_classification_port_Protocol v){_elemTab.put(v, Boolean.TRUE); return this;}
    public MatchCondition_L3_L4_classification_port_ProtocolSet excl(MatchCondition_L3_L4_classification_port_Protocol v){_elemTab.remove(v); return this;}
    public boolean contains(MatchCondition_L3_L4_classification_port_Protocol v){return _elemTab.containsKey(v);}
}
