/*
 * Accumulates device output across handle calls and answers once: with the configured value plus a
 * newline when the expected text shows up, or with an empty string when the buffer ends in '#'
 * first; either answer sets the done flag.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm;

import com.cisco.nm.lib.cmdsvc.PromptHandler;
import com.cisco.nm.lib.cmdsvc.PromptHandlerAction;
import com.cisco.nm.util.Log;

/**
 * ClockHandler answers a prompt containing the expected string with the given value.
 */
public class ClockHandler extends PromptHandler {

  private String buf = ""; 
  private boolean _done = false;
  private String _expectStr;
  private String _value;
  
  public ClockHandler(String expectStr, String value) {
     _expectStr = expectStr;
     _value = value;
  }



  public PromptHandlerAction handle(String in) throws Exception {
     buf = buf + in;
     Log.println("Buffer" + buf);
     // The expected text is matched anywhere in the buffer, so output that follows it still
     // triggers the reply.
     if (buf.indexOf(_expectStr) != -1) {
	 Log.println(buf);
     _done = true;
     PromptHandlerAction action = new PromptHandlerAction(_value);
     action._sendNewline = true;
     return action;
	 }
     /* device prompt reached without the expected string: stop */
     else if (buf.trim().endsWith("#")) {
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
}
