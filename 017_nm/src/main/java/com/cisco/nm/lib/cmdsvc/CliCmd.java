package com.cisco.nm.lib.cmdsvc;

public class CliCmd
{
  public String _cmd;
  public PromptHandlerIf _promptHandler;
  public Long _timeout = null;
  /** Where send() copies the command's output as it arrives; null for none. */
  public java.io.OutputStream _ostream = null;

  public CliCmd(String cmd)
  {
    _cmd = cmd;
  }

  public CliCmd(String cmd, PromptHandlerIf promptHandler)
  {
    _cmd = cmd;
    _promptHandler = promptHandler;
  }

  //////////////
  // Methods //
  ////////////

  boolean equals(CliCmd c)
  {
    // This overloads rather than overrides Object.equals. _timeout is ignored, the handler is
    // compared by identity, and a null c or c._cmd throws NullPointerException.
    if(!c._cmd.equals(_cmd)) return false;
    if(c._promptHandler != _promptHandler) return false;
    return true;
  }

  /** quickSend() sends with the session's timeout, so a command with its own goes alone. */
  public boolean isQuickSendOk()
  {
    return _timeout == null;
  }

  public String toString()
  {
    return "CliCmd:'" + _cmd + "'," + _promptHandler
      + ((_timeout != null)? (",timeout=" + _timeout) : "");
  }
}
