/*
 * Saves or loads a DiceContainer's data by instantiating handler classes by name and running their
 * phases inside one database transaction. persistToDB and loadFromDB each create a new persister,
 * give it the shared DBContext, open a session and begin a transaction. They then call the first
 * phase on every handler, then the second, then the third, in the order of the handler names.
 * Subclasses supply the names through loadHandlerNames or setPersistenceHandlerNames, and they may
 * override getRootElementDbId and checkMissingRootElementInContext.
 */
package com.cisco.nm.dcm.dal.persistence;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.cs.platform.util.PropertyManager;
import com.cisco.nm.dice.api.DiceContainer;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PersistenceManager
{
    static Logger logger = Logger.getLogger(PersistenceManager.class);
    /**
     * Fully qualified class names of the handlers; while this is null, both persistToDB and
     * loadFromDB fail.
     */
    protected String[] persistenceHandlerNames;
    protected DiceContainer dc;
    protected DBContext context;
    /**
     * When true, a handler that throws during loading is logged and skipped instead of aborting
     * the load; saving ignores this flag.
     */
    protected boolean skipLoadingError = false;
    
    public PersistenceManager(DiceContainer dc, DBContext context) {
        this.dc = dc;
        // A null context is replaced by a fresh one, so every manager holds a context that all its
        // persisters share.
        if(context == null) {
            context = new DBContext();
        }
        this.context = context;
        // Runs during construction, before any field initializers of a subclass have run, so an
        // override must not rely on them.
        loadHandlerNames();
        PropertyManager pm = PropertyManager.getInstance();
        String skipStr = pm.getProperty("dal.persistence.skipLoadingError");
        try {
            if (skipStr != null) {
                // Boolean.valueOf yields true only for "true" in any letter case, so "TRUE"
                // enables skipping while "yes" or "1" leaves it off.
                skipLoadingError = Boolean.valueOf(skipStr);
            }
        } catch (Exception e) {
            skipLoadingError = false;
        }
    }

    /**
     * Empty hook for subclasses to fill persistenceHandlerNames.
     */
    protected void loadHandlerNames() {
        
    }
    
    public String[] getPersistenceHandlerNames() {
        return persistenceHandlerNames;
    }
    
    public void setPersistenceHandlerNames(String[] handlerNames) {
        persistenceHandlerNames = handlerNames;
    }
    
    /**
     * Supplies the value persistToDB returns. The base class gives 0, and a subclass can override
     * it to report the saved root's id.
     */
    protected long getRootElementDbId()
    {
        return 0;
    }
    
    @SuppressWarnings("unchecked")
    public PersistenceHandler getPersistenceHandler(String handlerName, DiceContainer dc, Persister persister) throws Exception
    {
        PersistenceHandler handler = null;
        Class c = PersistenceManager.class;
        Class handlerClass = Class.forName(handlerName);
        // Each handler class must declare a constructor taking exactly (DiceContainer, Persister);
        // a missing class or constructor raises an exception that aborts the whole save or load.
        Constructor ctor = handlerClass.getDeclaredConstructor(new Class[]{DiceContainer.class,Persister.class});
        handler = (PersistenceHandler) ctor.newInstance(new Object[] {dc, persister});
        return handler;
    }

    public long persistToDB() throws Exception {
        DBSession session = null;
        DBTransaction tx = null;
        long dbId = 0;

        try {
            Persister persister = PersisterFactory.instance().createPersister();
            persister.setContext(context);
            session = persister.getSession();
            // The transaction is held locally and is not registered as current on the session or
            // the persister.
            tx = session.beginTransaction();
            logger.debug("basic persistence setup is ok");
            List handlers = new ArrayList();
            String [] handlerNames = getPersistenceHandlerNames();
            if(handlerNames == null) {
                logger.error("Persistence Handler does not exist or registered");
                throw new Exception("Persistence Handler does not exist or registered");
            }
            
            // Handlers are built fresh for each call and all receive the same persister, through
            // which they can reach the shared context and the current session.
            for (int i=0; i< handlerNames.length; i++) {
                PersistenceHandler handler = getPersistenceHandler(handlerNames[i], dc, persister);
                if(handler != null) {
                    handlers.add(handler);
                }
            }
            
            //Handler preSave
            Iterator itor = handlers.iterator();
            while(itor.hasNext()) {
                PersistenceHandler handler = (PersistenceHandler) itor.next();
                handler.preSave();
            }
            
            //handler save
            itor = handlers.iterator();
            while(itor.hasNext()) {
                PersistenceHandler handler = (PersistenceHandler) itor.next();
                handler.save();
            }
            
            //handler postSave
            itor = handlers.iterator();
            while(itor.hasNext()) {
                PersistenceHandler handler = (PersistenceHandler) itor.next();
                handler.postSave();
            }
            // The id is read after every postSave but before the commit, so it reflects work not
            // yet committed.
            dbId = getRootElementDbId();
            tx.commit();
        } catch (Exception e) {
            logger.error("persistTrinityModelsInDB problem:" + e.getMessage());
            if (tx != null)
                tx.rollback();
            e.printStackTrace();
            throw e;
        } catch (Throwable th) {
            logger.error("persistTrinityModelsInDB xxx:" + th.getMessage());
            if (tx != null)
                tx.rollback();
            th.printStackTrace();
            throw th;
        } finally {
            logger.debug("finally is called");
            if (session != null)
                session.close();
        }
        return dbId;
    }
    
    protected void checkMissingRootElementInContext() throws Exception
    {
        
    }
    
    public void loadFromDB() throws Exception {
        DBSession session = null;
        DBTransaction tx = null;
        long bladeId = 0;

        // Called before the try block, so a failure here is thrown without logging and before any
        // session is opened.
        checkMissingRootElementInContext();
        logger.debug("pass the RootElement in Context test");
        try {
            Persister persister = PersisterFactory.instance().createPersister();
            persister.setContext(context);
            session = persister.getSession();
            tx = session.beginTransaction();
            logger.debug("basic persistence setup is ok");
            List handlers = new ArrayList();
            String [] handlerNames = getPersistenceHandlerNames();
            if(handlerNames == null) {
                logger.error("Persistence Handler does not exist or registered");
                throw new Exception("Persistence Handler does not exist or registered");
            }
            
            for (int i=0; i< handlerNames.length; i++) {
                PersistenceHandler handler = getPersistenceHandler(handlerNames[i], dc, persister);
                if(handler != null) {
                    handlers.add(handler);
                }
            }
            
            //Handler preLoad
            Iterator itor = handlers.iterator();
            while(itor.hasNext()) {
                PersistenceHandler handler = (PersistenceHandler) itor.next();
                // With skipLoadingError false, the exception leaves through the outer catch and
                // rolls back. With it true, the error is logged and the loop moves on to the next
                // handler in the same phase.
                try {
                    handler.preLoad();
                } catch (Exception e) {
                 if(!skipLoadingError) {
                     throw e;
                 } else {
                     logger.error("persistence preLoad() error:" + e.getMessage());
                     e.printStackTrace();
                 }
               }
            }
            
            //handler load
            itor = handlers.iterator();
            while(itor.hasNext()) {
                PersistenceHandler handler = (PersistenceHandler) itor.next();
                try {
                    handler.load();
                } catch (Exception e) {
                    if(!skipLoadingError) {
                        throw e;
                    } else {
                        logger.error("persistence load() error:" + e.getMessage());
                        e.printStackTrace();
                    }
                }
            }
            
            //handler postLoad
            itor = handlers.iterator();
            while(itor.hasNext()) {
                PersistenceHandler handler = (PersistenceHandler) itor.next();
                try {
                    handler.postLoad();
                } catch (Exception e) {
                    if(!skipLoadingError) {
                        throw e;
                    } else {
                        logger.error("persistence postLoad() error:" + e.getMessage());
                        e.printStackTrace();
                    }
                }
            }
            tx.commit();
        } catch (Exception e) {
            logger.error("loadFromDB problem:" + e.getMessage());
            if (tx != null)
                tx.rollback();
            e.printStackTrace();
            throw e;
        } catch (Throwable th) {
            logger.error("loadFormDB:" + th.getMessage());
            if (tx != null)
                tx.rollback();
            th.printStackTrace(); 
            throw th;
        } finally {
            logger.debug("finally is called");
            if (session != null)
                session.close();
        }
    }

}
