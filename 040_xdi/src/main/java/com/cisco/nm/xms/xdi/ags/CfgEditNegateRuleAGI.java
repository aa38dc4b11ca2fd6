package com.cisco.nm.xms.xdi.ags;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.cfgEditNegateRule.CfgEditNegateRuleAG;

/** 
 * @see CfgEditNegateRuleAG
 */
public abstract class CfgEditNegateRuleAGI extends AGI
{
    /** delegates to {@link #g$eval(CfgEditNegateRuleAG)} */
    public void g$eval(DevRepr devState) throws Exception
    {
        // Passes devState.cfgEditNegateRule as stored, with no check that it is set.
        g$eval(devState.cfgEditNegateRule);
    }

    /** implement to assign to DevState */
    abstract public void g$eval(CfgEditNegateRuleAG ag) throws Exception;
}
