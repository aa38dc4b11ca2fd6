package com.cisco.nm.xms.xdi.ags;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.extender.ExtenderAG;

/** 
 * @see ExtenderAG
 */
public abstract class ExtenderAGI extends AGI
{
    /** delegates to {@link #g$eval(ExtenderAG)} */
    public void g$eval(DevRepr devState) throws Exception
    {
        // Hands only the extender part of devState to the subclass.
        g$eval(devState.extender);
    }

    /** implement to assign to DevState */
    abstract public void g$eval(ExtenderAG ag) throws Exception;
}
