package com.cisco.nm.lib.cmdsvc;

import com.cisco.nm.lib.cmdsvc.common.LogWrapper;
import com.cisco.nm.lib.cmdsvc.common.StrUtil;

import java.io.IOException;

// Sends the command that came in, then watches the output.
// Will progress to another state if a user or password prompt is seen.
// We wait for the time specified from Env._loginTimeout (or 1 second for enable).
//
// Notice that we do not kill the session if a user or pass prompt is not seen.
// Even if no user/pass prompts are seen, we are not _certain_ that
// this is an open session; we progress to the Verify state.
class AuthStateConnected extends AuthState
{
  ///////////////////
  // Constructors //
  /////////////////

  AuthStateConnected(String name)
  {
    super(name);
    log = LogWrapper.instance(this);
  }

  /**
   * Writes the command, then polls the device output for a user or password prompt until
   * maxTimeout has passed. It returns Verify if neither is seen.
   */
  AuthState process(AuthData data) throws CmdSvcException, AuthException
  {
    if(Env._dbg) log.debug("AuthStateConnected.process()");
    AuthState returnState = null;

    Session session = data._session;
    Platform platform = data._targetPlatform;

    // Send the cmd
    try
    {
      if(Env._dbg) log.debug("Writing cmd '" + data._cmd + "' to the device");
      session.write(data._cmd + session.NL);
    }
    catch (IOException e)
    {
      log.printStackTrace(e);
      throw new CmdSvcException(e);
    }

    // timediff IS IN MILLISECONDS!
    long startTime = System.currentTimeMillis();
    long timediff = 0;

    // How long we wait for a user or password prompt from the device.
    long maxTimeout = 0L;
    if(data._isEnable)
    {
      // An enable command gets a fixed 1000 ms instead of Env._loginTimeout.
      maxTimeout = 1000;
    }
    else
    {
      maxTimeout = Env._loginTimeout;
    }

    String out = "";
    // Elapsed time is checked only after each round of read, check and 100 ms sleep. A blocking
    // read can therefore push the wait past maxTimeout. With maxTimeout <= 0 the loop never runs.
    while(timediff < maxTimeout)
    {
      while(!StrUtil.containsText(out) || session.available() > 0)
      {
        if(Env._ver) log.debug("In while(!StrUtil.containsText(out)...), out ==\n{" +  out + "}");
        try
        {
          out += session.read();
        }
        catch (IOException e)
        {
          log.printStackTrace(e);
          throw new CmdSvcException(e);
        }
      }
      // If we see a prompt at the end of reading out, then that prompt
      // won't be eaten up unless we call session.read() again.
      // Therefore those prompts must be handled here.
      String[] NLs = { "\n", "\r" };
      while(StrUtil.endsWithFragment(out, platform._userPrompts,
            NLs) || StrUtil.endsWithFragment(out, platform._passPrompts, NLs))
      {
        try
        {
          out += session.read();
        }
        catch (IOException e)
        {
          log.printStackTrace(e);
          throw new CmdSvcException(e);
        }
      }

      // This definitely means that we should attempt to do authentication
      if(platform.endsWithUserPrompt(session._buffer + ""))
      {
        if(Env._dbg) log.debug("user prompt seen, returning AuthState.AskUser");
        returnState = AuthState.AskUser;
        return returnState;
      }

      // This definitely means that we should attempt to do authentication
      else if(platform.endsWithPassPrompt(session._buffer + ""))
      {
        if(Env._dbg) log.debug("password prompt seen, returning AuthState.AskPass");
        returnState = AuthState.AskPass;
        return returnState;
      }

      try
      {
        Thread.sleep(100);
      }
      catch(InterruptedException e)
      {
        log.printStackTrace(e);
        throw new CmdSvcException(e);
      }
      timediff = System.currentTimeMillis() - startTime;
    }

    if(Env._dbg) log.debug("No username/password prompts seen");

    // The prompt will now be considered part of the output.
    if(session._prompt != null && session._buffer.toString().endsWith(session._prompt))
    {
      // Using the presumption that this is a valid prompt...
      if(Env._dbg) log.debug("output ends with previous session prompt");
    }

    // This will probably be successful if everything works out, and if it fails,
    // we'll try the next state.
    return AuthState.Verify;
  }
}
