package com.cisco.nm.xms.xdi.ags;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.distribution.DistributionAG;

/** 
 * @see DistributionAG
 */
public abstract class DistributionAGI extends AGI
{
    /** delegates to {@link #g$eval(DistributionAG)} */
    public void g$eval(DevRepr devState) throws Exception
    {
        // Passes devState.distribution as stored to the subclass's typed overload.
        g$eval(devState.distribution);
    }

    /** implement to assign to DevState */
    abstract public void g$eval(DistributionAG ag) throws Exception;
}
