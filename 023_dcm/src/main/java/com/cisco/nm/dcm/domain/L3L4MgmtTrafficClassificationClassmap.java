/*
 * Classmap subtype for management traffic holding three untyped Set collections. Two are groups of
 * L3L4MgmtTrafficClassificationPolicyrule objects, matching that rule's two classmap references;
 * the third holds this classmap's match conditions. Each setter stores the caller's Set reference
 * as is and each getter returns it, so changes made through either side are visible on the other.
 * All three are null until set.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;
import java.util.Set;

public class L3L4MgmtTrafficClassificationClassmap extends Classmap
    implements Serializable
{

    /**
     * Kept apart from the set below; it mirrors the rule's Mgmtclassmapid2 field rather than
     * Mgmtclassmapid.
     */
    private Set L3L4MgmtTrafficClassificationPolicyrulesByMgmtclassmapid2;

    private Set L3L4MgmtTrafficClassificationPolicyrulesByMgmtclassmapid;

    /**
     * Raw Set with no element type, so this class does not check that its elements are management
     * match conditions.
     */
    private Set L3L4MgmtTrafficClassificationMatchconditions;

    // constructors
    public L3L4MgmtTrafficClassificationClassmap()
    {
    }

    public Set getL3L4MgmtTrafficClassificationPolicyrulesByMgmtclassmapid2()
    {
        return this.L3L4MgmtTrafficClassificationPolicyrulesByMgmtclassmapid2;
    }

    public void setL3L4MgmtTrafficClassificationPolicyrulesByMgmtclassmapid2(
            Set L3L4MgmtTrafficClassificationPolicyrules)
    {
        this.L3L4MgmtTrafficClassificationPolicyrulesByMgmtclassmapid2 = L3L4MgmtTrafficClassificationPolicyrules;
    }

    public Set getL3L4MgmtTrafficClassificationPolicyrulesByMgmtclassmapid()
    {
        return this.L3L4MgmtTrafficClassificationPolicyrulesByMgmtclassmapid;
    }

    public void setL3L4MgmtTrafficClassificationPolicyrulesByMgmtclassmapid(
            Set L3L4MgmtTrafficClassificationPolicyrules)
    {
        this.L3L4MgmtTrafficClassificationPolicyrulesByMgmtclassmapid = L3L4MgmtTrafficClassificationPolicyrules;
    }

    public Set getL3L4MgmtTrafficClassificationMatchconditions()
    {
        return this.L3L4MgmtTrafficClassificationMatchconditions;
    }

    public void setL3L4MgmtTrafficClassificationMatchconditions(
            Set L3L4MgmtTrafficClassificationMatchconditions)
    {
        this.L3L4MgmtTrafficClassificationMatchconditions = L3L4MgmtTrafficClassificationMatchconditions;
    }

}
