package com.cisco.nm.xms.xdi.ags;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.bridge.BridgeAG;

/** 
 * @see BridgeAG
 */
public abstract class BridgeAGI extends AGI
{
    /** delegates to {@link #g$eval(BridgeAG)} */
    public void g$eval(DevRepr devState) throws Exception
    {
        // Hands the subclass only the bridge part of devState.
        g$eval(devState.bridge);
    }

    /** implement to assign to DevState */
    abstract public void g$eval(BridgeAG ag) throws Exception;
}
