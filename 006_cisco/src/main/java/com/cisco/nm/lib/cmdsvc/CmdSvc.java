package com.cisco.nm.lib.cmdsvc;

import com.cisco.nm.dice.daa.DAARepositoryIf;
import com.cisco.nm.lib.cmdsvc.common.LogWrapper;
import com.cisco.nm.lib.cmdsvc.ssh2.AuthProviderIf;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * CmdSvc implements a command/response capability for accessing
 * network devices via CLI.
 *
 * <p>A CmdSvc instance holds a repository of credentials as well as
 * operational data such as the protocol to be used and the transport
 * timeout.  Its lifecycle includes a call to connect(), optional calls
 * to enable(), enterSubmode() and the like, any number of calls to
 * send() or deliver(), and a call to close().</p>
 *
 * @see CliCmd
 */

public class CmdSvc {

	/**
	 * List of CmdSvcs. Static so that its accessible to static function.
	 *
	 */

	protected static HashMap cmdsvcs = new HashMap();
	/**
	 * 0 means unconnected. connect() takes the id the proxy returns, and close() sets it back to
	 * 0. close(), the transport timeout accessors, setRawLogStream() and replicate(true) all throw
	 * while it is 0.
	 */
	int _id=0;
	InitData _initdata;
	Proxy _proxy;
	DAARepositoryIf _repository;

	// Remember what deviceId we're 'attached' to.  Current use is to support
	// cmdSvc.replicate()
	String _deviceId         = null;
	/**
	 * 0 marks a top-level instance. replicate(true) sets it to the parent's _id, and closeAll()
	 * matches on it.
	 */
	int    _parentId         = 0;
	boolean _isClosed        = false;

	AuthProviderIf _ssh2AuthProvider = null;

	/**
	 * ctor from InitData. User should not instantiate.
	 *
	 * @param initdata A structure holding init data for the session
	 */
	CmdSvc(InitData initdata) {
		_initdata = initdata;
		_proxy    = new LocalProxy();
        log       = LogWrapper.instance(this);
	}

	protected CmdSvc() {
	        log       = LogWrapper.instance(this);
			_proxy    = new LocalProxy();
	}

	/**
	 * Retrieve a CmdSvc associated with an id.  If no CmdSvc instance
	 * is associated with the id, the method returns null.
	 *
	 * @param id Integer identifier used to identify a CmdSvc
	 * @return The CmdSvc instance
	 */
	static synchronized CmdSvc get(int id) {
		return (CmdSvc)  cmdsvcs.get(new Integer(id));
	}

	/**
	 * recursively close all CmdSvc with given parent Id
	 *
	 * @param parentId Id of the parent whose children are closed
	 * @param excludeId Id of a CmdSvc which is not to be closed
	 * @throws CmdSvcException  Thrown internally for CmdSvc
	 */
	public void closeAll(int parentId, int excludeId) throws CmdSvcException {
		// Matches are collected first and closed afterwards, so the close() calls, which run
		// closeAll() over this same map, never run inside this iteration. Closed instances stay in
		// the map; only _isClosed filters them out.
		ArrayList list = new ArrayList();
		for (Iterator itor = cmdsvcs.keySet().iterator(); itor.hasNext(); ) {
			Integer key = (Integer)  itor.next();
			CmdSvc cmdsvc = (CmdSvc) cmdsvcs.get(key);
			if (cmdsvc!=null) {
				// excludeId keeps the caller itself out of the set being closed; closed instances
				// are skipped.
				if (cmdsvc._parentId == parentId && cmdsvc._id != excludeId && !cmdsvc._isClosed) {
					list.add(cmdsvc);
				}
			}
		}
		for (int i=0;i<list.size();i++) {
			CmdSvc cmdSvc=(CmdSvc)list.get(i);
			cmdSvc.close();
		}
	}

	public void printCmdSvcs() {
		ArrayList list = new ArrayList();
		for (Iterator itor = cmdsvcs.keySet().iterator(); itor.hasNext(); ) {
			Integer key = (Integer)  itor.next();
			CmdSvc cmdsvc = (CmdSvc) cmdsvcs.get(key);
			if (Env._trace) {
				log.trace("------------------------------");
				log.trace("parentId:"+cmdsvc._parentId);
				log.trace("Id:"+cmdsvc._id);
				log.trace("DeviceId:"+cmdsvc._deviceId);
				log.trace("------------------------------");
			}

		}

	}

	/**
	 * Save an instance of CmdSvc into our global list.
	 *
	 * @param cmdsvc The instance to be saved
	 */
	static synchronized void save(CmdSvc cmdsvc) {
		// Keyed by _id, so saving a second instance with the same id replaces the first. No shown
		// code removes entries.
		cmdsvcs.put(new Integer(cmdsvc._id),cmdsvc);
	}

	/**
	 * Default for the connect, enable and blade session overloads that take no count; the
	 * verifyCred methods use 1.
	 */
	public int    _attempts    = 3;

	LogWrapper log;
	/**
	 * Copied once at construction, so later changes to Env._deliverTimeout do not reach this
	 * instance.
	 */
	long _deliverTimeout = Env._deliverTimeout;

	/**
	 * Creates a copy of this CmdSvc which is connected to the same device.
	 *
	 * @return The new CmdSvc
	 */
	public CmdSvc replicate() throws CmdSvcException {
		return replicate(true);
	}

	/**
	 * Creates a copy of this CmdSvc, sharing its init data, proxy,
	 * repository and deliver timeout.
	 *
	 * @param keepState If true, the replica is connected to the same device as a child of this CmdSvc.
	 * @return The new CmdSvc
	 */
	public CmdSvc replicate(boolean keepState) throws CmdSvcException {
		if (Env._trace) log.trace("<CmdSvc:"+_id+">In replicate()");
		if (Env._dbg) { log.debug("CmdSvc.replicate() called with keepState == "+keepState); }

		// Create a new CmdSvc
		// Replicate everything that was set by constructor and by public API.

		CmdSvc cmdsvc = new CmdSvc();
		// Init data is cloned, so setInitialTransportTimeout() on the replica leaves the parent's
		// value alone. Proxy and repository are shared. _attempts and _ssh2AuthProvider are not
		// copied, so the replica's connect uses the default of 3 attempts and no SSH2 auth
		// provider.
		cmdsvc._initdata  =  (InitData) _initdata.clone();
		cmdsvc._proxy     =   _proxy;
		cmdsvc._repository =  _repository;
		cmdsvc._deliverTimeout =     _deliverTimeout;

		// Install state if asked for
		if (keepState) {
			// An id of 0 means this instance is not connected, so there is no session to copy.
			if (_id==0) {
				throw new CmdSvcException("Attempt to keep state for replicated CmdSvc failed; parent has no state (id == 0)");
			}

			if (_deviceId == null) {
				String msg = "replicate(true) called on CmdSvc without populated _deviceId";
				throw new CmdSvcException(msg);
			}

			cmdsvc._deviceId  = _deviceId;
			cmdsvc._parentId  = _id;
			Response r = null;

			// Id 0 makes the proxy assign a new id to the replica
			OpConnect op =  new OpConnect(0,cmdsvc._deviceId,cmdsvc._repository,cmdsvc._initdata,cmdsvc._parentId,cmdsvc._attempts,cmdsvc._ssh2AuthProvider);

			try {
				r=_proxy.process(op);
		
			} catch (CmdSvcException e) {
				e.printStackTrace();
				throw e;
			}
			 
			cmdsvc._id = r._id;

			// Save the instance only if we used the above connect operation
			save(cmdsvc);
		}

		if (Env._dbg) {
			log.debug("CmdSvc replicated id("+_id+") -> id("+cmdsvc._id+")");
		}

		return cmdsvc;
	}

   /**
	 * connect() to the device whose id was stored by an earlier connect or replicate.
	 */
   public synchronized void connect()
	 throws CmdSvcException,  AuthException {
		if (_deviceId==null)
		{
			String msg = "connect(void) called on CmdSvc without a populated _deviceId";
			throw new CmdSvcException(msg);
		}
		connect(_deviceId);
   }

	/**
	 * connect()
	 *
	 * @param deviceId Some string to identify the device that we should be connected to.
	 * The exact usage of this parameter is determined by an applied CredentialsRepository.
	 */
   public synchronized void connect(String deviceId) throws CmdSvcException, AuthException {
	connect(deviceId,_attempts);
   }

   /**
 * connect()
 *
 * @param deviceId Some string to identify the device that we should be connected to.
 * The exact usage of this parameter is determined by an applied CredentialsRepository.
 * @param attempts The maximum number of connect attempts to make before raising an exception
 */
public synchronized void connect(String deviceId,int attempts)
	 throws CmdSvcException,  AuthException {
		if (Env._trace) log.trace("<CmdSvc:"+_id+"> In connect("+deviceId+")");

		if (_repository == null) {
		   throw new CmdSvcException("null credential repository error");
		}

		// Stored before the proxy call, so a later connect() or replicate(true) reuses this device
		// id even if this connect throws.
		_deviceId = deviceId;


		// Passing the current _id lets the proxy either reuse it or, when it is 0, assign a new
		// one, which is read back from the response.
		OpConnect opc = new OpConnect(_id,_deviceId,_repository,_initdata,_parentId,attempts,_ssh2AuthProvider);
		Response r = _proxy.process(opc);
		_id = r._id;
   }

   /**
	 * disconnect()
	 */
	public synchronized void disconnect() throws CmdSvcException {
		if (Env._trace) log.trace("<CmdSvc:"+_id+">disconnect()");

		OpDisconnect op = new OpDisconnect(_id);
		_proxy.process(op);

	}

	/**
 * connect() to a Router Management Module or a Branch Switch Module of a
 * Blade system.
 * @param cmd       Command which enters the blade session
 * @param deviceId  Id of the blade device
 * @param platform  Platform of the blade
 */
	public synchronized void enterBladeSession(String cmd,String deviceId,Platform platform) throws CmdSvcException,AuthException
	{
			enterBladeSession(cmd,deviceId,platform,_attempts);
	}

	/**
	 * connect() to a Router Management Module or a Branch Switch Module of a
	 * Blade system.
	 * @param cmd       Command which enters the blade session
	 * @param deviceId  Id of the blade device
	 * @param platform  Name of the platform of the blade
	 */
	public synchronized void enterBladeSession(String cmd,String deviceId,String platform) throws CmdSvcException,AuthException
	{
		enterBladeSession(cmd,deviceId,Platform.getPlatform(platform));
	}

	/**
	 * connect() to a Router Management Module or a Branch Switch Module of a
	 * Blade system.
	 * @param cmd       Command which enters the blade session
	 * @param deviceId  Id of the blade device
	 * @param platform  Platform of the blade
	 * @param attempts  The maximum number of attempts
	 */
	public synchronized void enterBladeSession(String cmd,String deviceId,Platform platform, int attempts)
			throws CmdSvcException, AuthException
	{
		if (Env._trace) log.trace("<CmdSvc:"+_id+"> In enterBladeSession("+deviceId+")");

		if (_repository == null) {
		   throw new CmdSvcException("null credential repository error");
		}

		// The blade session records the platform of the current top layer, so the session can be
		// reverted to that platform.
		OpStateChange opPrev = _proxy.peek(_id);
		Platform initialPlatform = opPrev._platform;

		// The command "exit" leaves the blade session; the Itasca platform
		// needs it twice.
		String lrevertCmd = "exit";

		// Matched without regard to case; a null name keeps the single "exit". For this platform
		// the revert command is "exit\nexit\n".
		if (platform._name != null && platform._name.equalsIgnoreCase("ItascaPlatform"))
		{
			lrevertCmd = lrevertCmd + "\nexit\n";
		}

		OpEnterBladeSession op = new OpEnterBladeSession(_id,cmd,lrevertCmd,deviceId,_repository,initialPlatform,platform,attempts);
		_proxy.process(op);
	}

	/**
	 * connect() to a Router Management Module or a Branch Switch Module of a
	 * Blade system.
	 * @param cmd       Command which enters the blade session
	 * @param deviceId  Id of the blade device
	 * @param platform  Name of the platform of the blade
	 * @param attempts  The maximum number of attempts
	 */
	public synchronized void enterBladeSession(String cmd,String deviceId,String platform, int attempts)
			throws CmdSvcException, AuthException
	{
			enterBladeSession(cmd,deviceId,Platform.getPlatform(platform),attempts);
	}

	/**
	 * Verify the supplied user credentials by entering and leaving the blade session once.
	 * @return boolean true if user credentials are verified against the corresponding device; failures are thrown
	 */
	   public synchronized boolean verifyCred_EnterBladeSession(String cmd,String deviceId,Platform platform)
	   throws CmdSvcException, AuthException {
		   if (Env._trace) log.trace("<CmdSvc:"+_id+">In verifyCred_EnterBladeSession()");

		   // Try to connect through module, if can;t connect then it must be bad credentials
		   enterBladeSession(cmd,deviceId,platform,1);

		   // We made it here, so it must be that authentication succeeded.
		   exitBladeSession();
		   return true;
	   }

	/**
	 * Verify the supplied user credentials by entering and leaving the blade session once.
	 * @return boolean true if user credentials are verified against the corresponding device; failures are thrown
	 */
	   public synchronized boolean verifyCred_EnterBladeSession(String cmd,String deviceId,String platform)
	   throws CmdSvcException, AuthException {
		   return verifyCred_EnterBladeSession(cmd,deviceId,Platform.getPlatform(platform));
	   }


	/**
		 * Leaves the blade session, first reverting any enable or session writer state on top of it.
		 */
	public synchronized void exitBladeSession() throws CmdSvcException
	{
		if (Env._trace) log.trace("<CmdSvc:"+_id+">exitBladeSession()");

		OpStateChange op;

		op = _proxy.peek(_id);
		// Only enable and session writer layers may sit above the blade session; each is reverted
		// in turn. Any other layer throws, and the layers already reverted stay reverted.
		while (!(op instanceof OpEnterBladeSession)) {
			if (op instanceof OpEnable || op instanceof OpSetWriter) {
				_proxy.process(new OpRevert(_id));
				op = _proxy.peek(_id);
			} else {
				String msg = "exitBladeSession() called without without first calling enterBladeSession()";
				throw new CmdSvcException(msg);
			}
		}
		// This final revert pops the blade session layer itself.
		_proxy.process(new OpRevert(_id));

	}

	/**
	 * enable() allows the delivery of write commands,
	 *
	 * @param deviceId      Id of the device whose credentials are used
	 * @param level         Enable level  to enter
	 */
   public synchronized void enable(String deviceId,int level)
   throws CmdSvcException, AuthException {
		enable(deviceId,level,_attempts);
	}

	/**
	 * enable() allows the delivery of write commands,
	 *
	 * @param deviceId      Id of the device whose credentials are used
	 * @param level         Enable level  to enter
	 * @param attempts      The maximum number of attempts
	 */
   public synchronized void enable(String deviceId,int level,int attempts)
   throws CmdSvcException, AuthException {
		if (Env._trace) log.trace("<CmdSvc:"+_id+"> In enable("+deviceId+")");

		if (_repository == null) {
		   throw new CmdSvcException("null credential repository error");
		}

		OpStateChange opPrev = _proxy.peek(_id);
		Platform platform = opPrev._platform;
		OpEnable op = new OpEnable(_id, deviceId, _repository, platform, level,attempts);
		_proxy.process(op);

	}

   /**
	 * enable() allows the delivery of write commands, at level 15.
	 *
	 * @param deviceId Id of the device whose credentials are used
	 */
	public synchronized void enable(String deviceId) throws CmdSvcException, AuthException {
		// Level 15 when no level is given.
		enable(deviceId,15);
	}

	   /**
		 * Verify the supplied user credentials by enabling and disabling once.
		 * @return boolean true if user credentials are verified against the corresponding device; failures are thrown
		 */
		   public synchronized boolean verifyCred_Enable(String deviceId,int level)
		   throws CmdSvcException, AuthException {
			   if (Env._trace) log.trace("<CmdSvc:"+_id+">In verifyCred_Enable()");

			   // Try to enable, if can;t then it must be bad credentials
			   enable(deviceId,level,1);

			   // We made it here, so it must be that authentication succeeded.
			   disable();
			   return true;
		   }


	/**
	 * disable() turns off write commands
	 */
   public synchronized void disable() throws CmdSvcException {
		if (Env._trace) log.trace("<CmdSvc:"+_id+">In disable()");

		// Prompts seem to come in pairs at times.. so if we've got
		// setwriter ops on the stack, we'll undo 'em all.
		// NOTE:  THIS MAY NOT BE ROBUST FOR PLATFORMS FOR WHICH POPPING
		// SETWRITER ROLLS BACK MORE THAN ONE PROMPT... Just a warning.
  	   Response r;

       r = _proxy.process(new OpPeek(_id));
       OpStateChange op = (OpStateChange) r._op;
       // Every session writer layer on top is reverted before the enable layer is checked.
       while (op instanceof OpSetWriter) {
		   _proxy.process(new OpRevert(_id));
		   r = _proxy.process(new OpPeek(_id));
		   op = (OpStateChange) r._op;
       }

	// If the enable layer is not on top once the writers are gone, this throws; the writers
	// reverted above are not restored.
	if (!(op instanceof OpEnable)) {
	 throw new CmdSvcException("disable() called without without first calling enable()");
	}

       // Revert the enable layer now on top.
       _proxy.process(new OpRevert(_id));
   }

   /**
	 * Calls enterSubmode passing "exit" as the exit command
	 *
	 * @param invokeCmd The command to enter submode
	 * @see #enterSubmode(String,String)
	 */

   public synchronized void enterSubmode(String invokeCmd) throws CmdSvcException {
		enterSubmode(invokeCmd, "exit");
   }

   /**
	 * enterSubmode() sets prompt to watch for to indicate we're in the submode.
	 * It is compatible with most interactive commands.
	 *
	 * @param invokeCmd The command to enter submode
	 * @param revertCmd The command which will be used to return from submode
	 * @see CliCmd
	 */

   public synchronized void enterSubmode(String invokeCmd, String revertCmd) throws CmdSvcException {
		if (Env._trace) log.trace("<CmdSvc:"+_id+">In enterSubmode(\""+invokeCmd+"\")");

		OpStateChange opPrev = _proxy.peek(_id);
		// The new submode takes device id and platform from the current top layer; false means it
		// is stacked, not replacing.
		OpEnterSubmode op = new OpEnterSubmode(_id,invokeCmd,null,revertCmd,null,false,opPrev._deviceId,opPrev._platform);
		_proxy.process(op);
   }

   /**
	 * Calls enterSubmode passing "exit" as the exit command
	 *
	 * @param invokeCmd The command to enter submode
	 * @see CliCmd
	 */

   public synchronized void enterSubmode(CliCmd invokeCmd) throws CmdSvcException {
	   CliCmd revertCmd = new CliCmd("exit");
		enterSubmode(invokeCmd,revertCmd);
   }

   /**
	 * enterSubmode() sets prompt to watch for to indicate we're in the submode.
	 * It is compatible with most interactive commands.
	 *
	 * @param invokeCmd The command to enter submode
	 * @param revertCmd The command which will be used to return from submode
	 * @see CliCmd
	 */

   public synchronized void enterSubmode(CliCmd invokeCmd, CliCmd revertCmd) throws CmdSvcException {
		if (Env._trace) log.trace("<CmdSvc:"+_id+">In enterSubmode(\""+invokeCmd+"\")");

		OpStateChange opPrev = _proxy.peek(_id);
		OpEnterSubmode op = new OpEnterSubmode(_id,invokeCmd._cmd,invokeCmd._promptHandler,revertCmd._cmd,revertCmd._promptHandler,false, opPrev._deviceId, opPrev._platform);
		_proxy.process(op);
   }

   /**
	 * replaceSubmode -- Shut down any current submode and then enter new submode,
	 * using "exit" as the exit command.
	 *
	 * @param invokeCmd The command to enter submode
	 * @see CliCmd
	 */

   public synchronized void replaceSubmode(CliCmd invokeCmd) throws CmdSvcException {
	   CliCmd revertCmd = new CliCmd("exit");
		replaceSubmode(invokeCmd,revertCmd);
   }

   public synchronized void replaceSubmode(CliCmd invokeCmd, CliCmd revertCmd) throws CmdSvcException {
		if (Env._trace) log.trace("<CmdSvc:"+_id+">In replaceSubmode('"+invokeCmd+"')");

		OpStateChange opPrev = _proxy.peek(_id);

		// Replacing is allowed only when a submode is the top layer.
		if (!(opPrev instanceof OpEnterSubmode)) {
			throw new CmdSvcException("replaceSubmode() called without previous call to enterSubmode()");
		}


		// true asks the proxy to replace the current submode instead of stacking a new one.
		OpEnterSubmode op = new OpEnterSubmode(_id,invokeCmd._cmd,invokeCmd._promptHandler,revertCmd._cmd,revertCmd._promptHandler,true, opPrev._deviceId, opPrev._platform);
		_proxy.process(op);

   }

   public synchronized void replaceSubmode(String invokeCmd, String revertCmd) throws CmdSvcException {
	if (Env._trace) log.trace("<CmdSvc:"+_id+">In replaceSubmode('"+invokeCmd+"')");

	OpStateChange opPrev = _proxy.peek(_id);

	if (!(opPrev instanceof OpEnterSubmode)) {
		throw new CmdSvcException("replaceSubmode() called without previous call to enterSubmode()");
	}


	// true asks the proxy to replace the current submode instead of stacking a new one.
	OpEnterSubmode op = new OpEnterSubmode(_id,invokeCmd,null,revertCmd,null,true, opPrev._deviceId, opPrev._platform);
	_proxy.process(op);
    }

   /**
	 * exitSubmode() returns to prompt which was present before submode invoked.
	 */

    public synchronized void exitSubmode() throws CmdSvcException {
		if (Env._dbg) log.debug("<CmdSvc:"+_id+">In exitSubmode()");

		// The layer is popped before its type is checked, so a call made when a submode is not on
		// top still removes that layer before the exception is thrown.
		Response r = _proxy.process(new OpRevert(_id));
		Op op = r._op;
		if (!(op instanceof OpEnterSubmode)) {
			throw new CmdSvcException("exitSubmode() called without first calling enterSubmode()");
		}
   }

   /**
	 *
	 * close() reverts all state back to the connection, disconnects, and
	 * closes the related CmdSvc instances.  It throws if this CmdSvc is
	 * not connected.
	 */

   public synchronized void close() throws CmdSvcException {
		Response r;

		if (_id==0) {
			throw new CmdSvcException("close() called on unconnected CmdSvc");
		}

		if (Env._trace) {
			log.trace("<CmdSvc:"+_id+">In close()");
		}



		// Pop everything down to the connect operation.
		do {
				// The loop pops the OpConnect layer too: it stops only after the popped op is the
				// connect, so nothing of this session is left on the stack when disconnect() runs.
				r = _proxy.process(new OpRevert(_id));
				if (Env._dbg) log.verbose("<CmdSvc:"+_id+">popped Op of type "+r._op.getClass().getName());
		} while (!(r._op instanceof OpConnect));

		disconnect();
	  if (Env._trace)  {
		printCmdSvcs();
	  }

		// Important to disconnect before closing descendants!
		_isClosed =true;
		// A top-level instance closes only its own children. A replica also closes its siblings,
		// the other children of its still-open parent, then its own children; the parent itself
		// stays open.
		if (_parentId==0) {

			closeAll(_id,_id);
		}
		else {
			CmdSvc parent = (CmdSvc) cmdsvcs.get(new Integer(_parentId));
			if (parent != null) {
				if (!parent._isClosed) {
					closeAll(_parentId,_id);
				}
			}
			closeAll(_id,_id);
		}

        // Reset only after disconnect() and closeAll(), which both still use the id. A second
        // close() on this instance then throws.
        _id = 0;

   }

   /**
	 *
	 * send() queues the cmd for delivery.
	 *
	 * @param cmd a CLI command
	 * @return the Response from the command line interface
	 */

   public synchronized Response send(String cmd) throws CmdSvcException {
		OutputStream ostream = null;
		return send(cmd,ostream);
   }

   /**
	 *
	 * send() queues the cmd for delivery.
	 *
	 * @param cmd a CliCmd object containing the command plus various handlers.
	 * @return the Response to the command
	 */

   public synchronized Response send(CliCmd cmd) throws CmdSvcException {
		if (Env._trace) log.trace("<CmdSvc:"+_id+">In send(CliCmd)");

		Response r;

		Long oldTimeout = null;
		Long newTimeout;

		// The transport timeout is swapped only for the duration of this command, which needs a
		// connected instance: getTransportTimeout() and setTransportTimeout() throw while _id is
		// 0.
		if (cmd._timeout != null) {
			 oldTimeout   = new Long(getTransportTimeout());
			 newTimeout   = cmd._timeout;
			 setTransportTimeout(newTimeout);
		}

		OpSend op = null;

		// When a prompt handler is set, the command's output stream is not passed on.
		if (cmd._promptHandler==null) {
			op = new OpSend(_id,cmd._cmd,cmd._ostream);
		} else {
			op = new OpSend(_id,cmd._cmd,cmd._promptHandler);
		}

		try {
			r = _proxy.process(op);
		} finally {
			if (oldTimeout != null) {
				setTransportTimeout(oldTimeout);
			}
		}

		return r;
   }

   /**
	 *
	 * send() queues the cmd for delivery.
	 *
	 * @param cmd The command to be sent
	 * @param promptHandler Interface to call if a sophisticated prompt is encountered
	 * @return the Response to the command
	 */

   public synchronized Response send(String cmd, PromptHandlerIf promptHandler) throws CmdSvcException {
		if (Env._trace) log.trace("<CmdSvc:"+_id+">In send(String,PromptHandlerIf)");

		Response r;

		Op op = new OpSend(_id,cmd,promptHandler);
		r = _proxy.process(op);
		return r;
  }

  /**
   *
   * send() queues the cmd for delivery.
   *
   * @param cmd The command to be sent
   * @param ostream stream to be set so whatever comes back from the device
   *			can be streamed while it is read from the device.
   * @return the Response to the command
   */

   public synchronized Response send(String cmd, OutputStream ostream) throws CmdSvcException {
	if (Env._trace) log.trace("<CmdSvc:"+_id+">In send(String,OutputStream)");

	Response r;

	Op op = new OpSend(_id,cmd,ostream);
	r = _proxy.process(op);
	return r;
   }


   /**
	 *
	 * send() queues the cmd for delivery.
	 *
	 * @param cmds an array of commands, each represented by a CliCmd object
	 * @return an array of Responses whose length is identical and whose contents represent the responses to the corresponding commands
	 */

   public synchronized Response[] send(CliCmd[] cmds) throws CmdSvcException {
	// The result has one entry per command, in order; an exception from any send ends the loop.
	Response[] responses = new Response[cmds.length];
	for( int i = 0; i < cmds.length; i++ ) {
	 responses[i] = send(cmds[i]);
	}
	return responses;
   }

   /**
	 *
	 * send() queues the cmd for delivery.
	 *
	 * @param cmds an array of command strings
	 * @return an array of Responses whose length is identical and whose contents are the responses from the corresponding commands
	 */

   public synchronized Response[] send(String[] cmds) throws CmdSvcException {
	Response[] responses = new Response[cmds.length];
	for( int i = 0; i < cmds.length; i++ ) {
	 responses[i] = send(cmds[i]);
	}
	return responses;
   }

   /**
	 *
	 * quickSend() executes the opCodes given and returns the responses to them.
	 *
	 * @param cmds An array of Cli commands to be sent
	 * @param progress Receiver of progress notifications, may be null
	 * @throws CmdSvcException Thrown as represented in the API
	 * @return An array of Response objects, coresponding to the commands sent.
	 */

	public synchronized Response[] quickSend(CliCmd[] cmds,DeliverProgressIf progress) throws CmdSvcException {
	  	OpQuickSend op = new OpQuickSend(_id,cmds,progress);
		Response r = _proxy.process(op);
		return r._responses;
	}


	/**
	 *
	 * quickSend() executes the opCodes given and returns the responses to them.
	 *
	 * @param cmds An array of Cli commands to be sent
	 * @throws CmdSvcException Thrown as represented in the API
	 * @return An array of Response objects, coresponding to the commands sent.
	 */

	 public synchronized Response[] quickSend(CliCmd[] cmds) throws CmdSvcException {
		return quickSend(cmds,(DeliverProgressIf) null);
	 }

		/**
	  *  deliver() executes the opCodes given and returns the responses to them.
	  *
	  * @param cmds An array of Cli commands to be sent
	  * @throws CmdSvcException Thrown as represented in the API
	  * @return An array of Response objects, coresponding to the commands sent.
	  */

	 public synchronized Response[] deliver(String[] cmds) throws CmdSvcException {
		return deliver(cmds,null);
	 }



	 public synchronized Response[] deliver(String[] cmds,DeliverProgressIf progress) throws CmdSvcException {
	   if (Env._trace)
	   {
		log.trace("<CmdSvc:"+_id+">*** In deliver() ***\n");
	   }

		int len = cmds.length;

		CliCmd[] cliCmds = new CliCmd[len];
		for (int i=0;i<len;i++)
		{
			// Plain strings become CliCmds with no prompt handler and no timeout, so each gets the
			// deliver timeout.
			cliCmds[i] = new CliCmd(cmds[i]) ;
		}

		return deliver(cliCmds,progress);
	 }


	 public synchronized Response deliver(String cmd, PromptHandlerIf promptHandler) throws CmdSvcException {
		if (Env._trace) log.trace("<CmdSvc:"+_id+"> deliver(String,PromptHandlerIf)");

		CliCmd cliCmd = new CliCmd(cmd,promptHandler);
		return deliver(cliCmd);
	 }

   /**
	 *  deliver() executes the opCode given and returns the response to it.
	 *
	 * @param cmd The Cli command to be sent
	 * @throws CmdSvcException Thrown as represented in the API
	 * @return The Response object corresponding to the command sent.
	 */

	public synchronized Response deliver(CliCmd cmd) throws CmdSvcException {
		if (Env._trace) log.trace("<CmdSvc:"+_id+"> deliver(CliCmd)");

		Response[] r;
		CliCmd[] cmds = new CliCmd[] {cmd};
		r = deliver(cmds);
		// A one-element array in, so the single response is at index 0.
		return r[0];
	}

		/**
	  *  deliver() executes the opCodes given and returns the responses to them.
	  *
	  * @param cmds An array of Cli commands to be sent
	  * @throws CmdSvcException Thrown as represented in the API
	  * @return An array of Response objects, coresponding to the commands sent.
	  */

	 public synchronized Response[] deliver(CliCmd[] cmds) throws CmdSvcException {
		return deliver(cmds,null);
	 }

   public synchronized Response[] deliver(CliCmd[] cmds,DeliverProgressIf progress) throws CmdSvcException {
	if (Env._trace) log.trace("<CmdSvc:"+_id+">deliver(CliCmd[],DeliveryProgressIf)");

	// Commands without their own timeout get the deliver timeout
	for( int i = 0; i < cmds.length; i++ ) {
	 if (cmds[i]._timeout == null) {
	   cmds[i]._timeout = new Long(_deliverTimeout);
	 }
	}

	Op op = new OpDeliver(_id,cmds,progress);
	Response r = _proxy.process(op);
	return r._responses;
   }

   /**
	 * Set the delivery timeout.  If an individual CliCmd has been used
	 * which explicitly sets a timeout, then that explicit timeout will
	 * override what is set via this method.
	 *
	 * @param timeout Max wait time in millisseconds during deliver() operation
	 */

   public void setDeliverTimeout(long timeout) {
		// Affects only later deliver() calls and only commands without their own timeout; no
		// connection is needed.
		if (Env._dbg) log.debug("Changing deliver timeout from "+ _deliverTimeout + " to " +timeout);
		_deliverTimeout = timeout;
   }

   /**
	 * Get the delivery timeout.
	 *
	 * @return Max wait time in millisseconds during deliver() operation
	 */

   public long getDeliverTimeout() {
		return _deliverTimeout;
   }

   public void setTransportTimeout(long timeout) throws CmdSvcException {

		if (_id==0) {
			throw new CmdSvcException("Attempt made to set transport timeout in unconnected CmdSvc");
		}

		if (Env._trace) log.trace("<CmdSvc:"+_id+">In setTransportTimeout()");

		Op op = new OpSetTimeout(_id,timeout);
		_proxy.process(op);
   }

   /**
	 * Set the timeout to be used for transport, from the time it's initialized
	 * until the time it's disconnected.
	 *
	 * @param ms Milliseconds timeout value for transport waits
	 */

   public void setInitialTransportTimeout(int ms) {
		// Stored in the init data handed to OpConnect; replicas get their own clone of it.
		_initdata._transportTimeoutMillis =  new Integer(ms);
   }

   public void setSSH2AuthProvider(AuthProviderIf authProvider) throws CmdSvcException {
		if (Env._trace) log.trace("<CmdSvc:"+_id+">setAuthProvider()");
		// Used only by later connect() calls, which pass it into OpConnect.
		_ssh2AuthProvider = authProvider;
   }

   public long getTransportTimeout() throws CmdSvcException {
		if (_id==0) {
			throw new CmdSvcException("Attempt made to get transport timeout in unconnected CmdSvc");
		}

		if (Env._trace) log.trace("<CmdSvc:"+_id+">In getTransportTimeout()");
		Response r;
		Op op = new OpGetTimeout(_id);
		r = _proxy.process(op);
		// The timeout is read from the op returned in the response.
		return ((OpGetTimeout) r._op)._timeout;
   }

   public String getPrompt( ) throws CmdSvcException {
		return _proxy.peek(_id)._prompt;
   }

   public Protocol getProtocol() throws CmdSvcException {
		return _initdata._protocol;
   }

	 public void setDAARepository(DAARepositoryIf repository)  {
		 _repository = repository;
	 }

	 public DAARepositoryIf getDAARepository() {
		 return _repository;
	 }

   /**
	 * Configure the sessionWriter object to be used for logging CLI traffic.
	 *
	 * @param writer A SessionWriter object
	 * @throws CmdSvcException Thrown as indicated in the API
	 */

   public void setSessionWriter(SessionWriter writer) throws CmdSvcException {
		if (Env._trace) log.trace("<CmdSvc:"+_id+">setSessionWriter()");

		OpStateChange  opPrev = _proxy.peek(_id);
		Op op = new OpSetWriter(_id, opPrev._deviceId, opPrev._platform,writer);
		_proxy.process(op);
   }

   /**
	 * Returns the SessionWriter in charge of logging CLI traffic
	 *
	 * @return the SessionWriter in charge of logging CLI traffic
	 * @throws CmdSvcException Thrown as indicated in the API
	 */

   public SessionWriter getSessionWriter() throws CmdSvcException {
		if (Env._trace) log.trace("<CmdSvc:"+_id+">getSessionWriter()");
		OpGetWriter op = new OpGetWriter(_id);
		_proxy.process(op);
		// The proxy fills the writer into the request op itself, so the value is read from op, not
		// from a response.
		return (op._writer);
   }

   /**
	 * Returns the Platform being used.
	 *
	 * @return the Platform being used
	 * @throws CmdSvcException Thrown as indicated in the API
	 */

   public Platform getPlatform() throws CmdSvcException {
		if (Env._trace) log.trace("<CmdSvc:"+_id+">getPlatform()");

		OpStateChange  opPrev = _proxy.peek(_id);
		Platform platform = opPrev._platform;

		if (Env._dbg) log.debug("We're connected to a "+ platform + " device");

	 return platform;
   }

	public static void println(Object o) {
		System.out.println(o);
	}


   public static boolean isK9()
   {
   	// Always true.
   	return true;
   }


   /**
	* Set the OutputStream to be used for logging RAW CLI traffic.
	*
	* @param ostream An OutputStream object for logging raw input/output streams
	*/

	public synchronized void setRawLogStream(OutputStream ostream) throws CmdSvcException {
		if (Env._trace) log.trace("<CmdSvc:"+_id+">setRawLogStream("+ostream + ")");

		if (_id==0) {
			throw new CmdSvcException("Cannot set RawLogStream before connect()");
		}

		Op op = new OpSetRawLogStream(_id, ostream);
		_proxy.process(op);
	}

	/**
	* Get the OutputStream being used for logging RAW traffic
	*
	* @return OutputStream for raw input/output stream logging
	*/

	public OutputStream getRawLogStream()
	throws CmdSvcException {
		OpGetRawLogStream op = new OpGetRawLogStream(_id);
		_proxy.process(op);
		// The proxy fills the stream into the request op. Unlike setRawLogStream(), this does not
		// check for a connection.
		OutputStream rawLogStream = op._rawLogStream;
		if (Env._trace) log.trace("<CmdSvc:"+_id+">getRawLogStream("+rawLogStream + ")");

		return rawLogStream;
	}

  }
