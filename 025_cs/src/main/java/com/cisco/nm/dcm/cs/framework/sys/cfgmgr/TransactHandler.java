package com.cisco.nm.dcm.cs.framework.sys.cfgmgr;

import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.framework.base.SysNodeBase;
import com.cisco.nm.dcm.cs.framework.sys.cfgmgr.events.ConfigEvent;
import com.cisco.nm.dcm.cs.platform.log.LoggingService;
import com.cisco.nm.dcm.cs.platform.util.DataSet;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

/**
 * Transaction handler class.
 *
 */
public class TransactHandler extends SysNodeBase {
    LoggingService log = null;

    /**
     * Keyed by the value of SecInfo.getSignature(), so each signature holds at most one record;
     * nesting is tracked inside that record rather than by extra entries.
     */
    Hashtable transactTable = null; // Map<Signature, TransactRecord>

    // Flag to disable transaction support.
    public boolean transactDisabled = false;

    /**
     * Raised and lowered around each wait() so the remove paths call notifyAll() only when some
     * thread is actually blocked.
     */
    int transWaitCount = 0; // Number of request threads waiting for transaction to complete.
    /**
     * Used when a request gives a negative expire time, so a request that never expires still
     * waits at most 30000 ms to start.
     */
    public static int DEF_TRANS_WAIT = 30*1000; // Default transaction time wait
    /**
     * Upper bound on how long a caller blocks: 120000 ms, even if the request asks for longer.
     */
    public static int MAX_TRANS_WAIT = 2*60*1000; // Max loop time to wait for a trans to complete.
    public static int defFreeDiskMin = 5; // Minimum free disk reserved

    /**
     * When false, acquireTransact throws instead of creating a record; requests from a signature
     * that already has a record can still nest.
     */
    boolean allowNewTransFlag = true; // Flag for allow new persistent transaction

    private static TransactHandler _instance = null;

    /**
     * Constructor
     */
    protected TransactHandler() {
        super(TransactHandler.class.getName());

        transactTable = new Hashtable();

        // Initialize the circular buffer
        initCircularBuffer("transact", 400);
    }

    /**
     * Synchronized, so two threads calling this first at the same moment share one instance.
     */
    public static synchronized TransactHandler instance() {
        if ( _instance == null ) {
            _instance = new TransactHandler();
        }
        return _instance;
    }

    /**
     * Check to see if there is any outstanding transact not config transact.
     */
    public synchronized boolean existsTransaction() {
        // Expired records are dropped as a side effect of this check; the loop stops at the first
        // live non-config record, so expired records after it stay until a later scan.
        boolean exists = false;

        long now = System.currentTimeMillis();
        Iterator itr = transactTable.entrySet().iterator();
        while ( itr.hasNext() ) {
            Map.Entry e = (Map.Entry) itr.next();
            TransactRecord trans = (TransactRecord) e.getValue();

            // Check to see if the transaction has expired
            if ( trans.hasExpired(now) ) {
                info("Removed expired transact: " + trans.getDescription());
                itr.remove();
                continue;
            }

            if ( ! trans.isConfigTransact() ) {
                exists = true;
                break;
            }
        }

        return exists;
    }

    /**
     * Check if the given <nodeId> is in the current transaction scope.
     *
     * @return  return true if the node is in the current transaction scope,
     *          return false if there is no current transaction for the user.
     * @throws  CfgMgrException.TransactException if there is a current transaction
     *          for the user, but the given nodeId is not in the scope.
     */
    public synchronized boolean inTransaction(String nodeId, SecInfo secInfo)
    throws CfgMgrException.TransactException {
        TransactRecord trans;

        if ( secInfo == null ) {
            // Without user login info, it's always assumed out of transaction scope.
            debug("inTransaction: Missing user login info");
            return false;
        }

        // A signature with no record means the caller is outside any transaction, which differs
        // from out of scope, the case that throws below.
        trans = (TransactRecord) transactTable.get(secInfo.getSignature());
        if ( trans == null ) {
            return false;
        }

        // Check to see if the target node is inside the transaction scope
        if ( trans.inScope(nodeId) ) {
            if ( isDebugEnabled() )
                debug("Node " + nodeId + " is in scope");
            return true;
        }

        // The caller has a transaction but this node is outside it; throwing rather than returning
        // false lets callers tell the two cases apart.
        info("The given node id " + nodeId + " is not in transaction scope: " + trans);
        throw new CfgMgrException.TransactException("Transaction scope error in handling " + nodeId);
    }

    /**
     * Check if the given request is in scope with the given transaction record.
     */
    private boolean inScope(TransactRecord trans, ConfigEvent.Request req) {
        // A request with neither list is treated as a single-node request on its own node ID;
        // otherwise the node ID itself is not checked here.
        if ( req.getNodeList() == null && req.getSubtreeList() == null )
            return trans.inScope(req.getNodeId());
        else
            return trans.inScope(req.getNodeList(), req.getSubtreeList());
    }

    /**
     * Check to see whether the given request is in conflict with
     * existing transactions.  If yes, return the conflict transaction
     * else return null.  Remove the expired transactions.  If the request
     * is forced, conflicting config transactions are removed.
     */
    public synchronized TransactRecord findConflictTrans(ConfigEvent.Request req) {
        // The same single-node or list split as inScope, so conflict checks and scope checks judge
        // a request by the same fields.
        if ( req.getNodeList() == null && req.getSubtreeList() == null ) {
            return findConflictTrans(req.getNodeId(), req.isForce());
        }
        else {
            return findConflictTrans(req.getNodeList(), req.getSubtreeList(), req.isForce());
        }
    }

    /**
     * Check to see whether the given nodeId is in conflict with
     * existing transactions.  If yes, return the conflict transaction
     * else return null.  Remove expired transactions, and if force is set,
     * remove config transactions in conflict with the given nodeId.
     */
    public synchronized TransactRecord findConflictTrans(String nodeId, boolean force) {
        // Iterating through the Iterator and removing with itr.remove() avoids
        // ConcurrentModificationException on the Hashtable while pruning.
        long now = System.currentTimeMillis();
        TransactRecord trans = null;

        Iterator itr = transactTable.entrySet().iterator();
        while ( itr.hasNext() ) {
            Map.Entry e = (Map.Entry) itr.next();
            trans = (TransactRecord) e.getValue();

            // Check to see if the transaction has expired
            if ( trans.hasExpired(now) ) {
                info("Remove expired trans: " + trans);
                itr.remove();
                continue;
            }

            // Check to see if there is a conflict with the given node
            if ( trans.existsScopeConflict(nodeId) ) {
                // Check to see if we want to remove this transaction by force
                if ( force && trans.isConfigTransact() ) {
                    // Only config transactions are cleared by force; a conflicting non-config
                    // transaction is still returned even when force is set.
                    info("Remove config transaction by force: " + trans);
                    itr.remove();
                    continue;
                }

                // The first live conflict wins; later records are neither checked nor pruned on
                // this pass.
                logActivity("The node " + nodeId + " is locked by other transaction: " + trans);
                return trans;
            }
        }

        return null;
    }

    /**
     * Check to see whether the given node ID and subtree ID list is in conflict with
     * existing transactions.  If yes, return the conflict transaction
     * else return null.  Remove expired transactions, and if force is set,
     * remove config transactions in conflict with the given scope.
     */
    public synchronized TransactRecord findConflictTrans(Vector nodeList, Vector subtreeList, boolean force) {
        // Same rules as the single-node form, but conflict covers any listed node or any overlap
        // between subtrees.
        long now = System.currentTimeMillis();

        // Check against each transaction to see if the given scope is in conflict
        // with any transaction
        Iterator itr = transactTable.entrySet().iterator();
        while ( itr.hasNext() ) {
            Map.Entry e = (Map.Entry) itr.next();
            TransactRecord trans = (TransactRecord) e.getValue();

            // Check to see if the transaction has expired
            if ( trans.hasExpired(now) ) {
                info("Remove expired trans: " + trans);
                itr.remove();
                continue;
            }

            // Check to see if there is a conflict with the given scope
            if ( trans.existsScopeConflict(nodeList, subtreeList) ) {
                // Check to see if we want to remove this transaction by force
                if ( force && trans.isConfigTransact() ) {
                    info("Remove config transaction by force: " + trans);
                    itr.remove();
                    continue;
                }

                logActivity("The request scope (nodes=" + nodeList + ", subtree=" + subtreeList +
                        ") is in conflict with transaction: " + trans);
                return trans;
            }
        }

        return null;
    }

    /**
     * Only affects creation of new records; records already in the table are left alone.
     */
    public synchronized void allowNewTrans(boolean flag) {
        allowNewTransFlag = flag;
    }

    /**
     * Start a new transaction.
     */
    public synchronized TransactRecord startTransact(ConfigEvent.Request req, SecInfo secInfo)
    throws CfgMgrException.TransactException {
        // Checked before anything else because the node ID becomes the owner and part of the
        // transaction ID.
        if ( req.getNodeId() == null ) {
            throw new CfgMgrException.TransactException(
                    "Transaction internal error: missing node ID");
        }

        // Check to see if we have a transaction that we can use
        TransactRecord trans = acquireTransact(req, secInfo);
        if ( trans != null ) {
            // Success on the first try returns without waiting and without touching
            // transWaitCount.
            logActivity("Acquired trans lock for " + req);
            return trans;
        }

        // A negative expire time falls back to 30000 ms, and anything above 120000 ms is capped.
        // For example 500000 becomes 120000, and 0 makes the loop never run, so one failed attempt
        // means an immediate timeout.
        long maxWaitTime = req.getExpireTime();
        if ( maxWaitTime < 0 )
            maxWaitTime = DEF_TRANS_WAIT;
        else if ( maxWaitTime > MAX_TRANS_WAIT )
            maxWaitTime = MAX_TRANS_WAIT;

        long startTime = System.currentTimeMillis();
        long elapsedTime = 0;

        while ( elapsedTime < maxWaitTime ) {
            // Wait for clean activity
            try {
                // wait() releases this object's monitor, so remove and commit calls can run and
                // notify while this thread sleeps.
                transWaitCount++;
                // Waits only for the remaining time, so wakeups and interrupts do not stretch the
                // total past maxWaitTime.
                wait(maxWaitTime - elapsedTime);
            } catch (InterruptedException e) {
            }
            // The interrupt is swallowed and the loop retries; an interrupted thread keeps waiting
            // until the deadline or success.
            transWaitCount--;

            // Retried after every wakeup, because notifyAll wakes all waiters and another thread
            // may have taken the scope first.
            trans = acquireTransact(req, secInfo);
            if ( trans != null ) {
                logActivity("Acquired trans lock for " + req);
                break;
            }

            elapsedTime = System.currentTimeMillis() - startTime;
        }

        // Reached on timeout; a config-lock conflict never gets here because acquireTransact
        // throws TransactScopeError right away.
        if ( trans == null ) {
            throw new CfgMgrException.TransactException(
            "Timeout waiting to acquire transaction, there are other operations not completed yet");
        }

        return trans;
    }

    /**
     * Expand the transaction scope of the current transaction for the signature
     * to make sure the given target scope is included.  If the transaction
     * fails to expand the scope, wait for outstanding transactions to finish
     * until the maximum wait time passes or the transaction expires.
     */
    public synchronized void expandTransact(ConfigEvent.Request req, SecInfo secInfo)
    throws CfgMgrException.TransactException {
        // With no signature there is no record to expand, so this returns quietly instead of
        // failing.
        if ( transactDisabled || secInfo == null )
            return; // No transact support, just return

        // Check to see if there is a transaction in progress for the user
        TransactRecord trans = (TransactRecord) transactTable.get(secInfo.getSignature());
        if ( trans == null ) {
            info("Transaction not exists for expanding for " + req);
            return;
        }

        // If the request has no node or subtree list, then nothing to do here.
        if ( req.getNodeList() == null && req.getSubtreeList() == null )
            return;

        // If the scope are already included in the transaction scope, then nothing to do here
        if ( trans.inScope(req.getNodeList(), req.getSubtreeList()) ) {
            // A request already covered needs no conflict check, which avoids blocking on other
            // transactions for no reason.
            return;
        }

        // Try to expand the scope of the current transaction
        boolean status = expandTransactScope(trans, req, secInfo);
        if ( status ) {
            logActivity("Expanded trans scope for " + trans);
            return;
        }

        // Same clamping as startTransact: negative means 30000 ms, capped at 120000 ms.
        long maxWaitTime = req.getExpireTime();
        if ( maxWaitTime < 0 )
            maxWaitTime = DEF_TRANS_WAIT;
        else if ( maxWaitTime > MAX_TRANS_WAIT )
            maxWaitTime = MAX_TRANS_WAIT;

        long startTime = System.currentTimeMillis();
        long elapsedTime = 0;

        while ( elapsedTime < maxWaitTime ) {
            // Wait for clean activity
            try {
                transWaitCount++;
                // Waits only for the remaining time, so the total does not run past maxWaitTime.
                wait(maxWaitTime - elapsedTime);
            } catch (InterruptedException e) {
            }
            transWaitCount--;

            // Try to expand the scope of the current transaction
            status = expandTransactScope(trans, req, secInfo);
            if ( status ) {
                logActivity("Expanded trans scope for " + trans);
                break;
            }

            long now = System.currentTimeMillis();
            // Stops early once this caller's own transaction has expired, since expanding a record
            // that others will prune is pointless.
            if ( trans.hasExpired(now) )
                break;

            elapsedTime = now - startTime;
        }

        if ( ! status ) {
        throw new CfgMgrException.TransactException(
        "Timeout waiting to expand transaction scope");
        }
    }

    /**
     * Acquire a new transaction or nested transaction lock.
     * Start a new transaction for the given node if the node is not locked by any
     * other outstanding transaction.  If the node is locked, then return null.
     *
     * @throws TransactException  if there is an error.
     */
    private TransactRecord acquireTransact(ConfigEvent.Request req, SecInfo secInfo)
    throws CfgMgrException.TransactException {
        // Caller must hold this object's monitor; every caller here is synchronized, and the
        // method reads and writes transactTable unguarded.
        String tid = null;

        TransactRecord trans = (TransactRecord) transactTable.get(secInfo.getSignature());

        // If there is already an outstanding transaction for the same signature,
        // try to see if we can reuse it.
        if ( trans != null ) {
            // Check to see if the given node is in transaction scope
            if ( ! inScope(trans, req) ) {
                info("The request <" + req + "> is out of the transact scope: " + trans);
                // Nesting is only allowed within the existing scope; widening it goes through
                // expandTransact.
                throw new CfgMgrException.TransactScopeError("Transaction scope error");
            }

            // Increase nested transaction level
            trans.incNestLevel();
            if ( isDebugEnabled() )
                debug("Acquired nested transaction lock: " + trans);
            return trans;
        }

        // Fail if the system does not allow new transaction
        if ( ! allowNewTransFlag ) {
            throw new CfgMgrException.TransactException("System is busy, can't handle new transaction");
        }

        // Check to see if the node is locked by any other transaction
        TransactRecord rec = findConflictTrans(req);
        if ( rec != null ) {
            // A config lock is not something to wait for, so this fails at once instead of
            // returning null and looping until the timeout.
            if ( rec.isConfigTransact() ) {
                info("Can't acquire transact scope for " + req +
                ", blocked by a config transaction " + rec);
                throw new CfgMgrException.TransactScopeError(
                "The operation is blocked by a configuration lock from another user session.");
            }

            // A non-config transaction is in the way, so we return null
            // for the thread to wait for the other transaction to finish.
            return null;
        }

        // Built from the node ID and a counter; unique only within this handler's lifetime.
        tid = newTransactId(req.getNodeId());

        // Create a new transaction record
        if ( req.getNodeList() == null && req.getSubtreeList() == null )
            trans = new TransactRecord(tid, req.getNodeId());
        else
            trans = new TransactRecord(tid, req.getNodeId(), req.getNodeList(), req.getSubtreeList());
        trans.setSecInfo(secInfo);
        trans.setDescription(req.getDescription());
        // The request's expire time is stored as is, so -1 gives a record that never expires,
        // while other negative values expire at once.
        trans.setExpireTime(req.getExpireTime());

        // Put into the table only after all fields are set, so scans never see a half-built
        // record.
        transactTable.put(secInfo.getSignature(), trans);

        if ( isDebugEnabled() )
            debug("Acquired new transaction lock: " + trans);
        return trans;
    }

    /**
     * Expand the transact scope to include the new node list and subtree list for the request.
     * It will check to see if the new nodes and subtrees are in conflict with any
     * existing transactions.  If yes, it will return false without change the
     * current transaction scope.
     *
     * @return true if the scope is expanded, else return false.
     */
    private boolean expandTransactScope(TransactRecord myTrans, ConfigEvent.Request req, SecInfo secInfo)
    throws CfgMgrException.TransactException {
        // Caller must hold this object's monitor; it is only called from synchronized
        // expandTransact.
        long now = System.currentTimeMillis();

        // Loop through each existing transaction to check for scope conflict
        Iterator itr = transactTable.entrySet().iterator();
        while ( itr.hasNext() ) {
            Map.Entry e = (Map.Entry) itr.next();
            TransactRecord trans = (TransactRecord) e.getValue();

            // Skip our own transaction
            if ( trans == myTrans )
                continue;

            // Check to see if the transaction has expired
            if ( trans.hasExpired(now) ) {
                info("Remove expired trans: " + trans);
                itr.remove();
                continue;
            }

            // Check to see if we have a scope conflict
            if ( trans.existsScopeConflict(req.getNodeList(), req.getSubtreeList()) ) {
                // A config transaction in the way is an error
                if ( trans.isConfigTransact() ) {
                    info("Can't expand transact scope for " + req +
                    ", blocked by a config transaction " + trans);
                    throw new CfgMgrException.TransactException(
                    "The operation is blocked by a configuration activity from another user session.");
                }

                // A non-config transaction is in the way, so we return false
                // for the thread to wait for the other transaction to finish.
                if ( isDebugEnabled() ) {
                    debug("The request to expand transact scope <" + req +
                    "> is blocked by transaction " + trans);
                }

                return false;
            }
        }

        // The scope changes only after every other record has been checked, so a false result
        // leaves the scope unchanged.
        myTrans.addScope(req.getNodeList(), req.getSubtreeList());

        return true;
    }

    /**
     * Commit a transaction.
     */
    public synchronized TransactRecord commitTransact(ConfigEvent.Request req, SecInfo secInfo) {
        // Throws NullPointerException if the signature has no record; callers must have started a
        // transaction first.
        TransactRecord trans = getTransactRecord(secInfo);

        // Check to see the transaction is a nested transaction.
        if ( trans.getNestLevel() > 0 ) {
            logActivity("Commit nested transaction, level=" + trans.getNestLevel());
            // A nested commit just unwinds one level and returns null, so the outer caller still
            // owns the lock.
            trans.decNestLevel();
            return null;
        }

        // Remove transaction from table.
        removeTransactRecord(secInfo);

        logActivity("Committed transaction for " + trans);
        return trans;
    }

    /**
     * Abort a transaction.
     */
    public TransactRecord abortTransact(ConfigEvent.Request req, SecInfo secInfo) {
        // Remove transaction from table.
        TransactRecord trans = removeTransactRecord(secInfo);

        info("Aborted transaction for " + trans);
        return trans;
    }

    /**
     * Get the transaction record for the given user-specific signature.
     */
    public synchronized TransactRecord getTransactRecord(SecInfo secInfo) {
        TransactRecord trans = (TransactRecord) transactTable.get(secInfo.getSignature());
        return trans;
    }

    private synchronized TransactRecord removeTransactRecord(SecInfo secInfo) {
        // Returns null when no record exists, and the log line then shows null.
        TransactRecord trans = (TransactRecord) transactTable.remove(secInfo.getSignature());

        // Notify any thread that's waiting for the transaction.
        if ( transWaitCount > 0 )
            notifyAll();

        logActivity("Transaction is removed for " + trans);
        return trans;
    }

    /**
     * Remove config transaction that's in scope for the given nodeId and secInfo.
     * If the current user has a config transaction, it is removed right away.
     *
     * @return return the transaction removed, or null if no transaction is removed.
     */
    public synchronized TransactRecord removeConfigTransact(String nodeId, SecInfo secInfo) {
        TransactRecord trans = (TransactRecord) transactTable.get(secInfo.getSignature());
        // A caller holding a non-config transaction cannot remove anything, including other users'
        // config locks.
        if ( trans != null && ! trans.isConfigTransact() ) {
            info("Cannot remove a non-config transact: " + trans);
            return null;
        }

        // Remove my transaction right away
        if ( trans != null ) {
            transactTable.remove(secInfo.getSignature());

            // Notify any waiting threads
            if ( transWaitCount > 0 )
                notifyAll();

            logActivity("Config transact is removed for " + trans);
            return trans;
        }

        // Find and remove non-expired matching transaction
        Iterator itr = transactTable.entrySet().iterator();
        while ( itr.hasNext() ) {
            Map.Entry e = (Map.Entry) itr.next();
            trans = (TransactRecord) e.getValue();

            // Uses the no-arg hasExpired, so each record is checked against the current time
            // rather than one fixed time for the scan.
            if ( trans.hasExpired() ) {
                info("Remove expired trans: " + trans);
                itr.remove();
                continue;
            }

            // See if the node id is matching with the transaction scope
            if ( trans.inScope(nodeId) ) {
                if ( trans.isConfigTransact() ) {
                    itr.remove();

                    // Notify any waiting threads
                    if ( transWaitCount > 0 )
                        notifyAll();

                    logActivity("Config transact is removed for " + trans +
                                " by matching scope for " + nodeId);
                    return trans;
                }
                else {
                    info("Cannot remove a non-config transaction");
                    return null;
                }
            }
        }

        return null;
    }

    /**
     * Create an unique transaction Id for the node.
     */
    int tid_count = 1;
    /**
     * Not synchronized itself; safe only because its one caller runs under this object's monitor.
     * The first ID ends in 2 because the counter is raised before use.
     */
    private String newTransactId(String nodeId) {
        // Increase transaction sequence number
        tid_count += 1;

        return "Trans-" + nodeId + ':' + tid_count;
    }

    /**
     * Synchronized, so no concurrent change to the table can occur during this iteration.
     */
    public synchronized void dumpTransact() {
        if ( ! isDebugEnabled() )
            return;

        debug("------ Transaction table dump ------");

        Iterator itr = transactTable.entrySet().iterator();
        while ( itr.hasNext() ) {
            Map.Entry e = (Map.Entry) itr.next();
            TransactRecord trans = (TransactRecord) e.getValue();

            debug("TransactRecord: " + trans);
        }
    }

    /**
     * Show the current transactions.
     */
    public synchronized DataSet showTransactions() {
        DataSet ds = new DataSet();

        Iterator itr = transactTable.entrySet().iterator();
        while ( itr.hasNext() ) {
            Map.Entry e = (Map.Entry) itr.next();
            TransactRecord trans = (TransactRecord) e.getValue();

            SecInfo sc = trans.getSecInfo();
            // The key is the signature, so each user-session lock is listed once.
            ds.put(sc.getLogin() + "/" + e.getKey(), "Transact: " + trans.getDescription());
        }

        return ds;
    }
}
