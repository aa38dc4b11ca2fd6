/*
 * Holds the head of the CfgEditRuleTable list that RuleLoader fills, and stores itself in the
 * DevRepr's cfgEditNegateRule field.
 */
package com.cisco.nm.xms.xdi.ags.cfgEditNegateRule;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.AG;

public class CfgEditNegateRuleAG extends AG
{

    public CfgEditRuleTable negateRules;

    public CfgEditNegateRuleAG() {
    }

    public void g$assignToDevRepr(DevRepr devRepr) {
        devRepr.cfgEditNegateRule = this;
    }

}
