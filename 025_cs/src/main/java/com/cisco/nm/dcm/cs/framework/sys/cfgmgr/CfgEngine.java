/*
 * Runs the persistence steps of a configuration transaction against the RmoDao held by each
 * TransactRecord. begin attaches a DAO from PsManager when the record has none and opens a
 * transaction on it. The save, remove and load steps then use that DAO and wrap any
 * DataAccessException in CfgMgrException, and commit, flush, abort and close end the work. Class
 * names touched by save and remove are collected on the record and passed to ClassUpdate only on a
 * commit that returns -1 or on a flush; abort discards them.
 */
package com.cisco.nm.dcm.cs.framework.sys.cfgmgr;

import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.framework.persist.DataAccessException;
import com.cisco.nm.dcm.cs.framework.persist.PsManager;
import com.cisco.nm.dcm.cs.framework.persist.dao.RmoDao;
import com.cisco.nm.dcm.cs.framework.sys.cfgmgr.events.ConfigEvent;
import com.cisco.nm.dcm.cs.platform.util.DataSet;

/**
 * This class implements configuration data related methods a transaction.
 */
public class CfgEngine {

    /**
     * Save a configuration data into the persistent store
     */
    public void execSavingConfig(TransactRecord trans,
            ConfigEvent.Request req, SecInfo secInfo) throws CfgMgrException {

        try
        {
            // Requires begin to have attached a DAO to the record. The class name is recorded only
            // after the save succeeds, so a failed save leaves the updated-class set unchanged.
            trans.getRmoDao().saveRmoConfig(req.getRmoEntry(), req);
            trans.addUpdatedClass(req.getRmoEntry().getCnFk().getCn());
        }
        catch (DataAccessException ex)
        {
            throw new CfgMgrException("Error in saving to DB: " + ex.getMessage(), ex);
        }
    }

    /**
     * Remove a configuration data
     */
    public void execRemovingConfig(TransactRecord trans,
            ConfigEvent.Request req, SecInfo secInfo) throws CfgMgrException {

        try
        {
            trans.getRmoDao().deleteRmoEntry(req.getNodeId(), req.getRmoEntry());
            trans.addUpdatedClass(req.getRmoEntry().getCnFk().getCn());
        }
        catch (DataAccessException ex)
        {
            throw new CfgMgrException("Error in deleting RMO entry from DB: " + ex.getMessage(), ex);
        }
    }

    /**
     * Load config data
     */
    public DataSet execLoadConfig(TransactRecord trans,
            ConfigEvent.Request req, SecInfo info) throws CfgMgrException {

        try {
            // Reads under the record's owner id rather than the request's node id, and records no
            // updated class.
            return trans.getRmoDao().loadRmoConfig(trans.getOwnerId(), req.getRmoEntry());
        }
        catch (DataAccessException ex)
        {
            throw new CfgMgrException("Error in loading RMO config from DB: " + ex.getMessage(), ex);
        }
    }


    /**
     * Close a transaction dao
     */
    public void close(TransactRecord trans, SecInfo secInfo)
    {
        // Detaches the DAO without committing or aborting, so a later begin fetches a new one;
        // does nothing when no DAO is attached.
        if (trans.getRmoDao() != null) {
            trans.getRmoDao().close();
            trans.setRmoDao(null);
        }
    }

    /**
     * Begin a new transaction
     */
    public void begin(TransactRecord trans, SecInfo secInfo)
        throws CfgMgrException, DataAccessException
    {
        // An already attached DAO is reused, so a second begin on the same record calls
        // beginTransaction again on that same DAO.
        if (trans.getRmoDao() == null) {
            RmoDao dao = PsManager.getRmoDao();
            trans.setRmoDao(dao);
        }

        trans.getRmoDao().beginTransaction();
    }


    /**
     * Commit the transaction after all activities are done
     */
    public void commit(TransactRecord trans, SecInfo secInfo)
        throws CfgMgrException, DataAccessException
    {
        if (trans.getRmoDao() == null) {
            throw new CfgMgrException(
                    "Try to commit a transaction when session is not opened.");
        }

        // Only a returned level of -1 ends the session: the DAO is closed and detached and the
        // collected class names are flagged. Any other level leaves the DAO open and the names
        // pending for a later commit.
        int level = trans.getRmoDao().commitTransaction();

        //if backed to the beginning, close the session
        if (level == -1) {
            trans.getRmoDao().close();
            trans.setRmoDao(null);
            ClassUpdate.setClassIndexFlag(trans.getUpdatedClasses());
            trans.resetUpdateClasses();
        }
    }

    /**
     * Flush the data buffer to the persistent store
     */
    public void flush(TransactRecord trans, SecInfo secInfo)
        throws CfgMgrException, DataAccessException
    {
        if (trans.getRmoDao() == null) {
            throw new CfgMgrException(
                    "Try to flush a transaction when session is not opened.");
        }

        // Unlike commit, flush leaves the DAO attached, but the collected class names are flagged
        // and cleared at once.
        trans.getRmoDao().flushTransaction();
        ClassUpdate.setClassIndexFlag(trans.getUpdatedClasses());
        trans.resetUpdateClasses();
    }

    /**
     * Abort the transaction
     */
    public void abort(TransactRecord trans, SecInfo secInfo)
        throws CfgMgrException, DataAccessException
    {
        if (trans.getRmoDao() == null) {
            System.out.println(
                "Try to abort a transaction when session is not opened.");
            return;
        }

        // The collected class names are dropped without being flagged, since their changes were
        // aborted.
        trans.getRmoDao().abortTransaction();
        trans.getRmoDao().close();
        trans.setRmoDao(null);
        trans.resetUpdateClasses();
    }

    /**
     * Restore the data to the last save point
     */
    public void undoUpdate(TransactRecord trans, SecInfo secInfo)
        throws CfgMgrException, DataAccessException
    {
        // Order matters: abort closes and detaches the DAO, so begin then fetches a new one and
        // opens a fresh transaction on the same record.
        abort(trans, secInfo);
        begin(trans, secInfo);
    }

}   // end of class CfgEngine()
