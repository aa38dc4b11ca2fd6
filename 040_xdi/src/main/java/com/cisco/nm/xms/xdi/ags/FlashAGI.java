package com.cisco.nm.xms.xdi.ags;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.flash.FlashAG;

/** 
 * @see FlashAG
 */
public abstract class FlashAGI extends AGI
{
    /** delegates to {@link #g$eval(FlashAG)} */
    public void g$eval(DevRepr devState) throws Exception
    {
        // Narrows to flash; the subclass never sees the rest of devState.
        g$eval(devState.flash);
    }

    /** implement to assign to DevState */
    abstract public void g$eval(FlashAG ag) throws Exception;
}
