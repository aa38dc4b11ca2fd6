/*
 * Extends Policymap with two raw sets, L7 HTTP inspection policy rules and L3L4 classification
 * actions, and each getter returns the same set its setter received.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;
import java.util.Set;

public class L7HttpInspectionPolicymap extends Policymap implements
		Serializable {

	// Fields

	private Set L7HttpInspectionPolicyrules;

	/**
	 * A raw Set, so the compiler does not check the element type.
	 */
	private Set L3L4ClassificationActions;

	public Set getL7HttpInspectionPolicyrules() {
		return this.L7HttpInspectionPolicyrules;
	}

	public void setL7HttpInspectionPolicyrules(Set l7HttpInspectionPolicyrules) {
		this.L7HttpInspectionPolicyrules = l7HttpInspectionPolicyrules;
	}

	public Set getL3L4ClassificationActions() {
		return this.L3L4ClassificationActions;
	}

	public void setL3L4ClassificationActions(Set l3L4ClassificationActions) {
		this.L3L4ClassificationActions = l3L4ClassificationActions;
	}

}
