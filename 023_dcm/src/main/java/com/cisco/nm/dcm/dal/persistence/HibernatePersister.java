/*
 * Implements Persister on Hibernate with one static SessionFactory shared by every instance, while
 * each instance keeps its own DBContext and the DBSession it opened most recently. The first
 * successful constructor call builds the factory, and later calls reuse it. getSession opens a
 * fresh session and records it as current, and executeTask runs a task inside its own session and
 * transaction.
 */
package com.cisco.nm.dcm.dal.persistence;

import com.cisco.nm.dcm.cs.platform.log.Logger;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

public class HibernatePersister implements Persister
{
    /**
     * Built once by init under the class lock and never rebuilt, so the mapping file of the first
     * successful construction decides the configuration.
     */
    private static SessionFactory sessionFactory;
    private static String DEFAULT_MAPPING_FILENAME = "hibernate.cfg.xml";
    private static String mappingFile = null;
    private DBContext context = null;
    private DBSession currentSession = null;
    
    static Logger logger = Logger.getLogger(HibernatePersister.class);
    


    /**
     * A configuration failure is logged and rethrown wrapped, leaving sessionFactory null so that
     * the next constructor can try again.
     */
    private static synchronized void init() throws Exception {
        try {
            if(sessionFactory == null) {
                Configuration config = new Configuration();
                if(mappingFile == null) {
                     mappingFile = DEFAULT_MAPPING_FILENAME;
                }
                logger.debug("configure with the mapping file:" + mappingFile);
                config.configure(mappingFile);
                logger.debug("build session factory");
                sessionFactory = config.buildSessionFactory();     
                logger.debug("After build session factory");
            }
        } catch (Exception ex) {
            logger.error("problem in initialize the HibernatePersister:" + ex.getMessage());           
            throw new Exception("problem in initialize the HibernatePersister",ex); 
        }
    }
    
    /**
     * Writes the static mappingFile, so a null argument selects hibernate.cfg.xml while the
     * factory is still unbuilt. Each instance starts with its own empty DBContext.
     */
    public HibernatePersister(String mappingFile) throws Exception 
    {
        HibernatePersister.mappingFile = mappingFile;
        context = new DBContext();
        init();
    }
    
    public SessionFactory getSessionFactory()
    {
        return sessionFactory;
    }
    public DBSession getSession()
    {
        if(sessionFactory == null) {
            return null;
        }
        else {
            // Opens a new session on every call; the previous current session is replaced in the
            // field, not closed.
            Session session = sessionFactory.openSession();
            DBSession dbSession = new DBSession(this, session);        
            setCurrentSession(dbSession);
            return dbSession;
        }
    }
    
    public void executeTask (TransactionTask task) throws Exception
    {
        DBSession session = getSession();
        DBTransaction tx = session.beginTransaction();
        try {
            task.execute();
            tx.commit();
        } catch (HibernateException e) {
            tx.rollback();
            throw e;
        } finally {
            if(session != null) {
                session.close();            
            }
        }        
    }
    
    public void setContext (DBContext context) {
        this.context = context;
    }
    
    public DBContext getContext() {
        return context;
    }
    
    public void clearContext() {
        context = null;
    }    
    
    public DBSession getCurrentSession() {
        return currentSession;
    }
    
    public void setCurrentSession(DBSession session) {
        currentSession = session;
    }
    
    public void resetCurrentSession() {
        currentSession = null;
    }
 
    public DBTransaction getCurrentTransaction() {
        if(currentSession != null) {
            return currentSession.getCurrentTransaction();
        } 
        else {
            return null;
        }
    }
}
