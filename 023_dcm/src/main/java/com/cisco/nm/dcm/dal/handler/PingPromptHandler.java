package com.cisco.nm.dcm.dal.handler;

import com.cisco.nm.lib.cmdsvc.PromptHandler;
import com.cisco.nm.lib.cmdsvc.PromptHandlerAction;

import java.util.ArrayList;

/**
 * ping prompt handler for interactive command in CLIs
 * 
 * #ping
 * 
 * Protocol [ip]: 
 * Target IP address: 192.168.65.130
 * Repeat count [5]: 
 * Datagram size [100]: 
 * Timeout in seconds [2]: 
 * Extended commands [n]: 
 * Sweep range of sizes [n]: 
 * 
 * Type escape sequence to abort.
 * Sending 5, 100-byte ICMP Echos to 192.168.65.130, timeout is 2 seconds:
 * !!!!!
 * Success rate is 100 percent (5/5), round-trip min/avg/max = 88/95/104 ms
 * #
 */

class PingPromptHandler extends PromptHandler {

    /**
     * Each prompt is matched with the answer at the same index in _actionStrs; the two arrays must
     * stay the same length and order.
     */
    String[] _expectStrs = { "Protocol [ip]: ", "Target IP address: ", "Repeat count [5]: ", "Datagram size [100]: ",
        "Timeout in seconds [2]: ", "Extended commands [n]: ", "Sweep range of sizes [n]: " };

    String[] _actionStrs = { "", "192.168.65.130", "1", "100", "2", "n", "n" };

    private boolean _done = false;
    private String buf = "";

    public PingPromptHandler() {}

    public PromptHandlerAction handle(String in) throws Exception {
        // Output accumulates across calls because a prompt can arrive split over several chunks.
        buf = buf + in;
        for (int i = 0; i < _expectStrs.length; i++) {
            if (buf.endsWith(_expectStrs[i])) {
                PromptHandlerAction action = new PromptHandlerAction(
                		_actionStrs[i]);
                action._sendNewline = true;
                return action;
            }
        }
        // A trailing "#" after trimming is taken as the device prompt returning, which ends the
        // dialogue.
        if(buf.trim().endsWith("#")) {
        	_done = true;
        	PromptHandlerAction action = new PromptHandlerAction("");
        	return action;
        }
        return null;
    }

    public boolean done() throws Exception {
        return _done;
    }

    public boolean isStrictParse() {
        return false;
    }

    /**
     * Keeps only result lines: drops prompt echoes, lines with "#" or a stray "\r", and empty
     * lines.
     */
    public String[] extractResponse(String[] data) {
       ArrayList list = new ArrayList();
        for (int j = 0; j < data.length; j++) { // for each cmd in response
           
            String[] tokens = data[j].split("\r\n");
            for (int jj = 0; jj < tokens.length; jj++) {
                boolean matchSubCmd = false;
                String tok = tokens[jj];
                for (int i = 0; i < _expectStrs.length; i++) {
                    if (tok.indexOf(_expectStrs[i]) != -1) {
                        matchSubCmd = true;
                    }
                }
                
                if(!matchSubCmd 
                        && tok.indexOf("#") == -1 
                        && tok.indexOf("\r") == -1
                        && tok.length() != 0) {
                    list.add(tok);
                }
            }
        }

        
        return (String [])list.toArray(new String[list.size()]);
    }
}
