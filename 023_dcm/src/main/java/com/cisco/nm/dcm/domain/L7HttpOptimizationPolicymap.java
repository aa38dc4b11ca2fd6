/*
 * Extends Policymap with two raw sets, L7 HTTP optimization policy rules and L3L4 classification
 * actions, and each getter returns the same set its setter received.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;
import java.util.Set;

public class L7HttpOptimizationPolicymap extends Policymap implements
		Serializable {

	// Fields

	private Set L7HttpOptimizationPolicyrules;

	/**
	 * A raw Set, so the compiler does not check the element type.
	 */
	private Set L3L4ClassificationActions;

	public Set getL7HttpOptimizationPolicyrules() {
		return this.L7HttpOptimizationPolicyrules;
	}

	public void setL7HttpOptimizationPolicyrules(Set L7HttpOptimizationPolicyrules) {
		this.L7HttpOptimizationPolicyrules = L7HttpOptimizationPolicyrules;
	}

	public Set getL3L4ClassificationActions() {
		return this.L3L4ClassificationActions;
	}

	public void setL3L4ClassificationActions(Set L3L4ClassificationActions) {
		this.L3L4ClassificationActions = L3L4ClassificationActions;
	}

}
