/*
 * Sets up persistence for a Catalyst 6500 device with a fixed pair of handlers and reads the
 * device's database id from the string root element of the DBContext.
 */
package com.cisco.nm.dcm.dal.persistence.model.cat6k;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.persistence.DBContext;
import com.cisco.nm.dcm.dal.persistence.PersistenceManager;
import com.cisco.nm.dice.api.DiceContainer;

public class Cat6kPersistenceManager extends PersistenceManager {
    static Logger logger = Logger.getLogger(Cat6kPersistenceManager.class);	
    /**
     * Fully qualified class names of the handlers; the constructor puts this array in
     * persistenceHandlerNames, and the empty loadHandlerNames below adds no other names.
     */
    static String[] sampleHandlerNames = { 
	"com.cisco.nm.dcm.dal.persistence.model.cat6k.Cat6kModelPersistenceHandler",
	"com.cisco.nm.dcm.dal.persistence.model.cat6k.BareBladePersistenceHandler" };

    public Cat6kPersistenceManager(DiceContainer dc, DBContext context) {
        super(dc , context);
        persistenceHandlerNames = sampleHandlerNames;
    }

    protected void loadHandlerNames() {

    }

    /**
     * Returns 0 when the root element is missing or not a number, so "42" gives 42 and "abc" gives
     * 0. A root element that is not a String fails the cast before the try.
     */
    protected long getRootElementDbId() {
        String vcDBId = (String)context.getRootElement();
        if (vcDBId == null) {
            logger.debug("no root element db id in the DBContext for persistToDB operation");
            return 0;
        }
        try { 
            long dbId = Long.parseLong(vcDBId);
            return dbId;
        } catch (Exception e) {
            logger.debug("Root element is not storing the dbid in String format");
            return 0;
        }
    }   

    protected void checkMissingRootElementInContext() throws Exception {
	// the root element of the context must hold the dbid before loading
        logger.debug("checkMissingRootElementInContext");
	String vcDBId = (String)context.getRootElement();
	if (vcDBId == null) {
		logger.error("Virtual context DB ID not found in loadFromDB()");
		throw new Exception("Virtual context DB ID cannot be found in loadFromDB()");
	}
    }
}
