/*
 * Ping run as an interactive command. The constructor attaches a PingPromptHandler, asks for
 * response data and takes the transport from the context. parseResponse hands the raw output back
 * to that handler.
 */
package com.cisco.nm.dcm.dal.handler;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.common.DALException;
import com.cisco.nm.dcm.dal.common.ProtocolType;

import java.util.Map;

public class PingCmd extends InteractivePPCmd {
	public static Logger logger = Logger.getLogger(PingCmd.class);
    public PingCmd(String id, Object referer, Map dalContext) throws DALException {
        // Sends the single command "ping" as a read operation.
        this(id, referer, new String[] {"ping"}, false, dalContext);
    }
    
    public PingCmd(String id, Object referer, String[] cliCommands, boolean writeOperation, Map dalContext) throws DALException {
    	super(id, referer, cliCommands, writeOperation, dalContext);
        setExpectResponseData(true);
        setPassive(false);
        // With TELNET, getTransportServiceToken returns the SSH token, so execute looks up the
        // delivery stored under "transportServiceSSH".
        setProtocolType(ProtocolType.TELNET);
        setPromptHandler(new PingPromptHandler());
        setContainerProvideTransportService(true);
        System.out.println(toString());
    }

	public Object parseResponse(String[] response) {
       if(response == null || response.length == 0) {
            return null;
        }

        // This cast holds only while the handler set in the constructor is still in place. The
        // result keeps the non-empty lines that echo no prompt and contain neither "#" nor "\r".
        String [] res = ((PingPromptHandler)getPromptHandler()).extractResponse(response);
        return res;
	}

    private String array2String(String[] args) {
        if(args == null || args.length == 0) return null;
        StringBuffer buf = new StringBuffer();
        for(int i = 0 ; i < args.length; i++) {
            buf.append(args[i]);
        }
        return buf.toString();
    }
}
