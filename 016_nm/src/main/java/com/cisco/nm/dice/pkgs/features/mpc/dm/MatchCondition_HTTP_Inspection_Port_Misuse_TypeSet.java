/*
 * Holds a changeable subset of MatchCondition_HTTP_Inspection_Port_Misuse_Type constants as keys
 * of the inherited _elemTab map; incl and excl return this so calls can be chained.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

/**
 * Set of HTTP port misuse values.
 * 
 */
public final class MatchCondition_HTTP_Inspection_Port_Misuse_TypeSet extends com.cisco.nm.util.enum_.SetBase {
    public MatchCondition_HTTP_Inspection_Port_Misuse_TypeSet() {
        // Gives the base set the full list of constants that members are drawn from.
        _all = MatchCondition_HTTP_Inspection_Port_Misuse_Type.getAll();
    }
    public MatchCondition_HTTP_Inspection_Port_Misuse_TypeSet incl(MatchCondition_HTTP_Inspection_Port_Misuse_Type v) {
        // Adding a member that is already present only stores TRUE again, so the set still has one
        // entry for it.
        _elemTab.put(v, java.lang.Boolean.TRUE);
        return this;
    }
    public MatchCondition_HTTP_Inspection_Port_Misuse_TypeSet excl(MatchCondition_HTTP_Inspection_Port_Misuse_Type v) {
        _elemTab.remove(v);
        return this;
    }
    public boolean contains(MatchCondition_HTTP_Inspection_Port_Misuse_Type v) {
        return _elemTab.containsKey(v);
    }
}
