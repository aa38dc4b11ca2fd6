package com.cisco.nm.xms.xdi.ags;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.portInterface.PortInterfaceAG;

/**
 * Base class for PortInterface Aspect Group Interpreters.
 * Derived classes should override the g$eval(PortInterfaceAG) method.
 **/
public abstract class PortInterfaceAGI extends AGI {
    /**
     * Passes the portInterface field, possibly null, to the subclass's abstract overload for
     * evaluation.
     */
    public void g$eval(DevRepr d) throws Exception {
        g$eval(d.portInterface);
    }
    public abstract void g$eval(PortInterfaceAG portInterface) throws Exception;
}
