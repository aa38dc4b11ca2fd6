package com.cisco.nm.xms.xdi.ags;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.callhome.CallHomeAG;

/** 
 * @see CallHomeAG
 */
public abstract class CallHomeAGI extends AGI
{
    /** delegates to {@link #g$eval(CallHomeAG)} */
    public void g$eval(DevRepr devState) throws Exception
    {
        // Passes devState.callhome on; a null devState throws NullPointerException.
        g$eval(devState.callhome);
    }

    /** implement to assign to DevState */
    abstract public void g$eval(CallHomeAG ag) throws Exception;
}
