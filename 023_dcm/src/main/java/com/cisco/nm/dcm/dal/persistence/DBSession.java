/*
 * Wraps one native Hibernate Session for the persistence layer: nearly every method forwards to
 * the session call of the same name. The wrapper adds a back reference to the Persister that
 * created it and a slot for the transaction that callers treat as current. Transactions come from
 * beginTransaction, and the session should be closed once the work ends, as the persister and
 * manager do in their finally blocks.
 */
package com.cisco.nm.dcm.dal.persistence;

import java.io.Serializable;
import java.sql.Connection;

import org.hibernate.Criteria;
import org.hibernate.FlushMode;
import org.hibernate.LockMode;
import org.hibernate.Query;
import org.hibernate.SQLQuery;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;

public class DBSession
{
    private Session session = null;
    private Persister persister = null;
    /**
     * Set, read and cleared only through the three accessors below; beginTransaction does not fill
     * it.
     */
    private DBTransaction currentTransaction = null;

    public DBSession(Persister persister, Session session)
    {
        this.persister = persister;
        this.session = session;
    }
    
    /**
     * Each call starts a native transaction and wraps it with a reference back to this session.
     * The result is returned but not stored as current, so call setCurrentTransaction if
     * getCurrentTransaction should see it.
     */
    public DBTransaction beginTransaction()
    {
        Transaction tx = session.beginTransaction();
        return new DBTransaction(this,tx);
    }
    
    public DBTransaction getCurrentTransaction() {
        return currentTransaction;
    }
    
    public void setCurrentTransaction(DBTransaction transaction) {
        currentTransaction = transaction;
    }
    
    public void clearCurrentTransaction() {
        currentTransaction = null;
    }

    /**
     * Ends the native session and returns whatever its close returns; later calls on this wrapper
     * go to a closed session.
     */
    public Connection close() {     
        return session.close();
    }

    public void clear() throws Exception
    {
        session.clear();
    }

    public Connection connection() throws Exception
    {
        return session.connection();
    }

    public boolean isConnected() throws Exception
    {
        return session.isConnected();
    }

    public boolean isDirty() throws Exception
    {
        return session.isDirty();
    }

    public boolean isOpen() throws Exception
    {
        return session.isOpen();
    }

    /**
     * Releases the session's JDBC connection; one of the reconnect overloads below is needed
     * before further database work.
     */
    public Connection disconnect() throws Exception
    {
        return session.disconnect();
    }

    public void reconnect() throws Exception
    {
        session.reconnect();
    }

    public void reconnect(Connection connection) throws Exception
    {
        session.reconnect(connection);
    }

    /**
     * Gives direct access to the wrapped session for calls this class does not forward.
     */
    public Session getNativeSession()
    {
        return session;
    }

    public Persister getPersister()
    {
        return persister;
    }

    public void flush() throws Exception
    {
        session.flush();
    }

    /**
     * The flush mode decides when pending changes are written out before queries and commits, and
     * it stays on the session until set again.
     */
    public void setFlushMode(FlushMode flushMode) throws Exception
    {
        session.setFlushMode(flushMode);
    }

    public void evict(Object object) throws Exception
    {
        session.evict(object);
    }

    /**
     * The load overloads may return an uninitialised proxy that fails only when touched if no row
     * exists, while the get overloads below query the database and return null for a missing row.
     */
    public Object load(Class type, Serializable id) throws Exception
    {
        return session.load(type, id);
    }

    public void load(Object object, Serializable id) throws Exception
    {
        session.load(object, id);
    }

    public Object load(String entityName, Serializable id) throws Exception
    {
        return session.load(entityName, id);
    }

    public Object load(Class type, Serializable id, LockMode lockMode) throws Exception
    {
        return session.load(type, id, lockMode);
    }

    public Object load(String entityName, Serializable id, LockMode lockMode) throws Exception
    {
        return session.load(entityName, id, lockMode);
    }

    public void lock(Object object, LockMode lockMode) throws Exception
    {
        session.lock(object, lockMode);
    }

    public void lock(String entityName, LockMode lockMode) throws Exception
    {
        session.lock(entityName, lockMode);
    }

    public Object get(Class type, Serializable id) throws Exception
    {
        return session.get(type, id);
    }

    public Object get(String entityName, Serializable id) throws Exception
    {
        return session.get(entityName, id);
    }

    public Object get(Class type, Serializable id, LockMode lockMode) throws Exception
    {
        return session.get(type, id, lockMode);
    }

    public Object get(String entityName, Serializable id, LockMode lockMode) throws Exception
    {
        return session.get(entityName, id, lockMode);
    }

    /**
     * merge copies the given object's state onto the instance the session manages and returns that
     * instance; the argument itself stays detached.
     */
    public Object merge(Object object) throws Exception
    {
        return session.merge(object);
    }

    public Object merge(String entityName, Object object) throws Exception
    {
        return session.merge(entityName, object);
    }

    public void persist(Object object) throws Exception
    {
        session.persist(object);
    }

    public void persist(String entityName, Object object) throws Exception
    {
        session.persist(entityName, object);
    }

    public LockMode getCurrentLockMode(Object object) throws Exception
    {
        return session.getCurrentLockMode(object);
    }

    public FlushMode getFlushMode() throws Exception
    {
        return session.getFlushMode();
    }

    public String getEntityName(Object object) throws Exception
    {
        return session.getEntityName(object);
    }

    public Serializable getIdentifier(Object object) throws Exception
    {
        return session.getIdentifier(object);
    }

    /**
     * The identifier generated by the native save is not returned here; read it back through
     * getIdentifier when needed.
     */
    public void save(Object object) throws Exception
    {
        session.save(object);
    }

    public void saveOrUpdate(Object object) throws Exception
    {
        session.saveOrUpdate(object);
    }

    /**
     * Passes the object straight to the native saveOrUpdate under the given entity name.
     */
    public void saveOrUpdateCopy(String entityName, Object object) throws Exception
    {
        session.saveOrUpdate(entityName, object);
    }

    public void update(Object object) throws Exception
    {
        session.update(object);
    }

    public void delete(Object object) throws Exception
    {
        session.delete(object);
    }

    public Query createQuery(String queryString) throws Exception
    {
        return session.createQuery(queryString);
    }

    public SQLQuery createSQLQuery(String queryString) throws Exception
    {
        return session.createSQLQuery(queryString);
    }

    /**
     * Cancels the query the native session is currently executing.
     */
    public void cancelQuery() throws Exception
    {
        session.cancelQuery();
    }

    public Criteria createCriteria(Class persistenceClass) throws Exception
    {
        return session.createCriteria(persistenceClass);
    }

    public Criteria createCriteria(Class persistenceClass, String alias) throws Exception
    {
        return session.createCriteria(persistenceClass, alias);
    }

    public Criteria createCriteria(String entityName) throws Exception
    {
        return session.createCriteria(entityName);
    }

    public Criteria createCriteria(String entityName, String alias) throws Exception
    {
        return session.createCriteria(entityName, alias);
    }

    /**
     * Builds a query over the elements of a collection loaded by this session, with queryString
     * applied as a filter.
     */
    public Query createFilter(Object collection, String queryString) throws Exception
    {
        return session.createFilter(collection, queryString);
    }

    public Query getNamedQuery(String queryName) throws Exception
    {
        return session.getNamedQuery(queryName);
    }

    public SessionFactory getSessionFactory() throws Exception
    {
        return session.getSessionFactory();
    }
}
