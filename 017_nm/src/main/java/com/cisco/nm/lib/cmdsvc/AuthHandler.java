package com.cisco.nm.lib.cmdsvc;

import com.cisco.nm.dice.daa.DAA;
import com.cisco.nm.dice.daa.DAARepositoryIf;
import com.cisco.nm.dice.daa.DAAType;
import com.cisco.nm.dice.daa.DAAUsageState;
import com.cisco.nm.lib.cmdsvc.common.LogWrapper;
import com.cisco.nm.lib.cmdsvc.common.StrUtil;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Base for login and privilege handling. The _devAuth* fields are reset by every devAuth call and
 * read by its callers afterwards, so one instance can serve only one authentication at a time.
 */
public abstract class AuthHandler {

    AuthHandler()
    {
	log = LogWrapper.instance(this);
    }

    /**
     * Connects the session using the primary credentials from the
     * repository, retrying with freshly fetched credentials on failure.
     *
     * @param session the Session object that represents the session
     * @param deviceId   the identity of the device to connect to
     * @param repository the repository holding the credentials
     * @param platform   the platform of the device
     * @param maxAttempts   the number of attempts to make if the login fails
     * @return true if the connection succeeded, false otherwise
     */
    protected boolean connect(Session session,
			      String deviceId,
			      DAARepositoryIf repository,
			      Platform platform,
			      int maxAttempts)
	throws IOException, CmdSvcException, AuthException
    {
	if(Env._trace)
	    log.trace("AuthHandler.connect()");

	DAAType userType = DAAType.PRIMARY_USERNAME;
	DAAType passType = DAAType.PRIMARY_PASSWORD;
	DAA userDAA = getAttr(repository, deviceId, userType);
	DAA passDAA = getAttr(repository, deviceId, passType);

	if(userDAA == null)
	    throw new CmdSvcException("No username specified; unable to connect to device");
	if(passDAA == null)
	    throw new CmdSvcException("No password specified; unable to connect to device");

	String username = (userDAA._value == null ? "" : userDAA._value);
	String password = (passDAA._value == null ? "" : passDAA._value);
	boolean ok = false;

	// A maxAttempts of zero or less makes no attempt and returns false. The first attempt uses the
	// credentials fetched above.
	for(int i = 0; (i < maxAttempts) && !ok; i++)
	{
	    if(i > 0)
	    {
		// Retry with the credentials the repository hands out now
		try
		{
		    // Fetched again after the FAILED marks below, so whatever the repository returns now
		    // replaces the pair the device rejected.
		    userDAA = getAttr(repository, deviceId, userType);
		    passDAA = getAttr(repository, deviceId, passType);
		}
		catch(Exception e)
		{
		    log.printStackTrace(e);
		    throw new AuthException(e);
		}
		if(userDAA == null || passDAA == null)
		    break;
		username = (userDAA._value == null ? "" : userDAA._value);
		password = (passDAA._value == null ? "" : passDAA._value);
	    }

	    try
	    {
		session.connect(username, password, platform);
		// Only SSH sessions need a shell requested and tune() after connecting.
		if(session instanceof SSHSession)
		{
		    ((SSHSession) session).requestShell();
		    session.tune();
		}
		ok = true;
		// Both credentials are marked SUCCESSFUL only after the connect, and for SSH the shell
		// setup, all succeeded.
		repository.setUsageState(userDAA, DAAUsageState.SUCCESSFUL);
		repository.setUsageState(passDAA, DAAUsageState.SUCCESSFUL);
	    }
	    catch(CmdSvcException e)
	    {
		if(Env._dbg)
		    log.debug("Caught non-fatal CmdSvcException");
		if(Env._dbg)
		    log.printStackTrace(e);
		repository.setUsageState(userDAA, DAAUsageState.FAILED);
		repository.setUsageState(passDAA, DAAUsageState.FAILED);
		// Close the session so the next attempt starts from a new connection.
		session.close();
	    }
	}

	return ok;
    }
   
    public abstract boolean bladeSession(Session session,
				 String cmd,
				 String deviceId,
				 DAARepositoryIf repository,
				 int maxAttempts,
				 Platform targetPlatform)
	throws IOException, CmdSvcException, AuthException;

    public abstract boolean enable(Session session,
			       int privLevel,
			       String cmd,
			       DAARepositoryIf repository,
			       int maxAttempts)
	throws IOException, CmdSvcException, AuthException;

    /**
     * Terminates the current authenticated session. 
     */
    public abstract void disable(Session session,
			     int privLevel)
	throws CmdSvcException;

    /**
     * Returns the privilege level of an authenticated session
     */
    public abstract int getPrivLevel(Session session)
	throws IOException, CmdSvcException;
    
    /**
     * Returns true on success and false on failure.  Implements the
     * <code>enable</code> operation for a specific platform.
     *
     * @param session the Session object that represents the session
     * @param cmd     an optional command to be sent to the device after a successful enable
     * @param privLevel (optional)  the privilege level to enter
     * @param deviceId   the identity of the device
     * @param maxAttempts   the number of attempts to make if the login fails
     */
    protected boolean defaultEnable(Session session,
				 String cmd,
				 int privLevel,
				 String deviceId,
				 DAARepositoryIf repository,
				 int maxAttempts,
				 Platform platform)
	throws IOException, CmdSvcException, AuthException
    {
	return realtimeEnable(session,
			      cmd,
			      privLevel,
			      deviceId,
			      repository,
			      maxAttempts,
			      platform);
    }

    /**
     * Returns true on success and false on failure.  Implements the
     * <code>bladeSession</code> operation for a specific platform.
     *
     * @param session the Session object that represents the session
     * @param cmd     an optional command to be sent to the device after a successful bladeSession
     * @param deviceId   the identity of the device
     * @param maxAttempts   the number of attempts to make if the login fails
     */
    protected boolean defaultBladeSession(Session session,
				 String cmd,
				 String deviceId,
				 DAARepositoryIf repository,
				 int maxAttempts,
				 Platform sessionPlatform,
				 Platform targetPlatform)
	throws IOException, CmdSvcException, AuthException
    {
	return realtimeBladeSession(session,
				    cmd,
				    deviceId,
				    repository,
				    maxAttempts,
				    sessionPlatform,
				    targetPlatform);
    }

    /**
     * Performs an <code>enable</code> operation through the <code>AuthStateMachine</code>.  For the meaning of the parameters/return value, see <code>enable</code>.
     *
     * @param cmd     an optional command to execute after the enable
     */
    protected boolean realtimeEnable(Session session,
				String cmd,
				int privLevel,
				String deviceId,
				DAARepositoryIf repository,
				int maxAttempts,
				Platform platform)
	throws IOException, CmdSvcException, AuthException
    {
	if(Env._trace)
	    log.trace("AuthHandler.realtimeEnable()");
	
	// For enable, the same platform is passed as both the session and the target platform.
	AuthData authData =
	    new AuthData(session,
			 cmd,
			 deviceId,
			 repository,
			 DAAType.ENABLE_USERNAME,
			 DAAType.ENABLE_PASSWORD,
			 maxAttempts,
			 platform,
			 platform,
			 true,
			 privLevel);

	return realtimeAuth(authData);
    }

    /**
     * Performs a <code>bladeSession</code> operation through the <code>AuthStateMachine</code>.  For the meaning of the parameters/return value, see <code>bladeSession</code>.
     *
     * @param cmd     an optional command to execute upon accessing the blade
     */
    protected boolean realtimeBladeSession(Session session,
				String cmd,
				String deviceId,
				DAARepositoryIf repository,
				int maxAttempts,
				Platform sessionPlatform,
				Platform targetPlatform)
	throws IOException, CmdSvcException, AuthException
    {
	if(Env._trace)
	    log.trace("AuthHandler.realtimeBladeSession()");
	
	AuthData authData =
	    new AuthData(session,
			 cmd,
			 deviceId,
			 repository,
			 DAAType.PRIMARY_USERNAME,
			 DAAType.PRIMARY_PASSWORD,
			 maxAttempts,
			 sessionPlatform,
			 targetPlatform,
			 false,
			 0);

	return realtimeAuth(authData);
    }
    /**
     * This method serves as a wrapper for the <code>AuthStateMachine</code>.
     * The steps taken in this method are as follows:
     * <li> Obtain the <code>AuthStateMachine</code> instance.
     * <li> Synchronize on it and call its <code>cycle()</code> method
     *      with the given data.
     * <li> Return the result.
     */
    protected boolean realtimeAuth(AuthData authData)
	throws IOException, CmdSvcException, AuthException
    {
	if(Env._trace)
	    log.trace("AuthHandler.realtimeAuth()");
	
	AuthStateMachine cycle = AuthStateMachine.instance();
	// Locking the shared instance serializes every state-machine authentication across all
	// handlers and threads.
	synchronized(cycle)
	{
	    return cycle.cycle(authData);
	}
    }
    /**
     * Performs an <code>enable</code> operation by talking to the device directly.  For the meaning of the parameters/return value, see <code>enable</code>.
     *
     * @param cmd     an optional command to execute after the enable
     */
    protected boolean discoverEnable(Session session,
				 String cmd,
				 int privLevel,
				 String deviceId,
				 DAARepositoryIf repository,
				 int maxAttempts,
				 Platform platform)
	throws IOException, CmdSvcException, AuthException
    {
	if(Env._trace)
	    log.trace("AuthHandler.discoverEnable()");
	
	DAAType userType = DAAType.ENABLE_USERNAME;
	DAAType passType = DAAType.ENABLE_PASSWORD;

	return discoverAuth(session,
			    cmd,
			    deviceId,
			    repository,
			    userType,
			    passType,
			    maxAttempts);
    }

    /**
     * Performs a <code>bladeSession</code> operation by talking to the device directly.  For the meaning of the parameters/return value, see <code>bladeSession</code>.
     *
     * @param cmd     an optional command to execute upon accessing the blade
     */
    protected boolean discoverBladeSession(Session session,
				 String cmd,
				 String deviceId,
				 DAARepositoryIf repository,
				 int maxAttempts,
				 Platform sessionPlatform,
				 Platform targetPlatform)
	throws IOException, CmdSvcException, AuthException
    {
	if(Env._trace)
	    log.trace("AuthHandler.discoverBladeSession()");
	
	DAAType userType = DAAType.PRIMARY_USERNAME;
	DAAType passType = DAAType.PRIMARY_PASSWORD;

	return discoverAuth(session,
			    cmd,
			    deviceId,
			    repository,
			    userType,
			    passType,
			    maxAttempts);
    }
    
    /**
     * Authenticates with the device, finding out from the device which
     * credentials it asks for.
     *
     * <li> Retrieve username and password credentials from the repository passed.
     * <li> Call <code>devAuth()</code> method using the credentials.
     * <li> Continue cycling until maximum number of tries are exhausted.
     * <li> Set a success flag on the credentials once the authentication is achieved.
     * <li> Returns true or false based on the result of the <code>devAuth()</code> method.
     *
     * @param session Session object representing a session.
     * @param cmd the command the Session object is supposed to attempt execution.
     * @param deviceId   the identity of the device for which authentication is attempted.
     * @param repository  the repository holding the credentials.
     * @param maxAttempts maximum number of attempts to be made before authentication is assumed to have failed.
     */ 
    protected boolean discoverAuth(Session session,
				 String cmd,
				 String deviceId,
				 DAARepositoryIf repository,
				 DAAType userType,
				 DAAType passType,
				 int maxAttempts)
	throws IOException, CmdSvcException, AuthException
    {
	if(Env._trace)
	    log.trace("AuthHandler.auth()");
	
	DAA userDAA = null;
	DAA passDAA = null;
	boolean ok = false;
	String username = "";
	String password = "";

	userDAA = repository.getValidAttr(deviceId, userType);
	passDAA = repository.getValidAttr(deviceId, passType);
	
	if(Env._dbg)
	    log.debug("userDAA == "+AuthState.DAAtoString(userDAA));
	if(Env._dbg)
	    log.debug("passDAA == "+AuthState.DAAtoString(passDAA));
	
	if(userDAA!= null && userDAA._value != null)
	    username = userDAA._value;
	
	if(passDAA!= null && passDAA._value != null)
	    password = passDAA._value;
	
	// If we don't have a value stored for the username, we can assume
	// that we must ask the device to determine whether or not a
	// username is required as well as what the prompt looks like
	boolean needUser = false;
	boolean needPass = false;

	// Nothing stored for the username, so probe the device with empty credentials. The probe sends
	// cmd and consumes the device output.
	if(userDAA == null)
	{
	    needUser = userNeeded(session, cmd);

	    if(needUser)
	    {
		try
		{
		    userDAA = getAttr(repository, deviceId, userType);
		}
		catch(Exception e)
		{
		    log.printStackTrace(e);
		    throw new AuthException(e);
		}
		if(userDAA == null)
		    return false;
		username = userDAA._value;
		passDAA = repository.getValidAttr(deviceId, passType);
	    }
	    // Here, userDAA is null, but userNeeded already determined
	    // that a user is not necessary, so populate the repository
	    // with a null value.  That way, we won't waste cycles
	    // figuring out that user is not necessary every time we
	    // have to authenticate
	    else
	    {
		if(Env._dbg)
		    log.debug("null userDAA in repository, populating with null value");
		userDAA = new DAA(deviceId, userType, null);
		repository.setAttr(userDAA);
	    }   
	}
	
	if(passDAA == null)
	{
	    // passNeeded throws when a failed probe shows no password prompt, so this can end the
	    // whole call.
	    needPass = passNeeded(session, cmd, username);

	    if(needPass)
	    {
		passDAA = getAttr(repository, deviceId, passType);
		if(passDAA == null)
		    return false;
		password = passDAA._value;
	    }
	    // Here, passDAA is null, but passNeeded already
	    // determined that a password is not necessary, so
	    // populate the repository with a null value.
	    else
	    {
		if(Env._dbg)
		    log.debug("null passDAA in repository, populating with null value");
		passDAA = new DAA(deviceId, passType, null);
		repository.setAttr(passDAA);
	    }
	}
	
	String oldPrompt = session._prompt;  // I'm trying to detect if
                                              // I've mangled the
                                              // prompt during my auth
                                              // routine
	for(int i = 0; (i < maxAttempts) && !ok; i++)
	{
	    ok = devAuth(session,
			 cmd,
			 username,
			 password);
	    
	    if(!ok)
	    {
		// A failure with no prompt at all means other credentials cannot help. Throw with the
		// captured output instead of using up the remaining attempts.
		if(!_devAuthUserPromptSeen && !_devAuthPassPromptSeen)
		{
		    if(Env._err)
			log.error("No prompts seen during authentication attempt.  Please make sure that proper credentials are set on the device.");
		    
		    throw new AuthException(session.trimPrompt(_devAuthOutputSB+""));
		}

		// Only credentials fetched in this call are marked FAILED, marked SUCCESSFUL or replaced.
		// A value that was already stored is resent unchanged on every attempt.
		if(needUser)
		    repository.setUsageState(userDAA, DAAUsageState.FAILED);
		if(needPass)
		    repository.setUsageState(passDAA, DAAUsageState.FAILED);

		// Fetch the next credentials for another attempt
		if(needUser)
		{
		    userDAA = getAttr(repository, deviceId, userType);
		    if(userDAA == null)
			break;
		    username = (userDAA._value == null ? "" : userDAA._value);
		}
		if(needPass)
		{
		    passDAA = getAttr(repository, deviceId, passType);
		    if(passDAA == null)
			break;
		    password = (passDAA._value == null ? "" : passDAA._value);
		}
	    }
	}

	if(ok)
	{
	    if(needUser)
		repository.setUsageState(userDAA, DAAUsageState.SUCCESSFUL);
		
	    if(needPass)
		repository.setUsageState(passDAA, DAAUsageState.SUCCESSFUL);
	}
	
	// Reset our parameters
	session.tune();

	// The warning is only logged. The result is not affected when the prompt is unchanged after
	// tune().
	if(session._prompt.equals(oldPrompt))
	    if(Env._err)
		log.error("WARNING: Prompts are identical before and after '"+cmd+"':  prompt == '"+oldPrompt+"'");

	return ok;
    }

    /**
     * (Re)authenticates with the device.  Looks for user and password prompts and sends the supplied credentials when appropriate.
     *
     * <li> Sends the optional command using the Session object.
     * <li> Persistently looks for the user prompt and sends out the username.
     * <li> Looks for the password prompt and sends out the password.
     * <li> Returns true upon finding non-prompt characters, or false if either prompt was seen twice.
     *
     * @param session the session object representing the session
     * @param cmd the command the session object executes
     * @param username username credential to be sent to the device
     * @param password password credential to be sent to the device
     * @return true if the authentication is successful and false otherwise
     */
    protected boolean devAuth(Session session,
			 String cmd,
			 String username,
			 String password)
	throws IOException, CmdSvcException, AuthException
    {
	if(Env._trace)
	    log.trace("AuthHandler.devAuth()");
	
	if(username == null)
	    username = "";
	if(password == null)
	    password = "";
	
	// Reset the per-call state here. userNeeded, passNeeded and discoverAuth read these flags and
	// this buffer after devAuth returns, to tell which prompts this call saw.
	_devAuthOutputSB = new StringBuffer();
	_devAuthUserPromptSeen = false;
	_devAuthPassPromptSeen = false;
	// Saved here because the password branch turns raw logging off. The no-prompt branch restores
	// it.
	OutputStream origRawLogStream = session._rawLogStream;
	if(cmd!=null)
	{
	    // Send the command that leads to the authentication
	    session.write(cmd + session.NL);
	}
	else
	    if(Env._dbg)
		log.debug("No command sent in AuthHandler.devAuth()");

	boolean ok = true;
	boolean isUser = false;
	boolean isPass = false;
	boolean loop = true;
	try {
	while(loop)
	{
	    isPass = isUser = false;
	    long latency = session._latency;
	    // Wait five times the session latency, but at least 500 ms,
	    // for the device to come up with a prompt
	    long timeout = (latency*5) > 500 ? (latency*5) : 500;
	    // The wait is five times the session latency, but never under 500 ms. For example, latency
	    // 40 gives 200, raised to 500; latency 300 gives 1500.
	    String out = session.flushStream(timeout);
	    _devAuthOutputSB.append(out);
	    
	    // Check for a username prompt
	    for(int i=0; i<_userPrompts.length; i++)
	    {
		// A prompt counts only if it ends the chunk just read. Password prompts are checked only
		// when no user prompt matched, so a user prompt wins if a chunk matches both.
		if(out.endsWith(_userPrompts[i]))
		{
		    isUser = true;
		    if(Env._dbg)
			log.debug("Found prompt: '"+_userPrompts[i]+"'");
		}
	    }
	    if(!isUser)
	    {
		// Didn't see a username prompt, check for a password
		// prompt
		for(int i=0; i<_passPrompts.length; i++)
		{
		    if(out.endsWith(_passPrompts[i]))
		    {   
			isPass = true;
			if(Env._dbg)
			    log.debug("Found prompt: '"+_passPrompts[i]+"'");
		    }
		}
	    }
	    
	    // So, have we seen a prompt?
	    if(isUser)
	    {
		// A second user prompt means the last answer was rejected. The result becomes false, but
		// the prompt is still answered so the loop goes on until output ends without a known
		// prompt.
		if(_devAuthUserPromptSeen)
		{
		    // Second prompt, auth failed
		    if(Env._dbg)
			log.debug("User prompt seen twice; login failed");
		    ok = false;
		    // On a repeated prompt after an empty username, the bogus pair is sent instead of
		    // another empty answer. This holds for the rest of this call.
		    if(username.length() == 0)
		    {
			if(Env._dbg)
			    log.debug("Empty username, setting to bogus values");
			username = _bogusUsername;
			password = _bogusPassword;
		    }
		}
		else
		{
		    // First prompt, send the username
		    _devAuthUserPromptSeen = true;
		}
		session.write(username + session.NL);
	    }
	    else if(isPass)
	    {
		if(_devAuthPassPromptSeen)
		{
		    // Second prompt always a failure
		    ok = false;
		    // Same rule for the password: a repeated password prompt after an empty password
		    // switches both values to the bogus pair.
		    if(password.length() == 0)
		    {
			if(Env._dbg)
			    log.debug("Empty password value in credential, setting to bogus values");
			username = _bogusUsername;
			password = _bogusPassword;
		    }
		}
		else
		{
		    // First prompt, send the password
		    _devAuthPassPromptSeen = true;
		}
		String logCmd = new String(); 
		for (int j=0; j<password.length(); j++)
		{
		    logCmd = logCmd.concat("*");
		}
		// Keep the password out of the raw log
		session._rawLogStream = null;
		session.write(password + session.NL, false);
	    }
	    else
	    {
		// No prompt seen, so read the rest of the output
		out = session.flushStream(timeout);

		// The password is cut from the output before it reaches the raw log or the transcript that
		// AuthException messages are built from.
		String logStr = StrUtil.cutString(out, password);

		// Next, put back the raw log stream
		session._rawLogStream = origRawLogStream;
		
		// Next, write the cleaned output to the raw log
		// stream
		if(origRawLogStream != null)
		{
		    try{
			origRawLogStream.write(logStr.getBytes());
		    }
		    catch(IOException e)
		    {
			log.printStackTrace(e);
			throw new CmdSvcException(e);
		    }
		}
		
		_devAuthOutputSB.append(logStr);
		// The loop ends only on a chunk that ends in neither prompt kind. The result is true
		// unless some prompt was seen twice, so a single prompt answered once counts as success.
		loop = false;
	    }
	}
	}
	finally
	{
	    // Put back the raw log stream even if reading the output failed
	    session._rawLogStream = origRawLogStream;
	}
	
	// Verbose logging after device auth sequence is complete
	if(Env._ver)
	    log.verbose("Full Authentication Log for cmd '"+cmd+"':\n{"+_devAuthOutputSB+"}");

	if(Env._dbg)
	    log.debug("Returning "+ok+" from AuthHandler.devAuth()");
	
	return ok;
    }

    /**
     * Extracts a DAA from input device and device type credentials.
     *
     * @param repository the DAA repository that stores user credentials and 
     *        device information
     * @param deviceId unique ID used to reference the current device in repository
     * @param type network parameter used to identify query 
     * @return the extracted DAA object
     */
    protected DAA getAttr(DAARepositoryIf repository,
		       String deviceId,
		       DAAType type)
	throws AuthException
    {
	DAA daa = null;
	try{
	    // Any repository exception is wrapped as AuthException. A null result is returned as is.
	    daa = repository.getAttr(deviceId, type);
	}
	catch(Exception e)
	{
	    log.printStackTrace(e);
	    throw new AuthException(e);
	}
	return daa;
    }

    /**
     * Determines if a username is necessary for authenticating with a device.  Assumes that if a user prompt is detected in the login sequence, then the device has a username set.
     *
     * @param session the session object representing the session
     * @param cmd
     * @return true if a user name is necessary and false otherwise
     */
    protected boolean userNeeded(Session session,
			      String cmd)
	throws IOException, CmdSvcException, AuthException
    {
	if(Env._trace)
	    log.trace("AuthHandler.userNeeded()");
	
	// Probe with empty credentials. True means the device let us in without asking for anything.
	boolean ok = devAuth(session,
			      cmd,
			      "",
			      "");
	if(ok)
	{
	    // The device didn't require any authentication.  Weird.
	    return false;
	}
	else
	{
	    // A failure without a user prompt means no username is needed, for example when only a
	    // password is asked for.
	    if(_devAuthUserPromptSeen)
		return true;
	    else
		return false;
	}
    }

    /**
     * Determines if a password is necessary for authenticating with a device.  Assumes that if a pass prompt is detected in the login sequence, then the device has a password set.
     *
     * @param session the session obtained from the factory
     * @param cmd
     * @param username the username that this method uses to authenticate with the device
     */
    protected boolean passNeeded(Session session,
			      String cmd,
			      String username)
	throws IOException, CmdSvcException, AuthException
    {
	if(Env._trace)
	    log.trace("AuthHandler.passNeeded()");
	
	boolean ok = devAuth(session,
			      cmd,
			      username,
			      "");
	if(ok)
	{
	    // The device didn't require any authentication.  Weird.
	    return false;
	}
	else if(_devAuthPassPromptSeen)
	    return true;
	else
	{
	    // A failed login without a password prompt means the
	    // prompts could not be recognized
	    throw new CmdSvcException("No password prompt seen during failed device authentication");
	}
    }
    
    /**
     * Determines if the string passed to this method ends with one of the user prompts.
     *
     * @param in string/prompt to verify 
     */
    public boolean endsWithUserPrompt(String in)
    {
	// _userPrompts and _passPrompts start out null. They must be assigned before devAuth or these
	// checks run.
	for(int i=0; i<_userPrompts.length; i++)
	    if(in.endsWith(_userPrompts[i]))
		return true;
	return false;
    }

    /**
     * Determines if the string passed to this method ends with one of the password prompts.
     *
     * @param in string/prompt to verify 
     */
    public boolean endsWithPassPrompt(String in)
    {
	for(int i=0; i<_passPrompts.length; i++)
	    if(in.endsWith(_passPrompts[i]))
		return true;
	return false;
    }

    // What the authentication call sees
    public String[] _userPrompts;
    public String[] _passPrompts;

    // Bogus credential definitions
    public String _bogusUsername = "U_@o$5h#";
    /**
     * Sent in place of empty credentials when a prompt repeats. See devAuth.
     */
    public String _bogusPassword = "l+*3&yZq";

    private StringBuffer _devAuthOutputSB = new StringBuffer();
    private boolean _devAuthUserPromptSeen = false;
    private boolean _devAuthPassPromptSeen = false;

    // Logging 
    private LogWrapper log;
}
