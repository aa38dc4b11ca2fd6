/*
 * Chainable RoleFeatureType set keyed in the inherited _elemTab. _all is the array that getAll
 * returned when the set was built, so members that extendWith appends later are absent from it.
 */
package com.cisco.nm.dice.pkgs.features.rbac.dm;

import com.cisco.nm.util.enum_.SetBase;

/**
 * RoleFeatureTypeSet definition for RoleFeatureType enumeration type
 */
public final class RoleFeatureTypeSet extends SetBase {
    public RoleFeatureTypeSet() { _all = RoleFeatureType.getAll(); }
    public RoleFeatureTypeSet incl(RoleFeatureType v) { _elemTab.put(v,Boolean.TRUE); return this; }
    public RoleFeatureTypeSet excl(RoleFeatureType v) { _elemTab.remove(v); return this; }
    public boolean contains(RoleFeatureType v) { return _elemTab.containsKey(v); }
}
