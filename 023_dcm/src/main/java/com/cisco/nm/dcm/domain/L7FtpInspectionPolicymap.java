/*
 * A Policymap subtype that adds two set-valued properties: its policy rules and its L3L4
 * classification actions. Each has a getter and setter pair that stores and returns the very Set
 * object it is given, with no copying or null check.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;
import java.util.Set;

public class L7FtpInspectionPolicymap extends Policymap implements
		Serializable {

	private Set L7FtpInspectionPolicyrules;

	private Set L3L4ClassificationActions;

	public L7FtpInspectionPolicymap() {
	}

	public Set getL7FtpInspectionPolicyrules() {
		return this.L7FtpInspectionPolicyrules;
	}

	public void setL7FtpInspectionPolicyrules(Set L7FtpInspectionPolicyrules) {
		this.L7FtpInspectionPolicyrules = L7FtpInspectionPolicyrules;
	}

	public Set getL3L4ClassificationActions() {
		return this.L3L4ClassificationActions;
	}

	public void setL3L4ClassificationActions(Set L3L4ClassificationActions) {
		this.L3L4ClassificationActions = L3L4ClassificationActions;
	}
}
