package com.cisco.nm.xms.xdi.ags;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.config.ConfigAG;

/** 
 * @see ConfigAG
 */
public abstract class ConfigAGI extends AGI
{
    /** delegates to {@link #g$eval(ConfigAG)} */
    public void g$eval(DevRepr devState) throws Exception
    {
        // Passes devState.config on, so the subclass writes only into that AG.
        g$eval(devState.config);
    }

    /** implement to assign to DevState */
    abstract public void g$eval(ConfigAG ag) throws Exception;
}
