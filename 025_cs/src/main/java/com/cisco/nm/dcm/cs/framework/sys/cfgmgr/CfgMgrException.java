/*
 * Defines the config manager's exception hierarchy. CfgMgrException wraps failures with an
 * optional cause, CfgMgrLockError reports lock conflicts, and TransactException and its subtype
 * TransactScopeError cover transaction faults, so callers can catch at whatever level they need.
 */
package com.cisco.nm.dcm.cs.framework.sys.cfgmgr;

import com.cisco.nm.dcm.cs.framework.base.ModelException;

/**
 * Exceptions in config manager
 */
public class CfgMgrException extends ModelException {

    public CfgMgrException(String msg) {
        super(msg);
    }

    public CfgMgrException(String msg, Throwable ex) {
        super(msg, ex);
    }


    public static class CfgMgrLockError extends CfgMgrException {
        public CfgMgrLockError(String msg) {
            super(msg);
        }
    }

    public static class TransactException extends CfgMgrException {
        public TransactException(String msg) {
            super(msg);
        }
    }


    public static class TransactScopeError extends TransactException {
        public TransactScopeError(String msg) {
            super(msg);
        }
    }

}   // end of class CfgMgrException
