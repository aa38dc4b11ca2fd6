/*
 * Classmap subtype holding three untyped Set collections. Two are separate groups of policy rules,
 * matching the two classmap references an L3L4ClassificationPolicyrule carries; the third holds
 * this classmap's match conditions. Each setter keeps the caller's own Set reference without
 * copying it, so changes made through either side show on the other.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;
import java.util.Set;

public class L3L4ClassificationClassmap extends Classmap
    implements Serializable
{
    /**
     * Raw Set with no element type, so nothing here checks what is added; it stays null until its
     * setter is called.
     */
    private Set L3L4ClassificationPolicyrulesByL3classmapid;

    /**
     * Kept apart from the set above, mirroring the rule's L3classmapid2 field rather than
     * L3classmapid, so the two groups never mix.
     */
    private Set L3L4ClassificationPolicyrulesByL3classmapid2;

    private Set L3L4ClassificationMatchconditions;

    // constructors
    public L3L4ClassificationClassmap()
    {
    }

    public Set getL3L4ClassificationPolicyrulesByL3classmapid()
    {
        return this.L3L4ClassificationPolicyrulesByL3classmapid;
    }

    public void setL3L4ClassificationPolicyrulesByL3classmapid(
            Set L3L4ClassificationPolicyrules)
    {
        this.L3L4ClassificationPolicyrulesByL3classmapid = L3L4ClassificationPolicyrules;
    }

    public Set getL3L4ClassificationPolicyrulesByL3classmapid2()
    {
        return this.L3L4ClassificationPolicyrulesByL3classmapid2;
    }

    public void setL3L4ClassificationPolicyrulesByL3classmapid2(
            Set L3L4ClassificationPolicyrules)
    {
        this.L3L4ClassificationPolicyrulesByL3classmapid2 = L3L4ClassificationPolicyrules;
    }

    public Set getL3L4ClassificationMatchconditions()
    {
        return this.L3L4ClassificationMatchconditions;
    }

    public void setL3L4ClassificationMatchconditions(
            Set L3L4ClassificationMatchconditions)
    {
        this.L3L4ClassificationMatchconditions = L3L4ClassificationMatchconditions;
    }
}
