package com.cisco.nm.xms.xdi.ags;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.memory.MemoryAG;

/**
 * Base class for Memory Aspect Group Interpreters.
 * Derived classes should override the g$eval(MemoryAG) method.
 **/
public abstract class MemoryAGI extends AGI {
    /**
     * Hands on only the device's memory group; a null group reaches the subclass as null.
     */
    public void g$eval(DevRepr d) throws Exception {
        g$eval(d.memory);
    }
    public abstract void g$eval(MemoryAG memory) throws Exception;
}
