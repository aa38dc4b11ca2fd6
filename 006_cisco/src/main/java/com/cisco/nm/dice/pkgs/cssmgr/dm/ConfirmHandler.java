package com.cisco.nm.dice.pkgs.cssmgr.dm;

import com.cisco.nm.lib.cmdsvc.PromptHandler;
import com.cisco.nm.lib.cmdsvc.PromptHandlerAction;
import com.cisco.nm.lib.cmdsvc.common.LogWrapper;

/**
 * ConfirmHandler is used to confirm that a command is to be executed.
 */
public class ConfirmHandler extends PromptHandler {

  private boolean _done = false;
  private boolean _echo = true;
  private String buf = "";
  String _expectStr;

  private LogWrapper log;
  
  public ConfirmHandler() {
     this("[y/n]:");
  }
  
  /**
   * Create a new confirm handler with a default expect string of "[y/n]:"
   */
  public ConfirmHandler(boolean echoRemove) {
     _echo = echoRemove;
 	 _expectStr = "[y/n]:";
 	 log = LogWrapper.instance(this);
  }
  
  /**
   * Constructor with an input expect string.
   * @param expectStr   string that appears just before prompting for string.
   */
  public ConfirmHandler(String expectStr) {
     _expectStr = expectStr;
     log = LogWrapper.instance(this);
  }

  public PromptHandlerAction handle(String in) throws Exception {
     buf = buf + in;
     if (buf.endsWith(_expectStr)) {
	     _done = true;
	     PromptHandlerAction action = new PromptHandlerAction("y");
	     if (_echo) {
	     	action._sendNewline = true;
	     } else {
	     	action._sendNewline = true;
	     	action._echoRemove = false;
	     }
	     return action;
     } /* device prompt reached without a confirmation prompt: stop */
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
