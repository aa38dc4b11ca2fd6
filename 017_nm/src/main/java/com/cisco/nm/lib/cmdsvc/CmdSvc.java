package com.cisco.nm.lib.cmdsvc;

import com.cisco.nm.dice.daa.DAARepositoryIf;
import com.cisco.nm.lib.cmdsvc.common.LogWrapper;
import com.cisco.nm.lib.cmdsvc.ssh1.Detect;

import java.io.OutputStream;
import java.util.HashMap;

/**
 * Client handle for one session context. Each call becomes an Op that _proxy runs against the
 * context named by _id, and _id 0 means not connected. Methods are synchronized so one instance's
 * Ops reach the stack in call order.
 */
public class CmdSvc
{
   // Context ID; assigned on connect(), reset to 0 on close()
   int _id = 0;
   InitData _initdata = null;
   Proxy _proxy = null;
   DAARepositoryIf _repository = null;
   /**
    * Set by connect(String...). connect() and replicate(true) both need it to be non-null.
    */
   String _deviceId = null;
   /**
    * Non-zero only on replicas made with keepState. OpConnect carries it so the Engine builds the
    * new context from the parent context.
    */
   int _parentId = 0;
   
   // Maps of CmdSvc IDs, and the CmdSvc instances themselves.
   protected static HashMap cmdsvcs = new HashMap();
   /**
    * Keyed by the _id at the time of save(), so save only after the Engine has assigned the id.
    */
   static synchronized CmdSvc get(int id) { return (CmdSvc)cmdsvcs.get(new Integer(id)); }
   static synchronized void save(CmdSvc cmdsvc) { cmdsvcs.put(new Integer(cmdsvc._id), cmdsvc); }
   
   // Number of attempts to try before giving up. 
   public int _attempts = 3;
 
   // Stream to write raw session input to; can be set explicitly using
   // setRawLogStream().
   OutputStream _rawLogStream = null;

   /**
    * Defaults to keepState true, so this throws unless this instance is connected and has a device
    * id.
    */
   public CmdSvc replicate()
   throws CmdSvcException
   {
      return replicate(true);
   }

   //
   // Create a copy of the current CmdSvc.  You may want to do this
   // in order to create a new transport to the device (like a tty)
   // while keeping any Authentication state the current CmdSvc has.
   // Paramertize by setting 'keepState' to true of false.  If 
   // keepState is sent as false, the newly minted CmdSvc may then
   // call the connect() method to initiate a CmdSvc connection
   //
   public CmdSvc replicate(boolean keepState)
            throws CmdSvcException
   {
      if (Env._trace)
         log.trace("<CmdSvc:"+_id+">"+"In replicate()");
      
      
      if (Env._dbg)
         log.debug("CmdSvc.replicate() called with keepState == "+keepState);
      
      // create deep copy of InitData
      CmdSvc cmdsvc = new CmdSvc();
      cmdsvc._initdata = (InitData)_initdata.clone();
      // The proxy and repository are shared with the replica by reference. Only InitData is
      // cloned.
      cmdsvc._proxy = _proxy;
      cmdsvc._repository = _repository;
      // _attempts is not copied, so the replica starts with the field default. _rawLogStream is
      // copied only on the keepState path below.
      cmdsvc._deliverTimeout = _deliverTimeout;
      
      // Create a duplicate SessionContext as well
      if (keepState) 
      {
         if (_id == 0)
         {
            // If cmdsvc is not connected, it has no state -- therefore
            // we cannot replicate it.  The responsibility to call connect()
            // in the newly minted object lies with the caller.
            
            // This was probably caused by the caller expecting the replicated
            // cmdsvc to retain this one's state when this one has not yet 
            // been connected.
            String msg = "Attempt to keep state for replicated CmdSvc "+
                    "failed; parent has no state (id == 0)";
            throw new CmdSvcException (msg);
         }
         // Checked because the OpConnect below carries the device id.
         if (_deviceId == null)
         {
            String msg = "replicate(true) called on CmdSvc without populated "+
                    "_deviceId";
            throw new CmdSvcException (msg);
         }
         
         cmdsvc._deviceId = _deviceId;
         cmdsvc._parentId = _id;
         cmdsvc._rawLogStream = _rawLogStream;
         
         // The id passed here is ignored, because the Engine assigns a fresh id to every
         // OpConnect. The non-zero parent id makes the Engine derive the context from this
         // instance's context instead of matching a Session by InitData.
         OpConnect op = new OpConnect(
                    0, 
                    cmdsvc._deviceId, 
                    cmdsvc._repository, 
                    cmdsvc._initdata, 
                    cmdsvc._parentId,
                    cmdsvc._attempts,
                    cmdsvc._rawLogStream);
         Response r = null;
         try
         {
            r = _proxy.process(op);
         }
         catch (CmdSvcException e)
         {
            throw e;
         }
         // The Engine's new id is read back from the Response and becomes the replica's context
         // id.
         cmdsvc._id = r._id;
         save(cmdsvc);
      }
      
      if (Env._dbg)
         log.debug("CmdSvc replicated id("+_id+") -> id("+cmdsvc._id+")");
      
      // With keepState false the replica has _id 0 and no _deviceId, so the caller must use
      // connect(deviceId).
      return cmdsvc;
   }

   LogWrapper log = LogWrapper.instance(this);

   /**
    * Reached through CmdSvcFactory. Each instance gets its own proxy unless replicate() overwrites
    * it with the parent's.
    */
   CmdSvc(InitData initdata)
   {
      _initdata = initdata;
      _proxy = new LocalProxy();
   }

   /**
    * Used by replicate(), which fills in _initdata, _proxy and _repository itself.
    */
   protected CmdSvc()
   {
      _proxy = new LocalProxy();
   }
   
   /**
    * Reconnects to the device id remembered from an earlier connect(String...).
    */
   public synchronized void connect()
             throws CmdSvcException, AuthException
    {           
      if (_deviceId == null)
      {
         String msg = "connect(void) called on CmdSvc without a populated "+
                        "_deviceId";
         throw new CmdSvcException (msg);
      }
      
      connect(_deviceId);
    }
   
   public synchronized void connect(String deviceId)
            throws CmdSvcException, AuthException 
   {
      connect(deviceId, _attempts);
   }

   public synchronized void connect(String deviceId, int attempts)
            throws CmdSvcException, AuthException {
      if (Env._trace)
         log.trace("<CmdSvc:"+_id+"> "+"In connect("+deviceId+")");

      // The repository is checked before _deviceId is stored, so this failure leaves _deviceId
      // unchanged.
      if (_repository == null)
         throw new CmdSvcException("null credential repository error");
      _deviceId = deviceId;

      OpConnect opc = new OpConnect(
                    _id, 
                    _deviceId, 
                    _repository, 
                    _initdata, 
                    _parentId,
                    attempts,
                    _rawLogStream);
      // The Response carries the id the Engine assigned. Until this returns, _id keeps its
      // previous value.
      Response r = _proxy.process(opc);
      _id = r._id;
   }
   
   public synchronized void enterBladeSession(String cmd, String deviceId, String platform)
            throws CmdSvcException, AuthException 
   {
      enterBladeSession(cmd, deviceId, platform, _attempts); 
   }

   public synchronized void enterBladeSession(String cmd, String deviceId, String platform, int attempts)
            throws CmdSvcException, AuthException 
   {
      if (Env._trace)
         log.trace("<CmdSvc:"+_id+"> "+"In enterBladeSession("+deviceId+")");

      if (_repository == null)
         throw new CmdSvcException("null credential repository error");
         
      // The blade session starts from the platform of the Op now on top of this context's stack.
      // The target platform comes from the string argument.
      OpStateChange opPrev = (OpStateChange)_proxy.peek(_id);
      Platform initialPlatform = opPrev._platform;
         
         OpEnterBladeSession op = new OpEnterBladeSession(_id, 
                                                          cmd,
                                                          "exit",
                                                          deviceId,
                                                          _repository, 
                                                          initialPlatform, 
                                                          Platform.getPlatform(platform), 
                                                          attempts);
         Response r = _proxy.process(op);
         Platform newPlatform = ((OpStateChange)r._op)._platform;
  }
   
   public synchronized boolean verifyCred_EnterBladeSession(String cmd, String deviceId, String platform) 
            throws CmdSvcException, AuthException 
   {
      if (Env._trace)
         log.trace("<CmdSvc:"+_id+">"+"In verifyCred_EnterBladeSession()");
      
      // A single attempt makes a bad credential fail at once instead of retrying. Failure surfaces
      // as an exception, so this never returns false.
      enterBladeSession(cmd, deviceId, platform, 1); // Try auth once only
      exitBladeSession();
      // No exceptions thrown? Most likely, we're good to go...
      
      return true;
      
   }
   
   public synchronized void exitBladeSession() 
         throws CmdSvcException, AuthException 
   {
      if (Env._trace)
         log.trace("<CmdSvc:"+_id+">"+"exitBladeSession()");
         
      // Pops enable and session-writer layers stacked above the blade session, then pops the
      // blade-session Op itself. Any other Op on top throws, possibly after some layers were
      // already reverted.
      OpStateChange op = (OpStateChange)_proxy.peek(_id);
      while (true)
      {
         if (op instanceof OpEnterBladeSession)
         {
            break;
         }
         else if (!(op instanceof OpEnable) &&
            !(op instanceof OpSetWriter))
         {
            String msg = "exitBladeSession() called without without "+
                         "first calling enterBladeSession()";
            throw new CmdSvcException (msg);
         }
         else
            _proxy.process(new OpRevert(_id));
        
         op = (OpStateChange)_proxy.peek(_id);
      }
      
      _proxy.process(new OpRevert(_id));
   }
   
   public synchronized void enable(String deviceId, int level)
            throws CmdSvcException, AuthException 
   {
      enable(deviceId, level, _attempts); 
   }

   public synchronized void enable(String deviceId, int level, int attempts)
            throws CmdSvcException, AuthException 
   {
      if (Env._trace)
         log.trace("<CmdSvc:"+_id+"> "+"In enable("+deviceId+")");

      if (_repository == null)
         throw new CmdSvcException("null credential repository error");
         
      // The enable layer inherits the platform of the current top Op.
      OpStateChange opPrev = (OpStateChange)_proxy.peek(_id);
      Platform platform = opPrev._platform;
         
      OpEnable op = new OpEnable(_id, deviceId, _repository, platform, level, attempts);
      _proxy.process(op);
   }
   
   public synchronized void enable(String deviceId)
      throws CmdSvcException, AuthException 
   {
      // Default to maximum standard Cisco enable-mode
      // Can still use CmdSvc.getPrompt() to discover actual priv-level
      enable(deviceId, 15);
   }
   
   public synchronized boolean verifyCred_Enable(String deviceId, int level)
            throws CmdSvcException, AuthException 
   {
      if (Env._trace)
         log.trace("<CmdSvc:"+_id+">"+"In verifyCred_Enable()");
      
      // Same single-attempt check as verifyCred_EnterBladeSession(). disable() then pops the
      // enable layer again.
      enable(deviceId, level, 1); // Try auth once only
      disable();
      // No exceptions thrown? Most likely, we're good to go...
      
      return true;
      
   }

   public synchronized void disable()
         throws CmdSvcException 
   {
      if (Env._trace)
         log.trace("<CmdSvc:"+_id+">"+"In disable()");

      Response r = _proxy.process(new OpPeek(_id));
      OpStateChange op = (OpStateChange)r._op;

      // Pop any session writers stacked on top of the enable op
      while (op instanceof OpSetWriter) {
         _proxy.process(new OpRevert(_id));
         r = _proxy.process(new OpPeek(_id));
         op = (OpStateChange)r._op;
      }
      if (!(op instanceof OpEnable))
         throw new CmdSvcException("disable() called without without first calling enable()");

      _proxy.process(new OpRevert(_id));
   }
   
   // A submode involves descending and then reverting down a shell layer (tree structure).
   // It is used to separate the concern of entering a temporary state and then leaving it
   // without knowing what the prior state was.
   public synchronized void enterSubmode(String invokeCmd) 
         throws CmdSvcException 
   {
      enterSubmode(invokeCmd, "exit");
   }
   public synchronized void enterSubmode(String invokeCmd, String revertCmd) 
         throws CmdSvcException 
   {
      if (Env._trace)
         log.trace("<CmdSvc:"+_id+">"+"In enterSubmode(\""+invokeCmd+"\")");
       
      // Root _deviceId and Platform out of prior Op on current session context. Much easier.
      OpStateChange opPrev = (OpStateChange)_proxy.peek(_id);
      // The false flag pushes a new layer. The device id and platform are carried over from the
      // layer below.
      OpEnterSubmode op = new OpEnterSubmode(_id, invokeCmd, null, revertCmd, null, false, opPrev._deviceId, opPrev._platform);
      _proxy.process(op);
   }
   
   public synchronized void enterSubmode(CliCmd invokeCmd) 
         throws CmdSvcException 
   {
      CliCmd revertCmd = new CliCmd("exit");
      enterSubmode(invokeCmd, revertCmd);
   }
   
   public synchronized void enterSubmode(CliCmd invokeCmd, CliCmd revertCmd) 
         throws CmdSvcException 
   {
      if (Env._trace)
         log.trace("<CmdSvc:"+_id+">"+"In enterSubmode(\""+invokeCmd+"\")");
      
      // Root _deviceId and Platform out of prior Op on current session context. Much easier.
      OpStateChange opPrev = (OpStateChange)_proxy.peek(_id);
      OpEnterSubmode op = new OpEnterSubmode(_id, 
                                             invokeCmd._cmd, 
                                             invokeCmd._promptHandler, 
                                             revertCmd._cmd, 
                                             revertCmd._promptHandler, 
                                             false, 
                                             opPrev._deviceId, 
                                             opPrev._platform);
      _proxy.process(op);
   }
   
   // Mimic OpEnterSubmode but overwrite it on the shell stack, if possible.
   public synchronized void replaceSubmode(CliCmd invokeCmd) 
         throws CmdSvcException 
   {
      CliCmd revertCmd = new CliCmd("exit");
      replaceSubmode(invokeCmd, revertCmd);
   }

   public synchronized void replaceSubmode(CliCmd invokeCmd, CliCmd revertCmd) 
         throws CmdSvcException 
   {
      if (Env._trace)
         log.trace("<CmdSvc:"+_id+">"+"In replaceSubmode('"+invokeCmd+"')");
      
      // CLI Logic: Ensure OpEnterSubmode is valid, and then repeat prior Op details
      OpStateChange opPrev = (OpStateChange)_proxy.peek(_id);
      
      // Spark to this only if previous op is a replaceSubmode or enterSubmode.
      if (!(opPrev instanceof OpEnterSubmode)) {
          throw new CmdSvcException("replaceSubmode() called without previous call to enterSubmode()");
      }
      OpEnterSubmode op = new OpEnterSubmode(_id, 
                                             invokeCmd._cmd,
                                             invokeCmd._promptHandler,
                                             revertCmd._cmd,
                                             revertCmd._promptHandler,
                                             true, 
                                             opPrev._deviceId,
                                             opPrev._platform);
      _proxy.process(op);
   }

   public synchronized void replaceSubmode(String invokeCmd, String revertCmd) 
         throws CmdSvcException 
   {
      if (Env._trace)
         log.trace("<CmdSvc:"+_id+">"+"In replaceSubmode('"+invokeCmd+"')");
      
      // CLI Logic: Ensure OpEnterSubmode is valid, and then repeat prior Op details
      OpStateChange opPrev = (OpStateChange)_proxy.peek(_id);
      
      // Spark to this only if previous op is a replaceSubmode or enterSubmode.
      if (!(opPrev instanceof OpEnterSubmode)) 
      {
          throw new CmdSvcException("replaceSubmode() called without previous call to enterSubmode()");
      }
      OpEnterSubmode op = new OpEnterSubmode( _id, 
                                              invokeCmd, 
                                              null,
                                              revertCmd,
                                              null,
                                              true, 
                                              opPrev._deviceId,
                                              opPrev._platform);
      _proxy.process(op);
   }
   
   public synchronized void exitSubmode() 
         throws CmdSvcException 
   {
      if (Env._dbg)
         log.debug("<CmdSvc:"+_id+">"+"In exitSubmode()");
      
      // The revert happens before the type check. If the top was not a submode, that layer is
      // already popped when the exception is thrown.
      Response r = _proxy.process(new OpRevert(_id));
      if (!(r._op instanceof OpEnterSubmode))
         throw new CmdSvcException("exitSubmode() called without first calling enterSubmode()");
      
   }
   
   public synchronized void close()
            throws CmdSvcException
    {
        if (Env._trace)
         log.trace("<CmdSvc:"+_id+">"+"In close()"); 

        Response r = null;
        
        // Pops every layer down to and including the OpConnect, so enable, submode, writer and
        // blade layers all go. With _id 0 the Engine finds no context and throws.
        do
        {
           r = _proxy.process(new OpRevert(_id));
           if (Env._dbg)
             log.verbose("<CmdSvc:"+_id+">"
                 + "popped Op of type " + r._op.getClass().getName());
        }          
        while (!(r._op instanceof OpConnect));
      
        _id = 0;
    }

   public synchronized Response send(String cmd)
            throws CmdSvcException {
      // The typed local selects send(String, OutputStream). A bare null would be ambiguous with
      // send(String, PromptHandlerIf).
      OutputStream ostream = null;
      return send(cmd, ostream);
   }

   public synchronized Response send(CliCmd cmd)
            throws CmdSvcException {
      if (Env._trace)
         log.trace("<CmdSvc:"+_id+">"+"In send(CliCmd)");
      
      Long oldTimeout = null;
      // A per-command timeout replaces the transport timeout for this one send and is restored
      // afterwards. Reading the old value needs a connected instance, so this throws when _id is
      // 0.
      if (cmd._timeout != null)
      {
         oldTimeout = new Long(getTransportTimeout());
         setTransportTimeout(cmd._timeout.longValue());
      }
      
      Response r = null;
      try
      {
         if (cmd._promptHandler == null)
            r = send(cmd._cmd);
         else
         {
            Op op = new OpSend(_id, cmd._cmd, cmd._promptHandler);
            r = _proxy.process(op);
         }
      }
      finally
      {
         if (oldTimeout != null)
            setTransportTimeout(oldTimeout.longValue());
      }
      
      return r;
   }

   public synchronized Response send(String cmd, PromptHandlerIf promptHandler)
            throws CmdSvcException {
      if (Env._trace)
         log.trace("<CmdSvc:"+_id+">"+"In send(String,PromptHandlerIf)");
              
      Op op = new OpSend(_id, cmd, promptHandler);
      return _proxy.process(op);
   }

   public synchronized Response send(String cmd, OutputStream ostream)
            throws CmdSvcException {
      if (Env._trace)
         log.trace("<CmdSvc:"+_id+">"+"In send(String,OutputStream)");

      Op op = new OpSend(_id, cmd, ostream);
      Response r = _proxy.process(op);

      return r;
   }

   public synchronized Response[] send(CliCmd[] cmds)
            throws CmdSvcException {
      int len = cmds.length;
      Response[] responses = new Response[len];
      // Commands are sent one by one. An exception stops the loop, and the responses already
      // gathered are not returned.
      for (int i = 0; i < len; i++) {
         responses[i] = send(cmds[i]);
      }
      return responses;
   }

   public synchronized Response[] send(String[] cmds)
            throws CmdSvcException {
      int len = cmds.length;
      Response[] responses = new Response[len];
      for (int i = 0; i < len; i++) {
         responses[i] = send(cmds[i]);
      }
      return responses;
   }

   public synchronized Response[] deliver(String[] cmds)
            throws CmdSvcException {
      return deliver(cmds, null);
   }

   public synchronized Response[] deliver(String[] cmds,
            DeliverProgressIf progress)
            throws CmdSvcException {
      if (Env._trace)
         log.trace("<CmdSvc:"+_id+">"+"*** In deliver() ***\n");

      // Wrapped commands have no timeout of their own, so each gets _deliverTimeout below.
      int len = cmds.length;
      CliCmd[] cliCmds = new CliCmd[len];
      for (int i = 0; i < len; i++) {
         cliCmds[i] = new CliCmd(cmds[i]);
      }
      return deliver(cliCmds, progress);
   }

   public synchronized Response deliver(String cmd, PromptHandlerIf promptHandler)
            throws CmdSvcException {
      if (Env._trace)
         log.trace("<CmdSvc:"+_id+">"+" deliver(String,PromptHandlerIf)");
      CliCmd cliCmd = new CliCmd(cmd, promptHandler);
      return deliver(cliCmd);
   }

   public synchronized Response deliver(CliCmd cmd) throws CmdSvcException
   {
      if (Env._trace)
         log.trace("<CmdSvc:"+_id+">"+" deliver(CliCmd)");

      // The single command is delivered as a one-element batch, and its only response is returned.
      CliCmd[] cmds = { cmd };
      Response[] r = deliver(cmds);
      return r[0];
   }

   public synchronized Response[] deliver(CliCmd[] cmds)
            throws CmdSvcException {
      return deliver(cmds, null);
   }

   public synchronized Response[] deliver(CliCmd[] cmds,
            DeliverProgressIf progress)
            throws CmdSvcException {
      if (Env._trace)
         log.trace("<CmdSvc:"+_id+">"+"deliver(CliCmd[],DeliveryProgressIf)");
       
      // for any commands with null timeout values, set the default deliver timeout
      for (int i = 0; i < cmds.length; i++)
      {
         // This writes into the caller's CliCmd objects. A reused command keeps this value even
         // after setDeliverTimeout() changes the default.
         if (cmds[i]._timeout == null)
            cmds[i]._timeout = new Long(_deliverTimeout);
      }
      
      // Unlike send(CliCmd[]), the whole batch goes to the Engine as one Op.
      Op op = new OpDeliver(_id, cmds, progress);
      Response r = _proxy.process(op);
      return r._responses;
   }
   
   // Default timeout for deliver() commands that have none of their own
   long _deliverTimeout = Env._deliverTimeout;
   // By default, this is initialized from Env. But programmers
   //    can override the default value using this method.
   public void setDeliverTimeout(long timeout)
   {
      if (Env._dbg)
         log.debug("Changing deliver timeout from "+_deliverTimeout+" to "+timeout);
      
      // Affects only later deliver() calls. Values already filled into CliCmd objects stay as they
      // are.
      _deliverTimeout = timeout;      
   }
   public long getDeliverTimeout()
   {
      return _deliverTimeout;
   }
      
   // Control the timeout value of the transport on the connected session
   public void setTransportTimeout(long timeout) throws CmdSvcException
   {
      // Checked locally, so an unconnected instance fails without reaching the Engine.
      if (_id == 0)
         throw new CmdSvcException("Attempt made to set transport timeout in unconnected CmdSvc");
         
      if (Env._trace) 
         log.trace("<CmdSvc:"+_id+">"+"In setTransportTimeout()");
      
      Op op = new OpSetTimeout(_id, timeout);
      _proxy.process(op);
   }
   public long getTransportTimeout() throws CmdSvcException
   {
      if (_id == 0)
         throw new CmdSvcException("Attempt made to get transport timeout in unconnected CmdSvc");
         
      if (Env._trace)
         log.trace("<CmdSvc:"+_id+">"+"In getTransportTimeout()");
         
      Op op = new OpGetTimeout(_id);
      Response r = _proxy.process(op);
      OpGetTimeout ong = (OpGetTimeout)r._op;
      return ong._timeout;
   } 

   public String getPrompt()
      throws CmdSvcException
   {   
      // This is the prompt recorded on the Op currently on top of the stack.
      return _proxy.peek(_id)._prompt;
   }
   
   public String getProtocol()
   throws CmdSvcException
   {
      // _initdata is set by the factory constructor or by replicate(). The no-arg constructor
      // leaves it null.
      return _initdata._protocol.toString();
   }
   
   public void setDAARepository(DAARepositoryIf repository)
   {    
      _repository = repository;
   }

   public DAARepositoryIf getDAARepository()
   {
      return _repository;
   }

  public void setSessionWriter(SessionWriter writer)
        throws CmdSvcException 
  {      
      if (Env._trace)
         log.trace("<CmdSvc:"+_id+">"+"setSessionWriter()");      
      OpStateChange opPrev = (OpStateChange)_proxy.peek(_id);
      // Pushes a writer layer onto the stack. disable(), exitBladeSession() and close() pop such
      // layers. exitSubmode() pops it and then throws.
      Op op = new OpSetWriter(_id, opPrev._deviceId, opPrev._platform, writer);
      _proxy.process(op);
  }
  
  public SessionWriter getSessionWriter()
        throws CmdSvcException 
  {
      if (Env._trace)
         log.trace("<CmdSvc:"+_id+">"+"getSessionWriter()");

      OpGetWriter op = new OpGetWriter(_id);
      _proxy.process(op);
      // The writer is read from the Op object after processing, not from the Response.
      return op._writer;
  }
  
  // True if the ssh1 Detect class can be loaded
  public static boolean isK9()
  {
    try
    {
        // Only NoClassDefFoundError is caught. Any other failure while constructing Detect
        // propagates.
        Detect ssh = new Detect();
        return true;
    }
    catch (NoClassDefFoundError er)
    {
        return false;
    }
  }
  
  //
  // Users can use this to override the raw log stream. Applies to any
  // new sessions initiated on this CmdSvc as well.
  //
  public void setRawLogStream(OutputStream ostream)
		throws CmdSvcException
  {
      // Stored first so that later connect() and replicate(true) calls pass it on. Null is
      // accepted.
      _rawLogStream = ostream;
      
      // If context has been setup before this method is called, override
      // the raw log stream of the running session as well
      if (_id != 0)
      {
        Op op = new OpSetRawLogStream(_id, ostream);
        _proxy.process(op);
      }
  }
  
  //
  // Returns the stream passed in via setRawLogStream(). Returns null if none
  // has already been set.
  //
  public OutputStream getRawLogStream()
  {
	  return _rawLogStream;
  }

   // println wrapper
   public static void println(Object o) 
   {
      System.out.println(o);
   }
}
