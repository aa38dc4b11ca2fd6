package com.cisco.nm.lib.cmdsvc;

import com.cisco.nm.dice.daa.DAA;
import com.cisco.nm.dice.daa.DAARepositoryIf;
import com.cisco.nm.dice.daa.DAAUsageState;
import com.cisco.nm.lib.cmdsvc.common.LogWrapper;
import com.cisco.nm.lib.cmdsvc.common.StrUtil;

import java.io.IOException;

// Handles a username prompt: the username is fetched from the repository
// and sent to the device, and the device's reply decides the next state.
//
// The repository.getAttr call may fail:
// (a) there may be no data associated with this attribute for this device,
// (b) there may be a communication failure to the repository,
// (c) or something may cause a NullPointerException.
class AuthStateAskUser extends AuthState
{
  ///////////////////
  // Constructors //
  /////////////////

  AuthStateAskUser(String name)
  {
    super(name);
    log = LogWrapper.instance(this);
  }

  /**
   * Called when the device shows a username prompt. It returns this, Connected, AskPass, Verify or
   * Failed. A missing or FAILED credential, or unexpected output, cleans up the session and throws
   * AuthException.
   */
  AuthState process(AuthData data) throws CmdSvcException, AuthException
  {
    if(Env._dbg) log.debug("AuthStateAskUser.process()");
    AuthState returnState = null;

    Session session = data._session;
    DAARepositoryIf repository = data._repository;
    Platform platform = data._targetPlatform;

    if(Env._dbg) log.debug("Calling repository.getAttr()");
    DAA userDAA = null;
    try
    {
      userDAA = repository.getAttr(data._deviceId, data._userType);
    }
    // Repository's getAttr shouldn't ever throw exception, but let's be safe
    catch(Exception e)
    {
      log.printStackTrace(e);
      cleanUpSession(data);
      throw new AuthException(e);
    }

    // A missing username or one already marked as failed ends authentication:
    // cleanup the session and raise AuthException.
    if(userDAA == null)
    {
      cleanUpSession(data);
      throw new AuthException("Repository returned null " + data._userType);
    }
    if((userDAA._usageState != null) && (userDAA._usageState == DAAUsageState.FAILED))
    {
      cleanUpSession(data);
      throw new AuthException("Repository returned FAILED username credential");
    }
    // A null value still sends a line: only session.NL goes out.
    String username = "";
    if(userDAA._value != null) username = userDAA._value;

    String out = "";
    try
    {
      // If output arrived during the repository call, no username is sent in this pass. The next
      // state is decided from that output alone.
      if(session.available() > 0)
      {
        if(Env._dbg) log.debug("Output found in the buffer after repository.getAttr()");
        // Keeps reading until some text has been seen and nothing more is waiting.
        while(!StrUtil.containsText(out) || session.available() > 0)
        {
          out += session.read();
        }
        // If we see a prompt at the end of reading out, then that prompt
        // won't be eaten up unless we call session.read() again.
        // Therefore those prompts must be handled here.
        String[] NLs = { "\n", "\r" };
        while(StrUtil.endsWithFragment(out, platform._userPrompts,
              NLs) || StrUtil.endsWithFragment(out, platform._passPrompts, NLs))
        {
          out += session.read();
        }
        if(platform.endsWithUserPrompt(out))
        {
          if(Env._dbg) log.debug("Saw user prompt again in AuthStateAskUser");
          // Returning this runs the username step again, with a fresh repository lookup.
          return this;
        }
        else if(session._prompt != null && out.endsWith(session._prompt))
        {
          // Looks like an old prompt; go back to the Connected state
          // and wait for the next prompt there.
          if(Env._dbg) log.debug("'" + data._cmd + "' timed out");
          return AuthState.Connected;
        }
        // Any other output is a failure
        else
        {
          if(Env._err) log.error("Device sent response:\n{" + out + "}");
          cleanUpSession(data);
          throw new AuthException("Device output:\n" + session.trimPrompt(session._buffer + ""));
        }
      }
      if(Env._dbg) log.debug("sending username");
      session.write(username + session.NL);

      if(Env._dbg) log.debug("Calling blocking read(s) in AuthStateAskUser");
      while(!StrUtil.containsText(out))
      {
        out += session.read();
      }

      // The pass-prompt check below is a separate if, so a password prompt overrides the result of
      // the user-prompt branch.
      while(returnState == null)
      {
        if(platform.endsWithUserPrompt(out))
        {
          if(Env._dbg) log.debug("username prompt seen again, invalidating usernameDAA");
          // Seeing the user prompt again after sending the username means it was rejected.
          userDAA._usageState = DAAUsageState.FAILED;

          if(incrementTriesExceeded(data)) returnState = AuthState.Failed;
          else
          {
            returnState = this;
          }
        }
        if(platform.endsWithPassPrompt(out))
        {
          if(Env._dbg) log.debug("password prompt seen, returning AuthState.AskPass");
          returnState = AuthState.AskPass;
        }
        else if(session._prompt != null && out.endsWith(session._prompt))
        {
          if(incrementTriesExceeded(data)) returnState = AuthState.Failed;
          else returnState = AuthState.Connected;
        }
        // Without any prompts, we think we've succeeded...
        // Flush the input stream, and if we're still left with nothing, try to progress to verify
        else if(returnState == null)
        {
          // If we have processed the prompt correctly, but another prompt is arriving soon,
          // it is better to black out _all_ input than to buffer it up only to deliver
          // it to the client with the prompt still intact.
          String tmp = session.flushStream(400);
          if(tmp == null || tmp.length() == 0) returnState = AuthState.Verify;
          else out += tmp;
        }
      }
      return returnState;
    }
    // Let the client handle...
    catch(IOException e)
    {
      log.printStackTrace(e);
      throw new CmdSvcException(e);
    }
  }
}
