package com.cisco.nm.xms.xdi.ags;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.arpcache.ArpCacheAG;

/** 
 * @see ArpCacheAG
 */
public abstract class ArpCacheAGI extends AGI
{
    /** delegates to {@link #g$eval(ArpCacheAG)} */
    public void g$eval(DevRepr devState) throws Exception
    {
        // Narrows to the arpcache field; a null devState throws NullPointerException.
        g$eval(devState.arpcache);
    }

    /** implement to assign to DevState */
    abstract public void g$eval(ArpCacheAG ag) throws Exception;
}
