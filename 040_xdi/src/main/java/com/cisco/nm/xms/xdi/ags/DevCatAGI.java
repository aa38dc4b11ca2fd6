package com.cisco.nm.xms.xdi.ags;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.devcat.DevCatAG;

/** 
 * @see DevCatAG
 */
public abstract class DevCatAGI extends AGI
{
    /** delegates to {@link #g$eval(DevCatAG)} */
    public void g$eval(DevRepr devState) throws Exception
    {
        // Narrows to devcat; a null devState throws NullPointerException.
        g$eval(devState.devcat);
    }

    /** implement to assign to DevState */
    abstract public void g$eval(DevCatAG ag) throws Exception;
}
