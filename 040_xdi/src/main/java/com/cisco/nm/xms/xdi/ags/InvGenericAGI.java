package com.cisco.nm.xms.xdi.ags;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.invgeneric.InvGenericAG;

/** 
 * @see InvGenericAG
 */
public abstract class InvGenericAGI extends AGI
{
    /** delegates to {@link #g$eval(InvGenericAG)} */
    public void g$eval(DevRepr devState) throws Exception
    {
        // Hands the invgeneric field to the subclass; a null devState throws NullPointerException.
        g$eval(devState.invgeneric);
    }

    /** implement to assign to DevState */
    abstract public void g$eval(InvGenericAG ag) throws Exception;
}
