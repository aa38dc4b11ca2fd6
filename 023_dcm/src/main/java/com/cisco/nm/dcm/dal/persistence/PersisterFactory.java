/*
 * Returns a lazily created shared factory whose persisters are always HibernatePersister instances
 * built with a null mapping file.
 */
package com.cisco.nm.dcm.dal.persistence;

import com.cisco.nm.dcm.cs.platform.log.Logger;

public class PersisterFactory
{
    private static PersisterFactory instance;
    static Logger logger = Logger.getLogger(PersisterFactory.class);
    
    public PersisterFactory() {
    }
    
    public static synchronized PersisterFactory instance() {
        if(instance == null) {
            instance = new PersisterFactory();
        } 
        return instance;
    }
    
    /**
     * mapping and provider are not read, so the result matches the no-argument overload.
     */
    public  Persister createPersister(String mapping, String provider) throws Exception
    {
       return new HibernatePersister(null);
    }
    
    public  Persister createPersister() throws Exception
    {
        return new HibernatePersister(null);
    }
}
