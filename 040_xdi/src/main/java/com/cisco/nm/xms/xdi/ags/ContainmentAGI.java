package com.cisco.nm.xms.xdi.ags;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.containment.ContainmentAG;

/** 
 * @see ContainmentAG
 */
public abstract class ContainmentAGI extends AGI
{
    /** delegates to {@link #g$eval(ContainmentAG)} */
    public void g$eval(DevRepr devState) throws Exception
    {
        // Hands the containment field to the typed overload, with no null check here.
        g$eval(devState.containment);
    }

    /** implement to assign to DevState */
    abstract public void g$eval(ContainmentAG ag) throws Exception;
}
