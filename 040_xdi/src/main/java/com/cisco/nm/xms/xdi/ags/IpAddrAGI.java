package com.cisco.nm.xms.xdi.ags;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.ipAddr.IpAddrAG;

/** 
 * @see IpAddrAG
 */
public abstract class IpAddrAGI extends AGI
{
    /** delegates to {@link #g$eval(IpAddrAG)} */
    public void g$eval(DevRepr devState) throws Exception
    {
        // Hands only the ipAddr field to the subclass, with no null check here.
        g$eval(devState.ipAddr);
    }

    /** implement to assign to DevState */
    abstract public void g$eval(IpAddrAG ag) throws Exception;
}
