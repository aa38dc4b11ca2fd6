/*
 * Collects device output during an access-rule download and tells the command service when to stop
 * waiting. Every chunk is appended to buf. With major version 2 or later and an AUTO command, the
 * first chunk ends the exchange. Otherwise the handler waits until the accumulated text holds both
 * the completion banner and a '%' character.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.lib.cmdsvc.PromptHandler;
import com.cisco.nm.lib.cmdsvc.PromptHandlerAction;
import com.cisco.nm.util.Log;

public class HttpPromptHandler extends PromptHandler {

	String buf = new String();
	boolean _done = false;

	C6KFWSM _fwsm = null;
	ACLCMD _cmd;

	public HttpPromptHandler(C6KFWSM fwsm, ACLCMD cmd) {

        _fwsm = fwsm;
		_cmd = cmd;
	}
	
	public PromptHandlerAction handle(String in) throws Exception {
		
		if(Descr.service)Log.println("*******");
		if(Descr.service)Log.println(in);
		if(Descr.service)Log.println("*******");
            
		// Matching runs on all the text so far, so a banner split across two chunks is still
		// found.
		buf += in;

		// In this case the exchange ends with an empty reply, without waiting for any banner.
		if ((_fwsm._majVer >= 2)) {
               	 if (_cmd == ACLCMD.AUTO) {
		    		_done = true;
					return new PromptHandlerAction("");
				 }
		}

		if (buf.indexOf("Access Rules Download Complete") != -1) {
			if (buf.indexOf("%") != -1) {
				_done = true;
				try { Thread.sleep(500); } catch (Exception ee) {}
				return new PromptHandlerAction("");
			}
		}

                 try { Thread.sleep(500); } catch (Exception ee) {}

		// Null means no reply yet: done() stays false, and more output is awaited after a 500 ms
		// pause.
		return null;
	}
	
	public boolean done() throws Exception {
		return _done;
	}
	
	public boolean isStrictParse() {
		return false;
	}
}
