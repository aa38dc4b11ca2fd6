package com.cisco.nm.dcm.dal.common;

import java.util.HashMap;
import java.util.Map;

/**
 * The open deploy sessions of the DAL: each session id names the object that deploys to one
 * device, from beginDeploy until commit or abort.
 */
public class SessionManager {
    private static SessionManager instance = new SessionManager();

    private Map sessions = new HashMap();
    private long lastId = 0;

    public static SessionManager instance() {
        return instance;
    }

    public synchronized String newSessionId() {
        lastId++;
        return System.currentTimeMillis() + "-" + lastId;
    }

    public synchronized void put(String sessionId, Object session) {
        sessions.put(sessionId, session);
    }

    public synchronized Object get(String sessionId) {
        return sessions.get(sessionId);
    }

    public synchronized Object remove(String sessionId) {
        return sessions.remove(sessionId);
    }
}
