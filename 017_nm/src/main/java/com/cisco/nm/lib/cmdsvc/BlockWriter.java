package com.cisco.nm.lib.cmdsvc;

import com.cisco.nm.lib.cmdsvc.common.LogWrapper;
import com.cisco.nm.lib.cmdsvc.common.StrUtil;

import java.io.IOException;
import java.util.StringTokenizer;

public class BlockWriter extends SessionWriter
{
  public BlockWriter()
  {
    super("BlockWriter");
    log = LogWrapper.instance(this);
  }

  /**
   * Without echoRemove the cmd is written raw and nothing is read. With it, the echo is read and
   * discarded, so it never reaches the caller.
   */
  public void write(Session session, String cmd,
                    boolean echoRemove) throws IOException, CmdSvcException
  {
    if(Env._trace) log.trace("BlockWriter.write()");

    if(!echoRemove) session.rawWrite(cmd);
    else
    {
      // Writes the cmd as one block and reads until the device
      // has echoed it back.

      boolean sendNL = false;
      // We cut off the trailing newline and send it separately
      // using the sendNL mechanism, after the echo has been read.
      // The cmd might be a single line, or several lines
      // all included in the single cmd string.
      if(cmd.endsWith(session.NL))
      {
        // The trailing newline is held back and sent only after the echo is consumed.
        cmd = StrUtil.trimEndNL(cmd);
        sendNL = true;
      }

      session.rawWrite(cmd);

      String out = "";
      if(echoRemove)
      {
        // Expect echoed cmd is one line long.
        if(cmd.indexOf("\n") == -1)
        {
          // Reads until the whole cmd appears anywhere in the accumulated output.
          while(out.indexOf(cmd) == -1)
          {
            // FIXME possible SocketTimeoutException
            out += session.readMore();
          }
        }
        // Expect echoed cmd is multiple lines.
        else
        {
          // Each line is searched for in the whole accumulated output, so echo order is not
          // enforced. Blank lines yield no token and are not waited for.
          StringTokenizer cmdTokenizer = new StringTokenizer(cmd, "\n");
          while(cmdTokenizer.hasMoreElements())
          {
            String token = cmdTokenizer.nextToken();
            token = StrUtil.trimAllNL(token);

            // FIXME possible SocketTimeoutException
            while(out.indexOf(token) == -1)
            {
              out += session.readMore();
            }
          }
        }
      }

      if(sendNL) session.rawWrite(session.NL);
    }
  }
}
