package com.cisco.nm.xms.xdi.ags;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.cfgEditDiff.CfgEditDiffAG;

/** 
 * @see CfgEditDiffAG
 */
public abstract class CfgEditDiffAGI extends AGI
{
    /** delegates to {@link #g$eval(CfgEditDiffAG)} */
    public void g$eval(DevRepr devState) throws Exception
    {
        // Narrows to cfgEditDiff; a null devState throws NullPointerException here.
        g$eval(devState.cfgEditDiff);
    }

    /** implement to assign to DevState */
    abstract public void g$eval(CfgEditDiffAG ag) throws Exception;
}
