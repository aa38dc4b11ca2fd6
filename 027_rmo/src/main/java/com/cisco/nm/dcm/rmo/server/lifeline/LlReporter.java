/*
 * Routes lifeline output to the console when running as "Standalone Lifeline" and to status update
 * messages otherwise. It also keeps an in-memory text log capped at 20000 characters.
 */
package com.cisco.nm.dcm.rmo.server.lifeline;

import com.cisco.nm.dcm.cs.platform.lifeline.InfReporter;

public class LlReporter implements InfReporter {
  protected StringBuffer log;

  public LlReporter() { log = new StringBuffer(); }

  @Override
  public void print(String msg) {
    if ("Standalone Lifeline".equals(RMOLifeline.getRmoLifeline().getLifelineType()))
      System.out.print(msg);
    else
      RMOLifeline.getRmoLifeline().sendStatusUpdateMsg(msg);
  }

  @Override
  public void println(String msg) {
    if ("Standalone Lifeline".equals(RMOLifeline.getRmoLifeline().getLifelineType()))
      System.out.println(msg);
    else
      RMOLifeline.getRmoLifeline().sendStatusUpdateMsg(msg);
  }

  @Override
  public boolean log(String msg) {
    if (msg == null) return true;
    // A message that would push the log past the cap is dropped whole and false is returned: with
    // 19990 characters held, a 15-character message gives 20005, so nothing is appended. A null
    // message counts as success.
    if (msg.length() + log.length() > 20000) return false;
    log.append(msg);
    return true;
  }

  @Override
  public boolean logln(String msg) {
    return log(msg + "\n");
  }

  @Override
  public void resetLog() { log = new StringBuffer(); }

  @Override
  public String getLogContent() {
    return log.toString();
  }
}
