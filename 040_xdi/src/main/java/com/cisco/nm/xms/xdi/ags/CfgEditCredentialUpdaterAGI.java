package com.cisco.nm.xms.xdi.ags;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.cfgEditCredentialUpdater.CfgEditCredentialUpdaterAG;

/** 
 * @see CfgEditCredentialUpdaterAG
 */
public abstract class CfgEditCredentialUpdaterAGI extends AGI
{
    /** delegates to {@link #g$eval(CfgEditCredentialUpdaterAG)} */
    public void g$eval(DevRepr devState) throws Exception
    {
        // The subclass sees only devState.cfgEditCredentialUpdater, never the whole DevRepr it
        // belongs to.
        g$eval(devState.cfgEditCredentialUpdater);
    }

    /** implement to assign to DevState */
    abstract public void g$eval(CfgEditCredentialUpdaterAG ag) throws Exception;
}
