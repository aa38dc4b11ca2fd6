/*
 * Abstract step mapping rule tables and command strings to a string array.
 */
package com.cisco.nm.xms.xdi.ags.cfgEditNegation;

import com.cisco.nm.xms.xdi.ags.cfgEditNegateRule.CfgEditRuleTable;

public abstract class CfgEditApplyNegation {
	public abstract String[] applyNegation(CfgEditRuleTable[] rules, String[] cmds);
}
