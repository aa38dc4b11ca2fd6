package com.cisco.nm.xms.xdi.ags;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.cda.CdaAG;

/** 
 * @see CdaAG
 */
public abstract class CdaAGI extends AGI
{
    /** delegates to {@link #g$eval(CdaAG)} */
    public void g$eval(DevRepr devState) throws Exception
    {
        // Hands the subclass only the cda field of devState.
        g$eval(devState.cda);
    }

    /** implement to assign to DevState */
    abstract public void g$eval(CdaAG ag) throws Exception;
}
