/*
 * Holds a changeable subset of MatchCondition_HTTP_Inspection_Request_Method_Type constants as
 * keys of the inherited _elemTab map, with incl and excl returning this for chaining.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

/**
 * Set of HTTP request method values.
 * 
 */
public final class MatchCondition_HTTP_Inspection_Request_Method_TypeSet extends com.cisco.nm.util.enum_.SetBase {
    public MatchCondition_HTTP_Inspection_Request_Method_TypeSet() {
        // Hands the base set the list of constants as it stands when the set is built; constants
        // added by a later extendWith are not in that array.
        _all = MatchCondition_HTTP_Inspection_Request_Method_Type.getAll();
    }
    public MatchCondition_HTTP_Inspection_Request_Method_TypeSet incl(MatchCondition_HTTP_Inspection_Request_Method_Type v) {
        // Including a member twice only stores TRUE again, so it stays a single entry.
        _elemTab.put(v, java.lang.Boolean.TRUE);
        return this;
    }
    public MatchCondition_HTTP_Inspection_Request_Method_TypeSet excl(MatchCondition_HTTP_Inspection_Request_Method_Type v) {
        _elemTab.remove(v);
        return this;
    }
    public boolean contains(MatchCondition_HTTP_Inspection_Request_Method_Type v) {
        return _elemTab.containsKey(v);
    }
}
