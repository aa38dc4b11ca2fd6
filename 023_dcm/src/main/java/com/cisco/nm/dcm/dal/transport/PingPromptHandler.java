/*
 * Drives an interactive ping dialog with fixed replies and marks the handler done at the "#"
 * prompt. Prompts and replies are held in two parallel arrays. extractResponse then filters the
 * captured output down to result lines.
 */
package com.cisco.nm.dcm.dal.transport;

import com.cisco.nm.lib.cmdsvc.PromptHandler;
import com.cisco.nm.lib.cmdsvc.PromptHandlerAction;

import java.util.ArrayList;

public class PingPromptHandler extends PromptHandler {

    /**
     * Each prompt pairs with the reply at the same index in _actionStrs, so both arrays must keep
     * equal length and order.
     */
    String _expectStrs[] = {
	"Protocol [ip]: ",
	"Target IP address: ",
	"Repeat count [5]: ",
	"Datagram size [100]: ",
	"Timeout in seconds [2]: ",
	"Extended commands [n]: ",
	"Sweep range of sizes [n]: ",
    };

    String _actionStrs[] = {
	"",
	"192.168.65.130",
	"1",
	"100",
	"2",
	"n",
	"n",
    };

    private boolean _done = false;

    private String buf="";

    public PromptHandlerAction handle(String in) throws Exception {
	buf = buf + in;
	for(int i=0;i<_expectStrs.length;i++){
	    // The test is untrimmed, so trailing spaces in the prompt strings must match the device
	    // output exactly.
	    if(buf.endsWith(_expectStrs[i])){
		PromptHandlerAction action = new PromptHandlerAction(_actionStrs[i]);
		action._sendNewline = true;
		return action;
	    }
	}
	if(buf.trim().endsWith("#")){
	    _done=true;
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

    public String[] extractResponse(String[] data){
	ArrayList list = new ArrayList();
	for(int j=0;j<data.length;j++){
	    String[] tokens = data[j].split("\r\n");
	    for (int jj=0;jj<tokens.length;jj++) {
		boolean matchSubCmd=false;
		String tok = tokens[jj];
		for(int i=0;i<_expectStrs.length;i++){
		    if (tok.indexOf(_expectStrs[i])!=-1) {
			matchSubCmd=true;
		    }
		}
		// Lines echoing a prompt, holding "#" or a stray "\r", or empty are dropped; e.g. "Repeat
		// count [5]: 1" is skipped.
		if(!matchSubCmd && tok.indexOf("#") == -1 && tok.indexOf("\r") == -1 && tok.length() != 0) {
		    list.add(tok);
		}
	    }
	}
	return (String[]) list.toArray(new String[list.size()]);
    }

}
