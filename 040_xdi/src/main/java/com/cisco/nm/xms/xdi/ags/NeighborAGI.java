package com.cisco.nm.xms.xdi.ags;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.neighbor.NeighborAG;

/**
 * Base class for Neighbor Aspect Group Interpreters.
 * Derived classes should override the g$eval(NeighborAG) method.
 **/
public abstract class NeighborAGI extends AGI {
    /**
     * Narrows the device to its neighbor group; a null field is passed on unchanged.
     */
    public void g$eval(DevRepr d) throws Exception {
        g$eval(d.neighbor);
    }
    public abstract void g$eval(NeighborAG neighbor) throws Exception;
}
