package com.cisco.nm.dcm.cs.framework.mgmtbase;

import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommandEvent;
import com.cisco.nm.dcm.cs.framework.sys.cfgmgr.CfgMgrException;
import com.cisco.nm.dcm.cs.framework.sys.cfgmgr.events.ConfigEvent;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntries;
import com.cisco.nm.dcm.cs.platform.sys.PathConstants;
import com.cisco.nm.dcm.cs.platform.util.StackTrace;

import java.util.Hashtable;

/**
 * The base class for all management commands.
 * This provides interface for the management daemon to
 * communicate with RMO.
 */
public class MgmtCmdHandlerBase
    implements PathConstants {
    protected RMOBase theRmo = null;

    public static final String STR_FORCE = "force";
    public static final String ATT_NAME = "name";

    protected MgmtCmdHandlerBase(RMOBase rmo) {
        theRmo = rmo;
    }

    //// Management Session Handling ////
    public static final int DEFAULT_TRANSACT_EXPIRE_TIME = 1 * 60 * 1000;
    static int defTransExpireTime =
        Integer.getInteger("dcm.rmo.default-trans-expire-time",
        DEFAULT_TRANSACT_EXPIRE_TIME).intValue();

    Hashtable threadData = new Hashtable();

    /**
     * This function releases the RMO lock. Notice that it should
     * only be called in the context of a management command. It
     * stores the current user's security information so that when
     * acquireRmoLock is called asynchronously later, the same user
     * security information can be used.
     *
     * This function should be used with caution, because it creates
     * critical sections in the management transaction.
     *
     * @return true if the unlock() succeeded, false otherwise
     */
    public boolean releaseRmoLock() {
        threadData.put(Thread.currentThread(), theRmo.getUserSecInfo());
        return theRmo.unlock();
    }

    /**
     * This function acquires the RMO lock. It retrieves the security
     * information stored by releaseRmoLock().
     *
     * Notice that the releaseRmoLock and the acquireRmoLock should
     * be called in the same thread.
     *
     * @return true if the lock() succeeded, false otherwise
     */
    public boolean acquireRmoLock() {
        SecInfo theUserSecInfo = (SecInfo) threadData.remove(Thread.
            currentThread());
        if (theUserSecInfo == null) {
            warning("Calling acquireRmoLock without saved user SecInfo.");
            return false;
        }

        boolean status = theRmo.lock(theUserSecInfo);

        if (status == false) {
            threadData.put(Thread.currentThread(), theUserSecInfo);
        } else {
            theRmo.setUserSecInfo(theUserSecInfo);
        }

        return status;
    }
    //// Forwarding management requests //////////////

    // Forward request to a managed object.
    public MgmtCommandEvent.Response
        forwardMgmtReq(String targetId, MgmtCommandEvent.Request req)
        throws MgmtException {
        if (targetId == null) {
            throw new MgmtException("Missing target Id in forwarding request.");
        }

        SecInfo theUserSecInfo = theRmo.getUserSecInfo();

        // Release the lock before sending external commands.
        if (releaseRmoLock() == false) {
            throw new MgmtException("Error in releasing RMO lock.");
        }

        theRmo.getNodeMode();
        MgmtCommandEvent.Response result = null;

        try {
            if (isDebugEnabled()) {
                debug("forwardMgmtReq: target=" + targetId + ", cmd=" +
                          req.getCommand() + ", arg=" + req.getArg());
            }
            result = theRmo.sendMgmtCommand(targetId, req, theUserSecInfo);
            if (isDebugEnabled()) {
                debug("Returned from forwardMgmtReq: target=" + targetId +
                          ", cmd=" +
                          req.getCommand() + ", arg=" + req.getArg());
            }
        } catch (Exception ex) {
            if (isDebugEnabled()) {
                debug("Failed in forwardMgmtReq: target=" + targetId +
                          ", cmd=" +
                          req.getCommand() + ", arg=" + req.getArg() +
                          ", error=" +
                          StackTrace.asString(ex));
            }

            if (ex instanceof MgmtException) {
                throw (MgmtException) ex;
            } else {
                throw new MgmtException("Error in forwarding request " +
                                        req.getCommand(), ex);
            }
        } finally {
            // Get back the lock to finish the context.
            if (acquireRmoLock() == false) {
                throw new MgmtException("Error in re-acquiring RMO lock.");
            }
        }

        return result;
    }

    /**
     * Start a transaction
     * @param arg String
     * @return transaction id
     * @throws MgmtException.CmdExecException
     */
    protected String onCmdStartTransaction(String arg)
        throws MgmtException.CmdExecException {
        return startTransaction(arg, theRmo.getUserSecInfo());
    }

    /**
     * Commit a (config) transaction.
     * @param arg String
     * @throws MgmtException.CmdExecException
     */
    protected void onCmdCommitTransaction(String arg)
        throws MgmtException.CmdExecException {
        try {
            theRmo.sendConfigEvent(
                new ConfigEvent.Request(theRmo.getId(), 7),
                theRmo.getUserSecInfo());
        } catch (CfgMgrException ex) {
            error("Failed to commit transaction: " +
                  StackTrace.asString(ex));
            throw new MgmtException.CmdExecException(ex.getMessage());
        }

        return;
    }

    /**
     * Flush changes in the transaction to the DAO's
     * @throws MgmtException.CmdExecException
     */
    protected void flushTransaction()
        throws MgmtException.CmdExecException {
        try {
            theRmo.sendConfigEvent(
                new ConfigEvent.Request(theRmo.getId(),
                                        10),
                theRmo.getUserSecInfo());
        } catch (CfgMgrException ex) {
            error("Failed to flush transaction: " +
                  StackTrace.asString(ex));
            throw new MgmtException.CmdExecException(ex.getMessage());
        }
    }

    /**
     * Undo changes up transaction
     */
    protected void undoUpdateConfig() {
        try {
            theRmo.sendConfigEvent(
                new ConfigEvent.Request(theRmo.getId(),
                                        13),
                theRmo.getUserSecInfo());
        } catch (CfgMgrException ex) {
            warning("Failed to undo config update: " +
                  StackTrace.asString(ex));
        }
    }

    protected void onCmdAbortTransaction(String arg) {
        try {
            theRmo.sendConfigEvent(
                new ConfigEvent.Request(theRmo.getId(), 8),
                theRmo.getUserSecInfo());
        } catch (Exception ex) {
            error("Failed to flush transaction: " +
                  StackTrace.asString(ex));
        }
    }

    protected void abortConfig() {
        try {
            theRmo.sendConfigEvent(
                new ConfigEvent.Request(theRmo.getId(), 9),
                theRmo.getUserSecInfo());
        } catch (Exception ex) {
            error("Failed to flush transaction: " +
                  StackTrace.asString(ex));
        }
    }

    /**
     * Update the transaction with the newly deployed config to reflect
     * the changes to the new config.
     * @param changedConfig ConfigEntries
     * @throws CfgMgrException
     */
    protected void updateConfig(ConfigEntries changedConfig)
        throws CfgMgrException {
        theRmo.updateConfig(changedConfig,
                               theRmo.getMgmtData().getCurrentDataSet(),
                               theRmo.getMgmtData().getNewDataSet());
    }

    private String startTransaction(String arg, SecInfo userSecInfo)
        throws MgmtException.CmdExecException {
        ConfigEvent.Request req = new ConfigEvent.Request(theRmo.getId(), 6);
        ConfigEvent.Response resp = null;

        setTransactScope(arg, req);
        try {
            resp = theRmo.sendConfigEvent(req, userSecInfo);
        } catch (CfgMgrException ex) {
            info("Failed to start config transaction: " + ex);
            throw new MgmtException.CmdExecException(ex.getMessage());
        }

        return resp.getTransactionId();
    }

    protected void setTransactScope(String arg, ConfigEvent.Request req) {
        if (arg != null && arg.startsWith("config")) {
            // Config transactions never expire.
            req.setDescription("config" + " " + theRmo.getId());
            req.setExpireTime(-1);
        } else {
            req.setDescription(arg);
            req.setExpireTime(getDefTransExpireTime(arg));
        }
    }

    protected int getDefTransExpireTime(String desc) {
        return defTransExpireTime;
    }

    //// Logging services /////
    public void error(String msg) {
        theRmo.error(msg);
    }

    public void warning(String msg) {
        theRmo.warning(msg);
    }

    public void info(String msg) {
        theRmo.info(msg);
    }

    public void verbose(String msg) {
        theRmo.verbose(msg);
    }

    public void debug(String msg) {
        theRmo.debug(msg);
    }

    public boolean isVerboseEnabled() {
        return theRmo.isVerboseEnabled();
    }

    public boolean isDebugEnabled() {
        return theRmo.isDebugEnabled();
    }
}
