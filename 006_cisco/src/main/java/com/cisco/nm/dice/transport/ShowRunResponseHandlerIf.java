/*
 * Callback that receives the stream of parsed show-run command values.
 */
package com.cisco.nm.dice.transport;

public interface ShowRunResponseHandlerIf {
  
  public void accept(CmdValuesStream cvs) throws Exception;

}
