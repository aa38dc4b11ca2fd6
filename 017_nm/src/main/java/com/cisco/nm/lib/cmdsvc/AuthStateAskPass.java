package com.cisco.nm.lib.cmdsvc;

import com.cisco.nm.dice.daa.DAA;
import com.cisco.nm.dice.daa.DAARepositoryIf;
import com.cisco.nm.dice.daa.DAAUsageState;
import com.cisco.nm.lib.cmdsvc.common.LogWrapper;
import com.cisco.nm.lib.cmdsvc.common.StrUtil;

import java.io.IOException;
import java.io.OutputStream;

/**
 * State entered after a password prompt. It sends the stored password and picks the next state
 * from the device output.
 */
class AuthStateAskPass extends AuthState 
{
    AuthStateAskPass(String name)
    {
	super(name);
	log = LogWrapper.instance(this);
    }

    // gets called when we see a password prompt
    AuthState process(AuthData data)
	throws CmdSvcException, AuthException
    {
	if(Env._dbg)
	    log.debug("AuthStateAskPass.process()");

	Session session = data._session;
	DAARepositoryIf repository = data._repository;
	Platform platform = data._targetPlatform;
 
	DAA passDAA = null;
	try{
	    passDAA = repository.getAttr(data._deviceId,
					   data._passType);
	}
	catch(Exception e)
	{
	    log.printStackTrace(e);
	    cleanUpSession(data);
	    throw new AuthException(e);
	}
	
	if(passDAA ==  null)
	{
	    cleanUpSession(data);
	    throw new AuthException("Repository returned null "+data._passType);
	}
	
	// A password credential already marked FAILED is never sent again. Authentication aborts
	// instead.
	if(passDAA._usageState != null && passDAA._usageState == DAAUsageState.FAILED)
	{
	    cleanUpSession(data);
	    throw new AuthException("Repository returned FAILED password credential");
	}
	
	String password = "";

	if(passDAA._value!= null)
	    password = passDAA._value;

	// Change the raw log before we send the password
	OutputStream origRawLogStream = session._rawLogStream;
	
	AuthState returnState = null;

	String out = "";

	try
	{
	    // Handle output that was already buffered while the
	    // credential was fetched from the repository.
	    if(session.available() > 0)
	    {
		if(Env._dbg)
		    log.debug("Output found in the buffer after repository.getAttr()");
		
		out = "";
		// There's stuff in the buffer, so read up until the
		// point where we have some recognizable text
		while (!StrUtil.containsText(out) || session.available() > 0)
		    out = out + (session.read());

		// Keep reading while the output ends with a fragment
		// of a username or password prompt
		String [] NLs = { "\n", "\r" };

		// Keep reading while the tail could be the start of a prompt, so a prompt split across
		// reads is not misclassified.
		while (StrUtil.endsWithFragment(out, platform._userPrompts, NLs ) ||
		       StrUtil.endsWithFragment(out, platform._passPrompts, NLs ))
		    out = out+(session.read());
		
		// Check if we have a username/password prompt first.
		// If we do, cycle back since we're not executing a
		// nice command anymore
		if(platform.endsWithUserPrompt(out))
		{
		    if(Env._dbg)
			log.debug("Saw user prompt again in AuthStateAskPass");
		    return AuthState.AskUser;
		}
		else if(platform.endsWithPassPrompt(out))
		{
		    if(Env._dbg)
			log.debug("Saw pass prompt again in AuthStateAskPass");
		    return this;
		}
		// Finally, check if we've got our shell back, by
		// looking for the session prompt at the end of things.
		else if(session._prompt != null && out.endsWith(session._prompt))
		{
		    return AuthState.Connected;
		}
		// Whatever we saw didn't look like the session prompt
		// or another username or password prompt, so throw an
		// AuthException.
		else
		{
		    if(Env._err)
			log.error("Device sent response:\n{"+out+"}");
		    cleanUpSession(data);
		    throw new AuthException("Device output:\n"+session.trimPrompt(session._buffer+""));
		}
		
	    }
	    else
	    {
		if(Env._dbg)
		    log.debug("Buffer still empty after call to repository.getAttr()");
		
	    }

	    // Keep the password out of the raw log
	    session._rawLogStream = null;
	    session.write(password + session.NL, false);
	    String logStr = new String();
	    // Give the device a moment to respond to the password
	    try{
		// Give the device 200 ms to react to the password before reading.
		Thread.sleep(200);
	    } catch(Exception e) {
		log.printStackTrace(e);
		cleanUpSession(data);
		throw new CmdSvcException(e);
	    }

	    if(Env._dbg)
		log.debug("Calling blocking read(s) in AuthStateAskPass");
	    
	    out = "";

	    // Read until some text appears, then take the rest of
	    // what is buffered
	    while (!StrUtil.containsText(out))
		out = out + (session.read());
	    
	    out = out + (session.flushStream());

	    while(returnState == null)
	    {
		if(platform.endsWithPassPrompt(out))
		{
		    if(Env._dbg)
			log.debug("output ends with password prompt, setting DAA to FAILED.");
		    
		    // The FAILED mark is set on this object only, not through setUsageState.
		    passDAA._usageState = DAAUsageState.FAILED;
		    
		    if(incrementTriesExceeded(data))
			returnState = AuthState.Failed;
		    else
			returnState = this;
		}
		else if(platform.endsWithUserPrompt(out))
		{
		    if(Env._dbg)
			log.debug("username prompt seen, setting both DAAs to FAILED");
		    
		    DAA userDAA = repository.getValidAttr(data._deviceId,
							  data._userType);
		    
		    if(userDAA != null)
			userDAA._usageState = DAAUsageState.FAILED;
		    
		    passDAA = repository.getValidAttr(data._deviceId,
						      data._passType);
		    
		    if(passDAA != null)
			passDAA._usageState = DAAUsageState.FAILED;
		    
		    if(incrementTriesExceeded(data))
			returnState = AuthState.Failed;
		    else
			returnState = AuthState.AskUser;
		}
		else if(session._prompt == null)
		{
		    // Original session prompt could be null if we're
		    // just trying to connect, so let the verify state
		    // look at whatever comes back.
		    if(Env._dbg)
			log.debug("session._prompt is null, this must be a connect()");
		    returnState = AuthState.Verify;
		}
		else if(out.endsWith(session._prompt))
		{
		    if(Env._dbg)
			log.debug("Saw previous session prompt in AskPass");
		    returnState = AuthState.Verify;
		}
		else
		{
		    // Read any further output; if none arrives, verify
		    String tmp = session.flushStream(400);
		    // If nothing more arrives within 400 ms, go to Verify. Otherwise append the output and
		    // classify it again.
		    if (tmp==null || tmp.length() == 0)
			returnState = AuthState.Verify;
		    else
			out = out + tmp;
		}	
	    }
	    
	    // Cut the password from the output before it goes to the saved raw log.
	    logStr = StrUtil.cutString(out, password);

	    if(origRawLogStream != null)
	    {
		origRawLogStream.write(logStr.getBytes());
	    }
	    
	    // Put back the original raw log stream
	    session._rawLogStream = origRawLogStream;
	}
	catch(IOException e)
	{
	    log.printStackTrace(e);
	    // On a read failure, log what was read with the password cut, restore the raw log, and
	    // rethrow as CmdSvcException.
	    String logStr = StrUtil.cutString(out, password);

	    
	    try{
		if(origRawLogStream != null)
		{
		    origRawLogStream.write(logStr.getBytes());
		}
	    }
	    catch(IOException ex)
	    {
		log.printStackTrace(ex);
	    }
	    // Put back the original raw log stream
	    session._rawLogStream = origRawLogStream;
	    throw new CmdSvcException(e);
	}	    
	
	if(returnState == null)
	    returnState = AuthState.Verify;
	return returnState;
    }
}
