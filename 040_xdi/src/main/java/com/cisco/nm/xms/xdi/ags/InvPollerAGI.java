package com.cisco.nm.xms.xdi.ags;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.invpoller.InvPollerAG;

/** 
 * @see InvPollerAG
 */
public abstract class InvPollerAGI extends AGI
{
    /** delegates to {@link #g$eval(InvPollerAG)} */
    public void g$eval(DevRepr devState) throws Exception
    {
        // Narrows to invpoller, so the subclass writes only into that AG.
        g$eval(devState.invpoller);
    }

    /** implement to assign to DevState */
    abstract public void g$eval(InvPollerAG ag) throws Exception;
}
