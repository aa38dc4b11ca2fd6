/*
 * Serves configuration requests for managed nodes through one shared instance. configRequest logs
 * each request and dispatches it by command code: loads run in a throwaway transaction, while
 * saves and removes either join the caller's open transaction or wrap themselves in one of their
 * own. TransactHandler keeps the transaction records and their nesting, and CfgEngine drives the
 * matching persistence transaction on each record. A lock flag holds back new work: locking stops
 * new transactions and waits for open ones to end, and update requests that arrive while locked
 * wait for the flag to clear or fail.
 */
package com.cisco.nm.dcm.cs.framework.sys.cfgmgr;

import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.framework.base.SysNodeBase;
import com.cisco.nm.dcm.cs.framework.persist.rmo.RmoEntryPO;
import com.cisco.nm.dcm.cs.framework.sys.cfgmgr.events.ConfigEvent;
import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.StackTrace;

/**
 * The Config Model maintains all data about the configuration
 * of the managed entities.
 */
public class CfgManager extends SysNodeBase implements ConfigManagerIf {
    /**
     * Set by the constructor itself, so any direct construction also replaces the instance that
     * getCfgManager returns.
     */
    private static CfgManager cfgmgr = null;
    private CfgEngine cfgEngine = null;
    private static boolean cfgmgrInitDone = false;
    private TransactHandler transactHandler = null;

    public CfgManager() {
        super("/dcm/sw/cfgmgr");
        this.cfgmgr = this;
        // The buffer size comes from the system property inkra.cb.cfgmgr.size, falling back to
        // 1000 entries when that property is unset or not an integer.
        this.initCircularBuffer("cfgmgr", Integer.getInteger("inkra.cb.cfgmgr.size", 1000));
        
        this.info("Start to initialize configuration manager");

        // Obtained through the protected createCfgEngine so that a subclass can supply its own
        // engine.
        this.cfgEngine = createCfgEngine();
        this.transactHandler = TransactHandler.instance();

        this.custLog(Level.Info, "DB", (short)100, (String)null);
        cfgmgrInitDone = true;
    }

    /**
     * Synchronized: threads arriving together share the single instance built by the first one.
     */
    public static synchronized ConfigManagerIf getCfgManager() {
        if (CfgManager.cfgmgr == null) {
            new CfgManager();
        }
        return CfgManager.cfgmgr;
    }

    /**
     * Create a cfg engine.
     */
    protected CfgEngine createCfgEngine() {
        return new CfgEngine();
    }

    /**
     * Get config model status
     */
    public DataSet getStatus() { 
        DataSet ds = new DataSet();
        // The lock state is reported as the string true or false under cfgmgr-lock, followed by
        // the handler's transaction listing.
        ds.put("cfgmgr-lock", "" + this.cfgmgrLocked);
        ds.putAll(this.transactHandler.showTransactions());
        return ds;
    }

    /**
     * Load config data for the object in a node.
     */
    public DataSet loadConfiguration(String nodeId, SecInfo secInfo,
            RmoEntryPO entry) throws CfgMgrException {
        try {
            // Wraps the call as command 4, the code processConfigRequest also routes to
            // loadConfigData. A CfgMgrException passes through unchanged, and any other exception
            // is wrapped in one.
            return this.loadConfigData(new ConfigEvent.Request(nodeId,
                        4, entry), secInfo);
        } catch (CfgMgrException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new CfgMgrException("Error in load configuration data.", ex);
        }
    }

    /**
     * Processing a request from cm or switch.
     */
    public ConfigEvent.Response configRequest(ConfigEvent.Request req,
            SecInfo secInfo) throws CfgMgrException, OutOfMemoryError {
        try {
            // OutOfMemoryError is an Error, not an Exception, so it escapes the generic catch and
            // reaches its own handler, which logs it and rethrows it.
            return this.processConfigRequest(req, secInfo);
        } catch (CfgMgrException ex) {
            throw ex;
        } catch (Exception ex) {
            this.logActivity("Failed in db request " +
                    ConfigEvent.getCmdString(req.getCmd()) + " from " +
                    req.getNodeId() + ": " + StackTrace.asString(ex));
            throw new CfgMgrException("Error in processing config request.", ex);
        } catch (OutOfMemoryError ex) {
            this.error("Got OutOfMemoryError in processing " +
                    ConfigEvent.getCmdString(req.getCmd()) +
                    " from " + req.getNodeId());
            this.error(StackTrace.asString(ex));
            throw ex;
        }
    }


    /**
     * Process config request
     */
    private ConfigEvent.Response processConfigRequest(ConfigEvent.Request req,
            SecInfo secInfo) throws CfgMgrException, Exception, OutOfMemoryError
    {

        if (this.isDebugEnabled()) {
            this.debug("received " + req + ", user=" + 
                    ((secInfo == null) ? "null" : secInfo.getSignature()));
        }

        ConfigEvent.Response resp = new ConfigEvent.Response();

        // load config data
        if (req.getCmd() == 4) {
            // Loads bypass handleConfigEvent, so they skip both the activity log and the lock wait
            // and go ahead even while the manager is locked.
            resp.setDs(this.loadConfigData(req, secInfo));
        }
        else {
            try {
                this.logActivity("Received " + req + ", user=" + 
                        ((secInfo == null) ? "null" : secInfo.getSignature()));
                // The response built above is replaced by the one handleConfigEvent returns.
                // Failures are logged and rethrown for configRequest to wrap.
                resp = this.handleConfigEvent(req, secInfo);
                this.logActivity("Return normally");
            }
            catch (Exception ex) {
                this.logActivity("Failed to process request, ex=" + StackTrace.asString(ex));
                throw ex;
            }
        }
        
        return resp;
    }

    /**
     * Lock config model
     */
    public boolean lockCfgManager() throws CfgMgrException {
        return this.handleCfgManagerLock(true);
    }

    /**
     * Unlock config model
     */
    public boolean unlockCfgManager() throws CfgMgrException {
        return this.handleCfgManagerLock(false);
    }

    /** 
     * Check if cfgmgr is locked
     */
    public boolean isCfgManagerLocked() {
        return this.cfgmgrLocked;
    }

    /**
     * Lock the cfgmgr and wait for all outstanding transactions to be
     * completed
     */
    private boolean handleCfgManagerLock(boolean lock) throws CfgMgrException {
        // Set only when a poll finds no open transaction; it decides whether locking may go ahead.
        boolean noTrans = false;
        // One monitor serializes lock and unlock and stays held while polling below.
        synchronized(this.cfgmgrLockedSync) {
            if (lock) {
                // A second lock request is refused rather than treated as a no-op; unlocking has
                // no such check.
                if (this.cfgmgrLocked) {
                    throw new CfgMgrException.CfgMgrLockError(
                            "Config manager is already locked");
                }
                this.info("Going to lock cfgmgr");
                // lock cfg has to be synchronized with transaction updates, 
                // so disallow new transactions
                this.transactHandler.allowNewTrans(false);
                // After this transaction lock will be set to true if
                // there are no outstanding transactions

                for (int i = 0; i < 60; i++) {
                    // Polls once a second for up to 60 tries, so a lock request can block for
                    // about a minute before giving up. Interruptions of the sleep are ignored and
                    // the loop continues.
                    if (!this.transactHandler.existsTransaction()) {
                        noTrans = true;
                        break;
                    }
                    try { Thread.sleep(1000); } catch (Exception ex) {}
                }
                this.info("Check no outstanding transactions: " + noTrans);

                // On timeout, new transactions are allowed again before the lock error is thrown,
                // so a failed lock leaves the manager accepting work.
                if (!noTrans) {
                    this.transactHandler.allowNewTrans(true);
                    throw new CfgMgrException.CfgMgrLockError(
                        "Config manager is busy with transaction");
                }

                // lock cfgmgr
                this.cfgmgrLocked = true;

                // wait some seconds for all pending updates (e.g, notif.) to complete
                try { Thread.sleep(5000); } catch (Exception ex) {}

                this.custLog(Level.Info, "DB", (short)1009, (String)null);
            }
            else {
                // Unlock clears the flag without waiting. New transactions are re-enabled after
                // the synchronized block, on both the lock and the unlock path.
                this.cfgmgrLocked = false;
                this.custLog(Level.Info, "DB", (short)1010, (String)null);
            }
        }

        this.info("Config manager is " + (this.cfgmgrLocked ? "locked" : "unlocked"));

        // Runs after both lock and unlock, so once a lock succeeds the handler accepts new
        // transactions again, and only the cfgmgrLocked flag, checked in handleConfigEvent, holds
        // updates back.
        this.transactHandler.allowNewTrans(true);

        // Always true when the method returns; every failure is reported by a CfgMgrLockError
        // instead.
        return true;
    }


    /**
     * Process Cfg requests
     */
    protected ConfigEvent.Response handleConfigEvent(ConfigEvent.Request req, 
            SecInfo secInfo) throws Exception
    {
        ConfigEvent.Response resp = new ConfigEvent.Response();

        // While locked, the manager is polled every 30 seconds up to 20 times, ten minutes in all.
        // An interrupt restores the interrupt flag and stops the wait early, and if the lock is
        // still set afterwards the request fails with CfgMgrLockError.
        if (this.isCfgManagerLocked()) {
            // wait for 10 minutes
            for (int i=0; i<20; i++) {
                try { Thread.sleep(30000); } catch (InterruptedException ex) { Thread.currentThread().interrupt(); break; }
                if (!this.isCfgManagerLocked()) break;
            }
            if (this.isCfgManagerLocked()) {
                throw new CfgMgrException.CfgMgrLockError(
                        "Config manager is locked.");
            }
        }

        // Codes 1 and 5 both save, and only code 6 fills the response, with the new transaction
        // id. Unlisted codes, including 4, do nothing and return an empty response.
        switch (req.getCmd()) {
            case 1:
            case 5:
                   // add or merge config data
                   this.saveConfigData(req, secInfo);
                   break;
            case 2:
                // remove config data
                this.removeConfigData(req, secInfo);
                break;
            case 6:
                    // start transaction
                   resp.setTransactionId(this.startTransact(req, secInfo));
                   break;
            case 7:
                   // commit
                   this.commitTransact(req, secInfo);
                   break;
            case 8:
                   // abort
                   this.abortTransact(req, secInfo);
                   break;
            case 9:
                   // abort config transaction
                   this.abortConfigTransact(req, secInfo);
                   break;
            case 10:
                   // flush
                   this.flushTransact(req, secInfo);
                   break;
            case 11:
                // expand transaction scope
                this.expandTransact(req, secInfo);
                break;
            case 13:
                   // undo update
                   this.undoUpdate(req, secInfo);
                   break;
            default:
                break;
        }

        return resp;
    }

    /**
     * Save configuration data, either adding new or update existing
     */
    protected void saveConfigData(ConfigEvent.Request req, SecInfo secInfo) throws CfgMgrException
    {
        // Inside an open transaction the save joins it and commits nothing itself; otherwise it
        // runs in a transaction of its own that covers this single request.
        if (this.transactHandler.inTransaction(req.getNodeId(), secInfo)) {
            // existing transaction
            TransactRecord trans = this.transactHandler.getTransactRecord(secInfo);
            this.cfgEngine.execSavingConfig(trans, req, secInfo);
        }
        else {
            // A new transaction
            TransactRecord trans = this.transactHandler.startTransact(req, secInfo);
            try {
                this.cfgEngine.begin(trans, secInfo);
                this.cfgEngine.execSavingConfig(trans, req, secInfo);
                // The handler's record is committed first, then the engine commits the DAO
                // transaction. A failure in begin, the save or either commit sends control to the
                // catches, which abort the handler record and close the DAO.
                this.transactHandler.commitTransact(req, secInfo);
                this.cfgEngine.commit(trans, secInfo);
            }
            catch (CfgMgrException ex) {
                this.transactHandler.abortTransact(req, secInfo);
                this.cfgEngine.close(trans, secInfo); // do not trigger rollback
                throw ex;
            }
            catch (Throwable ex) {
                // Catching Throwable means errors such as OutOfMemoryError are also wrapped in
                // CfgMgrException here.
                this.transactHandler.abortTransact(req, secInfo);
                this.cfgEngine.close(trans, secInfo); // do not trigger rollback
                throw new CfgMgrException(
                        "Error in saving config data to persistent store.", ex);
            }
        }
    }

    /**
     * Remove a piece of configuration data.
     */
    protected void removeConfigData(ConfigEvent.Request req, SecInfo secInfo)
        throws Exception
    {
        // Same pattern as saveConfigData: the removal joins an open transaction, or else runs in
        // its own begin, remove and commit sequence.
        if (this.transactHandler.inTransaction(req.getNodeId(), secInfo)) {
            // existing transaction
            TransactRecord trans = this.transactHandler.getTransactRecord(secInfo);
            this.cfgEngine.execRemovingConfig(trans, req, secInfo);
        }
        else {
            // A new transaction
            TransactRecord trans = this.transactHandler.startTransact(req, secInfo);
            try {
                this.cfgEngine.begin(trans, secInfo);
                this.cfgEngine.execRemovingConfig(trans, req, secInfo);
                this.transactHandler.commitTransact(req, secInfo);
                this.cfgEngine.commit(trans, secInfo);
            }
            catch (CfgMgrException ex) {
                this.transactHandler.abortTransact(req, secInfo);
                this.cfgEngine.close(trans, secInfo); // do not trigger rollback
                throw ex;
            }
            catch (Throwable ex) {
                this.transactHandler.abortTransact(req, secInfo);
                this.cfgEngine.close(trans, secInfo); // do not trigger rollback
                throw new CfgMgrException("Error in removing config" + 
                        " data to persistent store.", ex);
            }
        }
    }

    /**
     * Load configuration data from the store
     */
    protected DataSet loadConfigData(ConfigEvent.Request req, SecInfo secInfo) throws Exception
    {
        // A fresh record with id -1 is built for each load and never registered with the handler,
        // so a load does not join the caller's open transaction.
        TransactRecord trans = new TransactRecord("-1", req.getNodeId());
        DataSet ds = null;
        try {
            this.cfgEngine.begin(trans, secInfo);
            ds = this.cfgEngine.execLoadConfig(trans, req, secInfo);
            this.cfgEngine.commit(trans, secInfo);
            return ds;
        }
        catch (CfgMgrException ex) {
            this.cfgEngine.close(trans, secInfo); // do not trigger rollback
            throw ex;
        }
        catch (Throwable ex) {
            this.cfgEngine.close(trans, secInfo); // do not trigger rollback
            throw new CfgMgrException(
                    "Error in loading config data from persistent store.", ex);
        }
    }

    /**
     * Start a transaction
     */
    protected String startTransact(ConfigEvent.Request req, SecInfo secInfo)
            throws Exception 
    {
        TransactRecord trans = this.transactHandler.startTransact(req, secInfo);
        this.logActivity("Done startTransact: " + 
                this.transactHandler.showTransactions());

        // A nested start only returns the id and reuses the outer level's DAO transaction; the
        // engine begin runs for the first level alone.
        if (trans.getNestLevel() > 0) return trans.getTransactionId();

        // the first level transaction, start dd transaction
        try {
            this.cfgEngine.begin(trans, secInfo);
            return trans.getTransactionId();
        }
        catch (CfgMgrException ex) {
            // If opening the DAO transaction fails, the handler record just created is aborted so
            // the handler does not keep a record with no open DAO transaction.
            this.transactHandler.abortTransact(req, secInfo);
            throw ex;
        }
        catch (Throwable ex) {
            this.transactHandler.abortTransact(req, secInfo);
            throw new CfgMgrException("Error in start a transaction.", ex);
        }
    }

    /**
     * Commit a transaction
     */
    protected void commitTransact(ConfigEvent.Request req, SecInfo secInfo)
            throws Exception {
        TransactRecord trans;

        if (this.transactHandler.inTransaction(req.getNodeId(), secInfo)) {
            // Only a non-null record from the handler triggers the engine commit, which is taken
            // as the outermost level; for other results only the handler's bookkeeping changes.
            trans = this.transactHandler.commitTransact(req, secInfo);
            this.logActivity("Done commitTransact: " + 
                    this.transactHandler.showTransactions());

            // The last level has reached, commit dd transaction
            if (trans != null) this.cfgEngine.commit(trans, secInfo);
            return;
       } else {
            // A commit is silently ignored when the caller has no record at all, but it throws
            // when the caller's record exists while inTransaction is false for the request's node.
            trans = this.transactHandler.getTransactRecord(secInfo);
            if (trans != null) {
                // throw the exception only when there is a txn context
                throw new Exception("Can't commit config transaction: " + req);
            } else {
                return;
            }
       }
    }

    /**
     * Flush a transaction
     */
    protected void flushTransact(ConfigEvent.Request req, SecInfo secInfo)
            throws Exception {
        // Flush keeps the transaction open; the engine throws CfgMgrException when the record has
        // no DAO attached.
        TransactRecord trans = this.transactHandler.getTransactRecord(secInfo);
        this.cfgEngine.flush(trans, secInfo);
       return;
    }
    
    /**
     * Expand the scope of a transaction
     */
    protected void expandTransact(ConfigEvent.Request req, SecInfo secInfo)
            throws Exception {
        this.transactHandler.expandTransact(req, secInfo);
        this.logActivity("Done expandTransact: " + 
                this.transactHandler.showTransactions());
    }
    
    /**
     * Abort a transaction
     */
    protected void abortTransact(ConfigEvent.Request req, SecInfo secInfo)
            throws Exception {
        // The engine abort runs only when the handler hands back a record; it then rolls back the
        // DAO work and detaches the DAO.
        TransactRecord trans = this.transactHandler.abortTransact(req, secInfo);
        this.logActivity("Done abortTransact: " + 
                this.transactHandler.showTransactions());
        if (trans != null) this.cfgEngine.abort(trans, secInfo);
    }

    /**
     * Abort a config transaction, built by calling start transaction
     */
    protected void abortConfigTransact(ConfigEvent.Request req, SecInfo secInfo)
            throws Exception {
        // Unlike abortTransact, the record is taken from the handler by node id through
        // removeConfigTransact, and then its DAO work is aborted.
        TransactRecord trans = 
            this.transactHandler.removeConfigTransact(req.getNodeId(), secInfo);
        this.logActivity("Done abortConfigTransact: " + 
                this.transactHandler.showTransactions());
        if (trans != null) this.cfgEngine.abort(trans, secInfo);
    }

    /**
     * Undo last update in an open transaction
     */
    protected void undoUpdate(ConfigEvent.Request req, SecInfo secInfo)
            throws Exception {
        // Outside a transaction nothing happens beyond an info log. Inside one, the engine aborts
        // all DAO work since the last begin and opens a fresh transaction on the same record.
        if (this.transactHandler.inTransaction(req.getNodeId(), secInfo)) {
            TransactRecord trans = this.transactHandler.getTransactRecord(secInfo);
            this.cfgEngine.undoUpdate(trans, secInfo);
       } else {
            this.info("Didn't find transaction for undoUpdate.");
       }
       return;
    }

    /**
     * Undo the pending transaction
     */
    protected void undoTransaction(TransactRecord trans) throws Exception {
        this.info("Undo the transaction " + trans);
        // Only logs the record and keeps its SecInfo in transactUser; nothing is rolled back here.
        this.transactUser = trans.getSecInfo();
    }

    //////// Instance Variables ////////

    private SecInfo transactUser = null;
    /**
     * Written only inside the cfgmgrLockedSync block, and read without it by isCfgManagerLocked
     * and by the wait loop in handleConfigEvent.
     */
    private boolean cfgmgrLocked = false;
    private final Object cfgmgrLockedSync = new Object();

}   // end of class CfgManager
