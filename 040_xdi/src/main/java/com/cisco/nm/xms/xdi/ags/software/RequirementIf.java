/*
 * Declares one check that compares a requirement against a string and yields a CheckResult.
 */
package com.cisco.nm.xms.xdi.ags.software;

public interface RequirementIf {

	public CheckResult compareTo(String toCompare) throws Exception;

}
