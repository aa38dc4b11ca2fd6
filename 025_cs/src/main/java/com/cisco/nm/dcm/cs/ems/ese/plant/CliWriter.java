package com.cisco.nm.dcm.cs.ems.ese.plant;

import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtBase;
import com.cisco.nm.dcm.cs.platform.sys.InkraMessage;
import com.cisco.nm.dcm.cs.platform.sys.InkraMessageIf;

/**
 * This class helps to update CLI command output
 * using RMO messages.
 * 
 * Sending is not implemented yet.
 * 
 */
public class CliWriter {
    
    // which RMO node to update
    MgmtBase rmoNode = null;
    String cliUpdateId = null;
    
    /**
     * Either argument may be null; every send then does nothing.
     */
    public CliWriter(String cli, MgmtBase rmo) {
    	rmoNode = rmo;
    	cliUpdateId = cli;
    }
    
    
    public String getCliUpdateId() {
    	return cliUpdateId;
    }

    public MgmtBase getRmoNode() {
    	return rmoNode;
    }

    /**
     * Prints given msg as a new-line string.
     * 
     */
    public void println(String msg) {
        if (cliUpdateId == null || rmoNode == null)
            return;

        print(msg + "\n");
    }

    /**
     * Prints the msg.
     * 
     * Sends a non-empty message when an update id and RMO node are set.
     * 
     */
    public void print(String msg) {
        if (cliUpdateId == null || rmoNode == null)
            return;
        
        // Null or empty messages produce no update.
        if (msg != null && msg.length() > 0) {
        	InkraMessage inkraMsg = new InkraMessage();
        	inkraMsg.setMessage(msg);
            
        	sendUpdate(inkraMsg);
        }
    }
    
    
    public void sendUpdate(InkraMessageIf inkraMsg) {
    	if (cliUpdateId == null || rmoNode == null)
    		return;
    	
    	try {
    	    // Sending is not implemented, so every message is silently dropped, never reported to
    	    // the caller.
    	    throw new Exception("Not ready for use");
    	}
    	catch(Exception ex) {
    	    // sending is not implemented, the message is dropped
    	}
    }
    
    /**
     * Stops this update registration, to allowing resource cleanup
     * for the node; not implemented yet
     * 
     */
    public void stopUpdate() {
    	if (cliUpdateId == null || rmoNode == null)
    		return;
    	
    	try {
    	    // Stopping does nothing yet, so any registration on the node remains.
    	    throw new Exception("Not ready for use");
    	}
    	catch(Throwable t) {
    	    // stopping is not implemented
    	}
    }
}
