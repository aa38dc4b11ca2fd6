/*
 * Forms one node of a singly linked list of rule sets, one node per vendorType, chained through
 * next.
 */
package com.cisco.nm.xms.xdi.ags.cfgEditNegateRule;

public class CfgEditRuleTable {
    public String vendorType;
    public String []rule;
    public CfgEditRuleTable next = null;
    public String []multiLineRule;
    public String configUploadMode;
}
