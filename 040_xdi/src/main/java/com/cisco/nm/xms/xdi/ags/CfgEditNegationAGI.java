package com.cisco.nm.xms.xdi.ags;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.cfgEditNegation.CfgEditNegationAG;

/** 
 * @see CfgEditNegationAG
 */
public abstract class CfgEditNegationAGI extends AGI
{
    /** delegates to {@link #g$eval(CfgEditNegationAG)} */
    public void g$eval(DevRepr devState) throws Exception
    {
        // Hands only the cfgEditNegation field to the typed overload below.
        g$eval(devState.cfgEditNegation);
    }

    /** implement to assign to DevState */
    abstract public void g$eval(CfgEditNegationAG ag) throws Exception;
}
