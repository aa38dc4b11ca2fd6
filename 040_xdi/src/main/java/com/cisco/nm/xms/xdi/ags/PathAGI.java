package com.cisco.nm.xms.xdi.ags;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.path.PathAG;

/**
 * Base class for Path Aspect Group Interpreters.
 * Derived classes should override the g$eval(PathAG) method.
 **/
public abstract class PathAGI extends AGI {
    /**
     * Only the path group is passed on, so subclasses never see the rest of the device.
     */
    public void g$eval(DevRepr d) throws Exception {
        g$eval(d.path);
    }
    public abstract void g$eval(PathAG path) throws Exception;
}
