/*
 * Extends Classmap with a load-balance type and six raw Sets that list the objects pointing back
 * at this class map. The Sets come in pairs whose names match the two class map slots,
 * L7classmapid and L7classmapid2, that rules such as L7HttpOptimizationPolicyrule use. The pairs
 * cover match conditions, HTTP optimization rules and server load balancing rules.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;

public class L7ServerLoadBalancingClassmap extends Classmap
                                 implements Serializable {
    	/**
    	 * Free-form string; no value is checked here.
    	 */
    	private String Loadbalancetype;

    	public String getLoadbalancetype() {
        	return this.Loadbalancetype;
    	}
    	public void setLoadbalancetype(String Loadbalancetype) {
        	this.Loadbalancetype = Loadbalancetype;
    	}

    	
    	/**
    	 * Each setter stores the caller's Set reference unchanged, and each getter hands back that
    	 * same object, so edits made through either end are visible to the other. Assigning a
    	 * class map on a rule only sets the rule's field; nothing in these classes adds the rule
    	 * to any of these Sets.
    	 */
    	private java.util.Set L7ServerLoadBalancingMatchconditionsByL7slbclassmapid;
	    public java.util.Set getL7ServerLoadBalancingMatchconditionsByL7slbclassmapid() {
        	return this.L7ServerLoadBalancingMatchconditionsByL7slbclassmapid;
    	}
    	public void setL7ServerLoadBalancingMatchconditionsByL7slbclassmapid(java.util.Set L7ServerLoadBalancingMatchconditionsByL7slbclassmapid) {
        	this.L7ServerLoadBalancingMatchconditionsByL7slbclassmapid = L7ServerLoadBalancingMatchconditionsByL7slbclassmapid;
    	}

    	
    	private java.util.Set L7ServerLoadBalancingMatchconditionsByL7slbclassmapid2;
	    public java.util.Set getL7ServerLoadBalancingMatchconditionsByL7slbclassmapid2() {
        	return this.L7ServerLoadBalancingMatchconditionsByL7slbclassmapid2;
    	}
    	public void setL7ServerLoadBalancingMatchconditionsByL7slbclassmapid2(java.util.Set L7ServerLoadBalancingMatchconditionsByL7slbclassmapid2) {
        	this.L7ServerLoadBalancingMatchconditionsByL7slbclassmapid2 = L7ServerLoadBalancingMatchconditionsByL7slbclassmapid2;
    	}

    	private java.util.Set L7HttpOptimizationPolicyrulesByL7classmapid;
	    public java.util.Set getL7HttpOptimizationPolicyrulesByL7classmapid() {
        	return this.L7HttpOptimizationPolicyrulesByL7classmapid;
    	}
    	public void setL7HttpOptimizationPolicyrulesByL7classmapid(java.util.Set L7HttpOptimizationPolicyrulesByL7classmapid) {
        	this.L7HttpOptimizationPolicyrulesByL7classmapid = L7HttpOptimizationPolicyrulesByL7classmapid;
    	}

    	/**
    	 * Kept apart from the first-slot Set so a caller can tell which slot of a rule refers to
    	 * this class map.
    	 */
    	private java.util.Set L7HttpOptimizationPolicyrulesByL7classmapid2;
	    public java.util.Set getL7HttpOptimizationPolicyrulesByL7classmapid2() {
        	return this.L7HttpOptimizationPolicyrulesByL7classmapid2;
    	}
    	public void setL7HttpOptimizationPolicyrulesByL7classmapid2(java.util.Set L7HttpOptimizationPolicyrulesByL7classmapid2) {
        	this.L7HttpOptimizationPolicyrulesByL7classmapid2 = L7HttpOptimizationPolicyrulesByL7classmapid2;
    	}

    	private java.util.Set L7ServerLoadBalancingPolicyrulesByL7classmapid;
	    public java.util.Set getL7ServerLoadBalancingPolicyrulesByL7classmapid() {
        	return this.L7ServerLoadBalancingPolicyrulesByL7classmapid;
    	}
    	public void setL7ServerLoadBalancingPolicyrulesByL7classmapid(java.util.Set L7ServerLoadBalancingPolicyrulesByL7classmapid) {
        	this.L7ServerLoadBalancingPolicyrulesByL7classmapid = L7ServerLoadBalancingPolicyrulesByL7classmapid;
    	}

    	private java.util.Set L7ServerLoadBalancingPolicyrulesByL7classmapid2;
	    public java.util.Set getL7ServerLoadBalancingPolicyrulesByL7classmapid2() {
        	return this.L7ServerLoadBalancingPolicyrulesByL7classmapid2;
    	}
    	public void setL7ServerLoadBalancingPolicyrulesByL7classmapid2(java.util.Set L7ServerLoadBalancingPolicyrulesByL7classmapid2) {
        	this.L7ServerLoadBalancingPolicyrulesByL7classmapid2 = L7ServerLoadBalancingPolicyrulesByL7classmapid2;
   	}

}
