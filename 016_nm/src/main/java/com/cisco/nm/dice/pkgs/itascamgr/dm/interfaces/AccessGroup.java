/*
 * Pairs an access-list name with a rule direction, and can describe, compare and log that pair.
 * Both equals and eqaulsByIdentifier compare the name and the direction.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

import com.cisco.nm.dice.pkgs.features.model.DataModelIntf;
import com.cisco.nm.dice.pkgs.features.model.ModelUtil;
import com.cisco.nm.util.Log;

import java.io.Serializable;

public class AccessGroup implements Serializable, DataModelIntf {
	public String _name;
	public AccessRuleDirection _ruleDirection;

	public AccessGroup() {
	}

	public AccessGroup(String name, AccessRuleDirection direction) {
		_name = name;
		_ruleDirection = direction;
	}
	public String getInstanceTypeName() {
		// For name acl1 and INPUT this gives AccessGroup::acl1input, because the direction text is
		// appended with no separator; StringBuffer writes a null part as the text null.
		return new StringBuffer().append("AccessGroup::").append(_name).append(getDirection(_ruleDirection)).toString();
	}

	public boolean eqaulsByIdentifier(Object obj) {
		return equals(obj);
	}

	public boolean equals(Object obj) {
		if (obj == null) return false;

		if (!(obj instanceof AccessGroup)) return false;
		if (this == obj) return true;

		AccessGroup sp = (AccessGroup)obj;
		if (!ModelUtil.objectEqual(_name, sp._name)) return false;
		return ModelUtil.objectEqual(_ruleDirection, sp._ruleDirection);
	}

	public static String getDirection(AccessRuleDirection d) {
		// Maps the three predefined directions to lowercase words; null, or any direction added
		// later through extendWith, gives null.
		if (d == null)
			return null;
		else if (d.equals(AccessRuleDirection.INPUT))
			return "input";
		else if (d.equals(AccessRuleDirection.INOUT))
			return "in-out";
		else if (d.equals(AccessRuleDirection.OUTPUT))
			return "output";
		else
			return null;
	}

	public String toString() {
		StringBuffer buf = new StringBuffer("AccessGroup:");
		if (_name!= null)
			buf.append(new StringBuffer().append("\n_name:").append(_name).toString());
		if(_ruleDirection != null)
			buf.append(new StringBuffer().append("\tRuleDirection:").append(_ruleDirection).toString());

		return new String(buf);
	}

	public void print() {
		Log.println("*********************************");
		Log.println(new StringBuffer().append("Name: ").append(_name).toString());
		Log.println(new StringBuffer().append("ACL Direction: ").append(_ruleDirection).toString());
		Log.println("*********************************");
	}
}
