package com.cisco.nm.dcm.cs.framework.persist.dao.mysql;

import com.cisco.nm.dcm.cs.framework.persist.DataAccessException;
import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.cs.platform.log.LoggingService;
import com.cisco.nm.dcm.cs.platform.util.StackTrace;
import com.cisco.nm.dcm.cs.platform.util.buffer.CircularBuffer;
import com.cisco.nm.dcm.cs.platform.util.buffer.CircularBufferManager;

import java.util.Iterator;
import java.util.Set;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * Keeps one session handle and at most one open transaction per instance; not synchronized, so an
 * instance must stay on one thread.
 */
public class DbDaoBase {
    /**
     * A value below zero means no session is open.
     */
    int handler = -1;
    Transaction tx = null;
    /**
     * Counts the beginTransaction calls beyond the first that have not yet been matched by a
     * commit.
     */
    int nestLevel = 0;
    private static CircularBuffer cb = null;
    private static LoggingService log = null;
    
    static {
        CircularBufferManager cbm = CircularBufferManager.getCircularBufferManager();
        // A shared history of the last DAO operations, 500 entries, used by every instance.
        cb = cbm.getCircularBuffer("rmodao", 500);
        log = Logger.getLogger(DbDaoBase.class.getName());
    }
    
    @Override
    protected void finalize() {
        try {
            // Closes the session if the owner forgot to, rolling back any open transaction.
            close();
            
            super.finalize();
        }
        catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Begins a DB transaction.
     * @throws DataAccessException
     */
    public void beginTransaction() throws DataAccessException {
        try {
            // A nested begin only counts; the outer transaction stays the real one.
            if (tx != null) {
                nestLevel ++;
                logActivity("Increment transaction nest level " + nestLevel);
                return;
            }
            
            tx = openSession().beginTransaction();
            logActivity("Begin transaction.");
        }
        catch (HibernateException ex) {
            close();
            throw new DataAccessException("Error in starting a transaction.", ex);
        }    
    }
    
    /**
     * Commits a DB transaction.
     * @return the current nesting level, -1 if the transaction is completely committed.
     * @throws DataAccessException
     */
    public int commitTransaction() throws DataAccessException {
        if (handler < 0 || tx == null) {
            logActivity("Cannot commit transaction.");
            throw new DataAccessException("DB transaction is not started yet.");
        }
        
        // An inner commit only decrements the count and returns the new level; nothing is written
        // until the level is 0.
        if (nestLevel > 0) {
            nestLevel --;
            logActivity("Decrement transaction nest level " + nestLevel);
            return nestLevel;
        }
        
        try {
            logActivity("Commit a transaction.");
            tx.commit();
            
            // Cleared only after a successful commit; on failure close() rolls back and resets.
            tx = null;
        }
        catch (HibernateException ex) {
            error("Error in committing transaction: " + ex.getMessage());
            close();
            throw new DataAccessException("Error in committing transaction.", ex);
        }
        
        return -1;
    }
    
    /**
     * Commits a DB transactions immediately but keeps the transaction open.
     * @throws DataAccessException
     */
    public void flushTransaction() throws DataAccessException {
        if (handler < 0 || tx == null) {
            logActivity("Cannot flush transaction");
            throw new DataAccessException("DB transaction is not started yet.");
        }
        
        try {
            logActivity("Flush transaction.");
            // Commits the current work and opens a new transaction on the same session; nestLevel
            // is kept, so nested commits still pair up.
            tx.commit();
            
            tx = null;
            
            tx = openSession().beginTransaction();
        }
        catch (HibernateException ex) {
            logActivity("Error in flushing transaction: " + ex.getMessage());
            close();
            throw new DataAccessException("Error in flushing transaction.", ex);
        }
    }
    
    /**
     * Aborts a DB transaction.
     * @throws DataAccessException
     */
    public void abortTransaction() throws DataAccessException {
        if (handler < 0 || tx == null) {
            logActivity("Cannot abort transaction");
            throw new DataAccessException("DB transaction is not started yet.");
        }
        
        try {
            logActivity("Abort transaction");
            // Rollback discards the whole transaction whatever the nest level, and the finally
            // closes the session even if the rollback fails.
            tx.rollback();

            tx = null;
        }
        catch (HibernateException ex) {
            error("Error in aborting transaction.");
            throw new DataAccessException("Error in aborting transaction.", ex);
        }
        finally {
            close();
        }
    }
    
    /**
     * @return A DB session.
     * @throws DataAccessException
     */
    public Session openSession() throws DataAccessException {
        if (handler < 0) {
            // Opens lazily; later calls reuse the same session until close() resets the handle.
            handler = DbManager.openSession();
            logActivity("Opened a new DB session, total session opened=" + DbManager.getSessionCounter());
        }
        
        return DbManager.getSession(handler);        
    }
    
    /**
     * Closes a DB session.
     */
    public void close() {
        // Returns early only when no session is open.
        if (handler < 0) return;
        
        try {
            if (tx != null) {
                logActivity("Rollback transaction.");
                
                try {
                    tx.rollback();
                }
                catch (Throwable ex) {
                    error("Error in rolling back transaction: " + StackTrace.asString(ex));
                }
            }
            
            DbManager.closeSession(handler);
            
            logActivity("Close DB session, total session opened=" + DbManager.getSessionCounter());
        }
        catch (Throwable ex) {
            error("Error in closing session: " + StackTrace.asString(ex));
        }
        finally {
            // Reset even when rollback or close throws, so the instance can open a new session.
            // nestLevel is reset as well.
            handler = -1;
            tx = null;
            nestLevel = 0;
        }
    }
    
    /**
     * Saves an object into DB.
     * 
     * @param obj
     * @throws DataAccessException
     */
    public void saveOrUpdate(Object obj) throws DataAccessException {
        try {
            // Null is ignored silently rather than treated as an error.
            if (obj != null) {
                if (isDebugEnabled()) {
                    debug("Save object: " + obj);
                }
                
                openSession().saveOrUpdate(obj);
            }
        }
        catch (HibernateException ex) {
            warning("Error in saving object: " + ex.getMessage());
            throw new DataAccessException("Error in saving object.", ex);
        }
    }
    
    /**
     * Deletes a set of objects from DB.
     * 
     * @param set
     * @throws DataAccessException
     */
    public void delete(Set set) throws DataAccessException {
        // Each element is deleted on its own; a failure stops the loop with earlier deletes
        // already done in the session.
        if (set == null || set.size() == 0) return;
        
        Iterator iter = set.iterator();
        
        while (iter.hasNext()) {
            delete(iter.next());
        }
    }

    /**
     * Deletes an object from DB.
     * 
     * @param obj
     * @throws DataAccessException
     */
    public void delete(Object obj) throws DataAccessException {
        try {
            if (obj != null) {
                if (isDebugEnabled()) {
                    debug("Delete object: " + obj);
                }
                openSession().delete(obj);
            }
        }
        catch (HibernateException ex) {
            warning("Error in deleting object: " + ex.getMessage());
            throw new DataAccessException("Error in deleting data from DB.", ex);
        }
    }
    
    /**
     * Logs DAO operation history.
     * 
     * @param msg
     */
    public void logActivity(String msg) {
        // Prefixes the session handle when one is open, so entries from different sessions can be
        // told apart in the shared buffer.
        if (handler != -1) {
            cb.addToBuffer("Session[" + handler + "]: " + msg);
        }
        else {
            cb.addToBuffer(msg);
        }
    }
    
    /**
     * Logs error log messages for DAO.
     * 
     * @param msg
     */
    public void error(String msg) {
        logActivity(msg);
        log.error(msg);
    }
    
    /**
     * Logs warning log messages for DAO.
     * 
     * @param msg
     */
    public void warning(String msg) {
        logActivity(msg);
        log.warning(msg);
    }
    
    /**
     * Logs informational log messages for DAO.
     * 
     * @param msg
     */
    public void info(String msg) {
        logActivity(msg);
        log.info(msg);
    }
    
    /**
     * Checks if debug log is enabled.
     * 
     * @return true if DEBUG level is enabled, false otherwise.
     */
    public boolean isDebugEnabled() {
        return log.isLogEnabled(Level.Debug);
    }
    
    /**
     * Logs debug log messages.
     * 
     * @param msg
     */
    public void debug(String msg) {
        log.debug(msg);
    }
}
