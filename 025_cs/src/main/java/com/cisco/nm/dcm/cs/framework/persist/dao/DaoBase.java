package com.cisco.nm.dcm.cs.framework.persist.dao;

import com.cisco.nm.dcm.cs.framework.persist.DataAccessException;

import java.util.Set;

import org.hibernate.Session;

/**
 * Base interface for DAO implementation.
 * 
 * <p>DAO's usage is equivalent to the following pseudo-code:
 * <pre>
 *     DaoBase dao;
 *     
 *     dao.openSession();
 *     try {
 *         dao.beginTransaction();
 *         try {
 *             a call to some other DAO methods
 *             
 *             dao.commitTransaction();
 *         } catch (DataAccessException ex) {
 *             dao.abortTransaction();
 *         }
 *     } catch (DataAccessException ex) {
 *         dao.close();
 *     }
 * </pre>
 * 
 * <p> Note: begin and commit transaction must be paired. A nested
 * beginTransaction increases the nest level and the matching
 * commitTransaction decreases it; the transaction is only committed
 * when the outmost commitTransaction is called.
 */
public interface DaoBase {
    /**
     * @return A DB session.
     * @throws DataAccessException
     */
    public Session openSession() throws DataAccessException;
    
    /**
     * Begins a DB transaction.
     * @throws DataAccessException
     */
    public void beginTransaction() throws DataAccessException;
    
    /**
     * Commits a DB transaction.
     * @return the current nesting level, -1 if the transaction is completely committed.
     * @throws DataAccessException
     */
    public int commitTransaction() throws DataAccessException;
    
    /**
     * Commits a DB transactions immediately but keeps the transaction open.
     * @throws DataAccessException
     */
    public void flushTransaction() throws DataAccessException;
    
    /**
     * Aborts a DB transaction.
     * @throws DataAccessException
     */
    public void abortTransaction() throws DataAccessException;
    
    /**
     * Saves an object into DB.
     * 
     * @param obj
     * @throws DataAccessException
     */
    public void saveOrUpdate(Object obj) throws DataAccessException;
    
    /**
     * Deletes an object from DB.
     * 
     * @param obj
     * @throws DataAccessException
     */
    public void delete(Object obj) throws DataAccessException;
    
    /**
     * Deletes a set of objects from DB.
     * 
     * @param set
     * @throws DataAccessException
     */
    public void delete(Set set) throws DataAccessException;
    
    /**
     * Closes a DB session.
     */
    public void close();
    
    /**
     * Logs DAO operation history.
     * 
     * @param msg
     */
    public void logActivity(String msg);
    
    /**
     * Logs error log messages for DAO.
     * 
     * @param msg
     */
    public void error(String msg);
    
    /**
     * Logs warning log messages for DAO.
     * 
     * @param msg
     */
    public void warning(String msg);
    
    /**
     * Logs informational log messages for DAO.
     * 
     * @param msg
     */
    public void info(String msg);
    
    /**
     * Checks if debug log is enabled.
     * 
     * @return true if DEBUG level is enabled, false otherwise.
     */
    public boolean isDebugEnabled();
    
    /**
     * Logs debug log messages.
     * 
     * @param msg
     */
    public void debug(String msg);
}
