/*
 * Lazily creates one shared factory and maps a session request to a managed session by its runtime
 * type: a TL1SessionRequest yields a TL1ManagedSession, and any other request type throws
 * SessionManagerException.
 */
package com.cisco.nm.pal.sessionmanager.impl;

import com.cisco.nm.pal.sessionmanager.SessionManagerException;
import com.cisco.nm.pal.sessionmanager.client.SessionRequest;
import com.cisco.nm.pal.sessionmanager.client.tl1.TL1SessionRequest;
import com.cisco.nm.pal.sessionmanager.impl.tl1.TL1ManagedSession;

public class ManagedSessionFactory {

    private static ManagedSessionFactory instance;
    
    private ManagedSessionFactory() {
    }
    
    /**
     * Being synchronized makes concurrent first calls share a single instance.
     */
    public synchronized static ManagedSessionFactory getInstance() {
        if (instance == null) {
            instance = new ManagedSessionFactory();
        }
        return instance;
    }
    
    public ManagedSession<?> createManagedSession(SessionRequest sessionRequest) throws SessionManagerException {
        if (sessionRequest instanceof TL1SessionRequest) {
            return new TL1ManagedSession((TL1SessionRequest)sessionRequest);
        }
        else {
            // A null request fails the instanceof test and then throws NullPointerException here,
            // not SessionManagerException.
            throw new SessionManagerException("Unknown Session Request type: " + sessionRequest.getClass().getCanonicalName());
        }
    }
}
