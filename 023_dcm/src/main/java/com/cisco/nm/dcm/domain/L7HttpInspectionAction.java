/*
 * A rule action that records an action type, a log flag and the HTTP inspection policy rule it
 * belongs to. Its natural key is derived from the action type alone.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;
import java.util.Vector;

public class L7HttpInspectionAction extends Action implements PojoIf,
		Serializable {

	private String Actiontype;

	private Boolean Logaction;

	private L7HttpInspectionPolicyrule L7httpinsppolicyruleid;

	public L7HttpInspectionAction() {
	}

	/**
	 * Wraps the action type in a one-element array and hashes it. Two actions whose type is, say,
	 * "reset" therefore get the same "httpinsaction-" key whatever their log flag or rule. A null
	 * type is still added as the single element.
	 */
	@Override
	public String getNaturalKey() {
		String actionType = getActiontype();
		Vector vec = new Vector();
		vec.add(actionType);
		return "httpinsaction-" + PojoUtil
				.generateHashCode(vec.toArray());
	}

	public void setRuleid(PojoIf rule) {
		super.setPolicyruleid((Policyrule) rule);
		this.setL7httpinsppolicyruleid((L7HttpInspectionPolicyrule) rule);
	}

	public String getActiontype() {
		return this.Actiontype;
	}

	public void setActiontype(String Actiontype) {
		this.Actiontype = Actiontype;
	}

	public Boolean isLogaction() {
		return this.Logaction;
	}

	/**
	 * Parses the text with PojoUtil.strToBoolean and stores the result through the Boolean
	 * overload. A bare null literal passed to setLogaction does not compile, because both
	 * overloads accept it.
	 */
	public void setLogaction(String Logaction) {
		this.setLogaction(PojoUtil.strToBoolean(Logaction));
	}

	public void setLogaction(Boolean Logaction) {
		this.Logaction = Logaction;
	}

	public L7HttpInspectionPolicyrule getL7httpinsppolicyruleid() {
		return this.L7httpinsppolicyruleid;
	}

	public void setL7httpinsppolicyruleid(
			L7HttpInspectionPolicyrule L7httpinsppolicyruleid) {
		this.L7httpinsppolicyruleid = L7httpinsppolicyruleid;
	}
}
