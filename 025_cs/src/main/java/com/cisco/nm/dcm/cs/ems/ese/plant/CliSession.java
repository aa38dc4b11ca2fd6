package com.cisco.nm.dcm.cs.ems.ese.plant;

import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtBase;

/**
 * Supports CLI command sessions via RMO
 */
public class CliSession extends TimedSession {
     
    CliWriter cliWriter = null;  // for updating status notification
    
    /**
     * Returns true if already started or newly started, false if the id belongs to another
     * registered session; null arguments throw.
     */
    public boolean start(String cliSession, MgmtBase node, long timeout) throws Exception {
    	
    	if (node == null || cliSession == null)
    		throw new Exception("Null " + (node == null ? "RMO node" : "statusUpdateId"));
    		
    	if (isStarted()) return true;
        if (isRegistered(cliSession)) return false;
        
        // 1.set this as a registed session
        setSessionId(cliSession);

        // 2.initialize CLI status updater
        cliWriter = new CliWriter(cliSession, node);
        
        // 3.start base class timer
        super.start(timeout);
        
        return true;
    }
    
    @Override
    public void onMsg(String msg) throws Exception {
        if (cliWriter != null)
            cliWriter.print(msg);
    }
    
    @Override
    public void onTerminating(String cause) {
        // Throws NullPointerException if terminated before start created the writer.
        cliWriter.stopUpdate();
    }

}
