package com.cisco.nm.xms.xdi.ags;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.cluster.ClusterAG;

/** 
 * @see ClusterAG
 */
public abstract class ClusterAGI extends AGI
{
    /** delegates to {@link #g$eval(ClusterAG)} */
    public void g$eval(DevRepr devState) throws Exception
    {
        // Narrows to cluster; a null devState throws NullPointerException before the subclass
        // runs.
        g$eval(devState.cluster);
    }

    /** implement to assign to DevState */
    abstract public void g$eval(ClusterAG ag) throws Exception;
}
