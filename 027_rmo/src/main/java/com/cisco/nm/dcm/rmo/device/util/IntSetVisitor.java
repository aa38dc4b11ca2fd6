package com.cisco.nm.dcm.rmo.device.util;

/**
 * Int set visitor.
 */
public interface IntSetVisitor {

    /**
     * Called once per member in ascending order; an exception stops the walk.
     */
    void visit(int v) throws Exception;
    
}
