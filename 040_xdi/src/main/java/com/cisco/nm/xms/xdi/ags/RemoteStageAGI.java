package com.cisco.nm.xms.xdi.ags;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.remotestage.RemoteStageAG;

/**
 * Base class for RemoteStage Aspect Group Interpreters.
 * Derived classes should override the g$eval(RemoteStageAG) method.
 **/
public abstract class RemoteStageAGI extends AGI
{
/**
 * Forwards only the device's remotestage group; a null field arrives as null in subclasses.
 */
public void g$eval(DevRepr d) throws Exception
    {
        g$eval(d.remotestage);
    }
    public abstract void g$eval(RemoteStageAG remotestage) throws Exception;
}
