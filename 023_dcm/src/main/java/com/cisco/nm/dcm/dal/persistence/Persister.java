/*
 * Hands out database sessions, runs tasks in a transaction, and carries the DBContext and current
 * session shared with handlers.
 */
package com.cisco.nm.dcm.dal.persistence;

public interface Persister
{
    public DBSession getSession();
    public void executeTask (TransactionTask task) throws Exception;
    public void setContext (DBContext context);
    public DBContext getContext();
    public void clearContext();
    public DBSession getCurrentSession();
    public DBTransaction getCurrentTransaction();
}
