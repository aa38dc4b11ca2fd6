/*
 * Answers a yes/no confirmation in a device command session. Each output chunk is added to a
 * buffer, the expected prompt is answered with "y" and a newline, and a trailing "#" prompt ends
 * the exchange.
 */
package com.cisco.nm.dice.pkgs.features.licensing.cli;

import com.cisco.nm.lib.cmdsvc.PromptHandler;
import com.cisco.nm.lib.cmdsvc.PromptHandlerAction;
import com.cisco.nm.lib.cmdsvc.common.LogWrapper;
import com.cisco.nm.util.Log;

public class ConfirmHandler extends PromptHandler {
  String _expectStr;
  private boolean _done = false;
  private boolean _updateseen = false;
  private String buf = "";

  private LogWrapper log; 

  public ConfirmHandler() {
    this("[y/n]:");
  }

  public ConfirmHandler(String expectStr) {
    _expectStr = expectStr;
    log = LogWrapper.instance(this);
  }

  /**
   * The checks run in order on the whole trimmed buffer, so a prompt split across chunks still
   * matches. Null means no action is taken for this chunk.
   */
  public PromptHandlerAction handle(final String in) throws Exception {
    Log.println(in + " IN");
    buf = buf + in;
    if (buf.trim().endsWith(_expectStr)) {
        _done = false;
        PromptHandlerAction a = new PromptHandlerAction("y");
        a._sendNewline = true;
        return a;
    }
    else if (buf.trim().endsWith("#")) {
      _done = true;
      PromptHandlerAction a = new PromptHandlerAction("");
      return a;
    }
    else if (
        buf.trim().endsWith("Updating license...")) {
      Log.println("Seen update and now doing the sleep ");
      // After the update message it pauses two seconds and sends nothing, leaving done false so
      // reading goes on.
      _updateseen = true;
      Thread.sleep(2000);
        // keep waiting for further output after the update message
        _done = false;
      PromptHandlerAction a = new PromptHandlerAction("");
      return a;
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
