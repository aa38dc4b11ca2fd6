/*
 * Holds virtual-context exception types as nested classes; the outer class has no state and its
 * main method is empty.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext;

import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtException;

/**
 * Holder for VC exception types
 */
public class VCException {

    public static class PlatformIncompatibleException extends MgmtException {

        public PlatformIncompatibleException(String message) {
            super(message);
        }
    }

    public static void main(String args[]) {

    }
}
