/*
 * Adds a load-balance type string and two raw Sets of related objects to the Policymap base. The
 * setters store the given Set reference itself and the getters hand back that same reference, so
 * changes made through a returned Set show up in this object. Nothing here creates an empty Set,
 * so both Sets are null until set.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;
import java.util.Set;

public class L7ServerLoadBalancingPolicymap extends Policymap implements Serializable
{
    /* -----------------------------------------------------------------------
    *  -- Class variables
    *  ----------------------------------------------------------------------- */
    private String Loadbalancetype;
    /**
     * A raw Set with no element type; the element types are not checked when it is stored or read.
     */
    private Set L7ServerLoadBalancingPolicyrules;
    private Set L3L4ClassificationActions;

    /* -----------------------------------------------------------------------
    *  -- Constructors
    *  ----------------------------------------------------------------------- */

    public L7ServerLoadBalancingPolicymap(){}

    /* -----------------------------------------------------------------------
    *  -- Getters & Setters
    *  ----------------------------------------------------------------------- */

    public String getLoadbalancetype() {
        return this.Loadbalancetype;
    }

    public void setLoadbalancetype(String Loadbalancetype) {
        this.Loadbalancetype = Loadbalancetype;
    }

    public Set getL7ServerLoadBalancingPolicyrules() {
        return this.L7ServerLoadBalancingPolicyrules;
    }

    /**
     * Stores the caller's Set without copying it, so later changes to that Set by the caller are
     * seen here.
     */
    public void setL7ServerLoadBalancingPolicyrules(Set L7ServerLoadBalancingPolicyrules) {
        this.L7ServerLoadBalancingPolicyrules = L7ServerLoadBalancingPolicyrules;
    }

    public Set getL3L4ClassificationActions() {
        return this.L3L4ClassificationActions;
    }

    public void setL3L4ClassificationActions(Set L3L4ClassificationActions) {
        this.L3L4ClassificationActions = L3L4ClassificationActions;
    }
}
