/*
 * Represents one L7 HTTP optimization action: an action type plus links to its policy rule, an
 * action list and a parameter map. getNaturalKey derives an identifier from the action type alone.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;
import java.util.Vector;

public class L7HttpOptimizationAction extends Action implements PojoIf,
		Serializable {

	// Fields
	private String Actiontype;

	private L7HttpOptimizationPolicyrule L7optimizationpolicyruleid;

	private Actionlist Actionlistid;

	private Parametermap Par;

	/**
	 * Wraps the action type in a one-element array and returns "httpinsaction-" followed by
	 * PojoUtil.generateHashCode of that array. The rule, action list and parameter map play no
	 * part, so two actions with the same type get the same key.
	 */
	public String getNaturalKey() {
		String actionType = getActiontype();
		Vector vec = new Vector();
		vec.add(actionType);
		return "httpinsaction" + "-"
				+ PojoUtil.generateHashCode(vec.toArray());
	}

	/**
	 * The superclass rule is set before the second cast. A Policyrule of another subclass is
	 * stored in the superclass and then throws ClassCastException at the second cast.
	 */
	public void setRuleid(PojoIf rule) {
		super.setPolicyruleid((Policyrule) rule);
		setL7optimizationpolicyruleid((L7HttpOptimizationPolicyrule) rule);
	}

	public String getActiontype() {
		return this.Actiontype;
	}

	public void setActiontype(String Actiontype) {
		this.Actiontype = Actiontype;
	}

	public L7HttpOptimizationPolicyrule getL7optimizationpolicyruleid() {
		return this.L7optimizationpolicyruleid;
	}

	public void setL7optimizationpolicyruleid(
			L7HttpOptimizationPolicyrule l7optimizationpolicyruleid) {
		this.L7optimizationpolicyruleid = l7optimizationpolicyruleid;
	}

	public Actionlist getActionlistid() {
		return this.Actionlistid;
	}

	public void setActionlistid(Actionlist Actionlistid) {
		this.Actionlistid = Actionlistid;
	}

	public Parametermap getPar() {
		return this.Par;
	}

	public void setPar(Parametermap Par) {
		this.Par = Par;
	}
}
