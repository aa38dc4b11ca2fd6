package com.cisco.nm.lib.cmdsvc;

import com.cisco.nm.lib.cmdsvc.common.LogWrapper;

import java.io.IOException;

// Writes the cmd one character at a time; "\r\n" is written as one unit.
// With echoRemove, each echoed character (other than \n and \r) is read back
// and checked against what was written.
// At this point, \r is not turned into an \r+\n.
class CharWriter extends SessionWriter
{
  ///////////////////
  // Constructors //
  /////////////////

  CharWriter()
  {
    super("CharWriter");
    log = LogWrapper.instance(this);
  }

  public void write(Session session, String cmd,
                    boolean echoRemove) throws IOException, CmdSvcException
  {
    if(Env._trace) log.trace("CharWriter.write()");

    String c;
    // Each character is written separately. With echoRemove, its echo is read before the next one
    // is sent.
    for(int i = 0; i < cmd.length(); i++)
    {
      c = cmd.substring(i, i+1);

      if(c.equals("\r"))
      {
        // The bounds check keeps a trailing "\r" from reading past the end of cmd.
        if(i + 1 < cmd.length() && cmd.substring(i+1, i+2).equals("\n"))
        {
          i++;
          session.rawWrite("\r\n");
        }
        else
        {
          session.rawWrite("\r");
        }
      }
      else
      {
        session.rawWrite(c);
      }

      if(echoRemove)
      {
        // Eat up \n and \r. They will be auto-sent by the device,
        // and we will not be affected by a failed "\n" vs "\r\n" comparison.
        if(!c.equals("\n") && !c.equals("\r"))
        {
          String out = session.read();
          // FIXME
          if(out == null) throw new CmdSvcException("" +
              "session.read gives null");

          if(!out.equals(c))
          {
            // Eat up \r\n
            if(out.indexOf("\n") != -1 || out.indexOf("\r") != -1)
            {
              while(!out.endsWith(c)) out += session.readMore();
            }
            else
            {
              throw new CmdSvcException("char mismatch: " +
                  "received '" + out + "' instead of expected '" + c + "'");
            }
          }
        }
      }
    }
  }
}
