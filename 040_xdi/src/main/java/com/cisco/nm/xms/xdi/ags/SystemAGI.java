package com.cisco.nm.xms.xdi.ags;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.system.SystemAG;

/**
 * Base class for System Aspect Group Interpreters.
 * Derived classes should override the g$eval(SystemAG) method.
 **/
public abstract class SystemAGI extends AGI
{
    /**
     * Only the system group reaches the subclass; a null field stays null.
     */
    public void g$eval(DevRepr d) throws Exception
    {
        g$eval(d.system);
    }
    public abstract void g$eval(SystemAG system) throws Exception;
}
