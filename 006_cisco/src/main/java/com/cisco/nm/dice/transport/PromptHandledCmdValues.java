/*
 * Pairs the command text handed to CmdValues with a prompt handler kept in the public
 * _promptHandler field.
 */
package com.cisco.nm.dice.transport;

import com.cisco.nm.lib.cmdsvc.PromptHandlerIf;
import com.cisco.nm.xms.cliparser.CmdValues;

public class PromptHandledCmdValues extends CmdValues
{
  public PromptHandlerIf _promptHandler;

  public PromptHandledCmdValues(
    String cmd, PromptHandlerIf promptHandler)
  {
    super(cmd);
    _promptHandler = promptHandler;
  }
}
