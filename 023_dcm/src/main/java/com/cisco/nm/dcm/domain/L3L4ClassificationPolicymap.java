/*
 * Policymap subtype that only adds an untyped Set of classification policy rules, kept as the
 * caller's own reference and null until set.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;
import java.util.Set;

public class L3L4ClassificationPolicymap extends Policymap implements
        Serializable
{

    private Set L3L4ClassificationPolicyrules;

    // constructors
    public L3L4ClassificationPolicymap()
    {
    }

    public Set getL3L4ClassificationPolicyrules()
    {
        return this.L3L4ClassificationPolicyrules;
    }

    public void setL3L4ClassificationPolicyrules(Set L3L4ClassificationPolicyrules)
    {
        this.L3L4ClassificationPolicyrules = L3L4ClassificationPolicyrules;
    }

}
