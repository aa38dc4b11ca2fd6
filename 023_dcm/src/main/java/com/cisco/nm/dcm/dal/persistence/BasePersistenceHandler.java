/*
 * Supplies a PersistenceHandler whose six phase methods only log at debug level, so subclasses can
 * override just the phases they need while sharing the container and persister passed in.
 */
package com.cisco.nm.dcm.dal.persistence;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dice.api.DiceContainer;

public class BasePersistenceHandler implements PersistenceHandler
{
    static Logger logger = Logger.getLogger(BasePersistenceHandler.class);
    protected DiceContainer dc;
    protected Persister persister;
    
    /**
     * Both references are stored as given; PersistenceManager builds handlers reflectively through
     * a constructor with exactly this parameter list.
     */
    public BasePersistenceHandler(DiceContainer dc, Persister persister) {
        this.dc = dc;
        this.persister = persister;
    }

    public void preSave() throws Exception {
        logger.debug("base class preSave() is called");
    }

    public void save() throws Exception {
        logger.debug("base class save() is called");
    }

    public void postSave() throws Exception {
        logger.debug("base class postSave() is called");
    }

    public void preLoad() throws Exception
    {
        logger.debug("base class preLoad() is called");
    }

    public void load() throws Exception
    {
        logger.debug("base class load() is called");
    }

    public void postLoad() throws Exception
    {
        logger.debug("base class postLoad() is called");
    }
}
