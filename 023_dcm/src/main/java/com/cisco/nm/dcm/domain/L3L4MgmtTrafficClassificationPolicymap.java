/*
 * Policymap subtype for management traffic that adds one untyped Set of policy rules. The setter
 * keeps the caller's Set reference and the getter returns it; the field stays null until set.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;
import java.util.Set;

public class L3L4MgmtTrafficClassificationPolicymap extends Policymap
    implements Serializable
{

    private Set L3L4MgmtTrafficClassificationPolicyrules;

    // constructors
    public L3L4MgmtTrafficClassificationPolicymap()
    {
    }

    public Set getL3L4MgmtTrafficClassificationPolicyrules()
    {
        return this.L3L4MgmtTrafficClassificationPolicyrules;
    }

    public void setL3L4MgmtTrafficClassificationPolicyrules(
            Set L3L4MgmtTrafficClassificationPolicyrules)
    {
        this.L3L4MgmtTrafficClassificationPolicyrules = L3L4MgmtTrafficClassificationPolicyrules;
    }

}
