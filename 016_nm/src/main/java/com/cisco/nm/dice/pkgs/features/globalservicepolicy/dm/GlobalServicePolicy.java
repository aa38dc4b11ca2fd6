/*
 * Service policy with a name and a direction. Only the name takes part in equals and hashCode, so
 * two entries that differ only in direction are equal. getDirection converts a direction into the
 * CLI text that GlobalServicePolicyModel writes and parses.
 */
package com.cisco.nm.dice.pkgs.features.globalservicepolicy.dm;

import com.cisco.nm.util.Log;

import java.io.Serializable;
import java.util.Objects;

/*
 * Attributes in a Service policy, which determine its uniqueness among other policies.
 */
public class GlobalServicePolicy implements Serializable
{

	public String _name;
	public AccessRuleDirection    _ruleDirection;
	public GlobalServicePolicy() { }
	public String toString()
	{
		StringBuffer buf = new StringBuffer("\nGlobalServicePolicy:");
		buf.append("name:" + _name);
		buf.append("\tRuleDirection:" + getDirection(_ruleDirection));
		return new String(buf);
	}
	public GlobalServicePolicy(String name, AccessRuleDirection ruleDirection)
	{
		_name = name;
		_ruleDirection = ruleDirection;
	}

	/**
	 * Returns input, in-out or output for the three constants, and null for null or for any
	 * direction added through extendWith.
	 */
	public static String getDirection(AccessRuleDirection d)
	{
		if (d == null)
			return null;
		if (d.equals(AccessRuleDirection.INPUT))
			return "input";
		else if (d.equals(AccessRuleDirection.INOUT))
			return "in-out";
		else if (d.equals(AccessRuleDirection.OUTPUT))
			return "output";
		return null;
	}

	/**
	 * Uses Objects.equals, so two policies with null names are equal; hashCode agrees because it
	 * hashes the same field.
	 */
	public boolean equals(Object obj)
	{
		if (obj == null) return false;
		if (!(obj instanceof GlobalServicePolicy)) return false;
		if (this == obj) return true;
		GlobalServicePolicy sp = (GlobalServicePolicy)obj;
		// only the name determines uniqueness
		if (!Objects.equals(_name, sp._name))
			return false;
		return true;
	}

	public int hashCode()
	{
		return Objects.hashCode(_name);
	}
	
	/**
	 * Prints the direction through its toString, not the CLI text from getDirection.
	 */
	public void print()
	{
		Log.println("*********************************");
		Log.println("Name: " + _name);
		Log.println("Service Policy Type(Direction): " + _ruleDirection);
		Log.println("*********************************");
	}

}
