/*
 * Configures the base persistence manager for CSM data. The constructor sets
 * CsmModelPersistenceHandler as the only handler name, and loadHandlerNames leaves that list
 * unchanged. The root element in the DB context is read as a string holding a database id.
 */
package com.cisco.nm.dcm.dal.persistence.model.csm;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.persistence.DBContext;
import com.cisco.nm.dcm.dal.persistence.PersistenceManager;
import com.cisco.nm.dice.api.DiceContainer;

public class CsmPersistenceManager extends PersistenceManager {
    static Logger logger = Logger.getLogger(CsmPersistenceManager.class);
    static String[] sampleHandlerNames = {
        "com.cisco.nm.dcm.dal.persistence.model.csm.CsmModelPersistenceHandler"
    };
    
    public CsmPersistenceManager(DiceContainer dc, DBContext context) {
        super(dc, context);
        persistenceHandlerNames = sampleHandlerNames;
    }
    
    protected void loadHandlerNames() {
    }
    
    /**
     * Returns 0 when the root element is missing or is not a valid long: "42" gives 42 and "abc"
     * gives 0. The cast sits outside the try, so a root element that is not a String throws a
     * ClassCastException.
     */
    protected long getRootElementDbId() {
        String vcDBId = (String) context.getRootElement();
        if (vcDBId == null) {
            logger.debug("no root element db id in the DBContext for persistToDB operation");
            return 0;
        }
        try {
            long dbId = Long.parseLong(vcDBId);
            return dbId;
        } catch (Exception ex) {
            logger.debug("Root element is not storing the dbid in String format");
            return 0;
        }
    }
    
    /**
     * Only absence is checked here; a root element that is present but not numeric passes.
     */
    protected void checkMissingRootElementInContext() throws Exception {
        logger.debug("checkMissingRootElementInContext");
        String vcDBId = (String) context.getRootElement();
        if (vcDBId == null) {
            logger.error("Virtual context DB ID not found in loadFromDB()");
            throw new Exception("Virtual context DB ID cannot be found in loadFromDB()");
        }
    }
}
