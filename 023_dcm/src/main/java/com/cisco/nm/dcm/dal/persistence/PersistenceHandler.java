/*
 * Lists the phases PersistenceManager runs on each handler, finishing one phase across all
 * handlers before starting the next.
 */
package com.cisco.nm.dcm.dal.persistence;

public interface PersistenceHandler {

    public void preSave() throws Exception;

    public void save() throws Exception;

    public void postSave() throws Exception;
    
    public void preLoad() throws Exception;
    
    public void load() throws Exception;
    
    public void postLoad()throws Exception;
}
