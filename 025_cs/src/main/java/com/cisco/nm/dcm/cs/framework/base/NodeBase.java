package com.cisco.nm.dcm.cs.framework.base;

import com.cisco.nm.dcm.cs.framework.ns.NamingServices;
import com.cisco.nm.dcm.cs.platform.doe.DOE;
import com.cisco.nm.dcm.cs.platform.log.Auditor;
import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.cs.platform.log.LoggingService;
import com.cisco.nm.dcm.cs.platform.log.UserLoggingService;
import com.cisco.nm.dcm.cs.platform.sys.PathConstants;
import com.cisco.nm.dcm.cs.platform.util.buffer.CircularBuffer;
import com.cisco.nm.dcm.cs.platform.util.buffer.CircularBufferManager;

import javax.naming.NamingException;

/**
 * Base clas for Management and Configuration module instances.
 */
public abstract class NodeBase
    implements ModelObject, PathConstants {	  
  
  /** Node identifier */
  protected String id;
  
  /**
   * Per-node level; it gates verbose() and debug() only, not the shared logger.
   */
  private Level theLogLevel = Level.Info;
	protected NodeBase(String id) {
		this.id = id;
	}
  
  protected NodeBase() {}	
  
  /** Shared circular activity buffer */
  protected static CircularBuffer cb = null; 
  
  private static LoggingService log;
  private static UserLoggingService cLog;
	private static Auditor auditor = null;  
  
  static {
  	log = Logger.getLogger(NodeBase.class.getName());
  	cLog = Logger.getUserLogger(NodeBase.class.getName());
  	// The shared loggers are set to Verbose once, so filtering by node is left to theLogLevel.
  	log.setLogLevel(Level.Verbose);
  	cLog.setUserLogLevel(Level.Verbose);
  	auditor = Auditor.getAuditor(NodeBase.class.getName());
  }	  

  /**
   * Initializes the shared circular buffer if it has not been created yet.
   * 
   * @param buffer Circular Buffer name
   * @param size Size of the Circular Buffer
   */
  protected void initCircularBuffer(String buffer, int size) {
    
        // Later calls with another name or size have no effect once the buffer exists.
        if (cb == null) {
        CircularBufferManager cbm = CircularBufferManager.getCircularBufferManager();
            cb = cbm.getCircularBuffer(buffer, size);
        }
  } 
  
/**
   * Registers a NodeBase with the NamingServices  under the a unique identifier.
   * 
   */
  public void register() {
  
    	try {
              NamingServices.getInstance().register(id, this);
      	} catch (NamingException ex) {
              // Failure is logged and swallowed; the caller cannot tell that registration failed.
              error("Failed to register with naming service for "+id+": "+ex.getMessage());
      	}
      
  }

  /**
   * DeRegisters a NodeBase with the NamingServices  .
   * 
   */
  public void deregister() {
  	
    try {
        NamingServices.getInstance().deregister(id);
      } catch (NamingException ex) {
      	error("Failed to deregister with naming service for "+id+": "+ex.getMessage());
      }
   
  }

  
  /**
   * unload() runs on garbage collection; any throwable is printed rather than propagated.
   */
  protected void finalize() {
    try {
           unload();
      		super.finalize();
    } catch( Throwable ex) {
     	ex.printStackTrace();
    }
  }    

  /**
   *  @return String representing Node identifier
   */	  
  public String getId() { 
		return id;
	}
  
  /**
   *  @return Long representing Node's primary key 
   */
  public Long getPrimaryKey() {
		// No primary key by default; subclasses backed by storage return one.
		return null;
	}
	
	/**
   *  @return LoggingService  
   */
	public LoggingService getLogger() {
    return log;
  }
  
  /**
   *  @return Auditor
   */
  public Auditor getAuditor() {
    return auditor;    
  }
  
  /**
   *  Prepares the object to be deleted.
   */
  public void onPrepareDelete() {
  }
  
  /**
   * Cause the object to be deleted and unregister from naming service
   * @param secInfo Security information
   */
    
  public void onDelete(SecInfo secInfo)
  {
      	// Deleting only deregisters the id; onPrepareDelete does nothing by default.
      	deregister();
  }
  
  /**
   * Unloads the in memory representation of the ModelObject instance.
   */
  
  public void unload() {
  }
 
  /**
   * Reloads the ModelObject's state associated with the specified identifier.
   * Not supported by default.
   * @param primaryKey  Unique key for the instance
   * @throws ModelException
   */
  
  public void reload(Long primaryKey)
  throws ModelException  {
    // reload, init and dupConfig throw unless a subclass overrides them, while postDupConfig
    // quietly does nothing.
    throw new ModelException("The function reload() not supported");
  }


  /**
   * Initialize Node's state with a given Parent key and security information
   * @param parentKey Key for the parent of the Object if any
   * @param secInfo  Security information
   * @throws ModelException
   */ 
  public void init(Long parentKey, SecInfo secInfo)
  throws ModelException  {
    throw new ModelException("The function init() not supported");
  }

    
  /**
   * Duplicate Node's state from a given ModelObject  
   * Currently not implemented
   * @param srcObj the ModelObject to be duplicated
   * @param secInfo Security information
   * @throws ModelException  
   */ 
  public void dupConfig(ModelObject srcObj, SecInfo secInfo)
  throws ModelException  {
    throw new ModelException("The function dupConfig() not supported");
  }
 
  /**
   * Currently not implemented
  * @param srcObj the ModelObject to be used for config duplication
   * @param secInfo  the SecInfo instance for validation 
   * @throws ModelException
   */
   
  public void postDupConfig(ModelObject srcObj, SecInfo secInfo)
  throws ModelException  {
  }
    
  /**
  * Log message in Circular Buffer
  * @param msg message text
   */
  public void logActivity(String msg) {
     // Activity is dropped silently until initCircularBuffer has run.
     if (cb != null) {
            cb.addToBuffer(msg);
        }
  }

   /**
    * Send an error message Logging subsystem
    * @param msg message text
    */
  public void error(String msg) {
    
    log.log(Level.Error, id, msg);
    logActivity(msg);
  }
  
  /**
    * Send a warning message Logging subsystem
    * @param msg message text
    */
  public void warning(String msg) {
    
    log.log(Level.Warning, id, msg);
    logActivity(msg);
  }
  
  /**
    * Send an info message Logging subsystem
    * @param msg message text
    */
  public void info(String msg) {
    
    log.log(Level.Info, id, msg);
    logActivity(msg);
  }
  
  /**
    * Send a verbose message Logging subsystem
    * @param msg message text
    */
  public void verbose(String msg) {
    // Verbose and debug messages never reach the activity buffer, unlike error, warning and info.
    if (isVerboseEnabled()) {
            log.log(Level.Verbose, id, msg);
        }
  }

  /**
   * Send a debug message Logging subsystem
  * @param msg message text
    */
  public void debug(String msg) {
    if (isDebugEnabled()) {
            log.log(Level.Debug, id, msg);
        }
  }

  /**
   * Set the log level of this node
   * @param level
   */
  public void setLogLevel (Level level) 
  {
    theLogLevel = level;
  }

  /**
   * Get the log level of this node
   * @return theLogLevel   
   */
  public Level getLogLevel ()
  {
    return theLogLevel;
  }
  
   /**
    * Check the log level of this node
    * @return true if verbose messages are enabled
    */
  public boolean isVerboseEnabled() 
  {
      // Lower level values are more detailed, so a node set to Debug also passes verbose messages
      // if Debug's value is below Verbose's.
      return ( theLogLevel.value() <= Level.Verbose.value());
  }

   /**
    * Check the log level of this node
    * @return true if debug messages are enabled
    */
  public boolean isDebugEnabled()
  {
      return ( theLogLevel.value() <= Level.Debug.value());
  }

    /**
    * Send a custom message to User Logging subsystem
    * @param level Log level   
    * @param facility facility name
    * @param code message code
    * @param arg message arguments
    */
  public void custLog(Level level, String facility, short code, Object[] arg) {
    
    cLog.log(level, id, facility, code, arg);
  }

  /**
    * Send a custom message to User Logging subsystem
    * @param level Log level   
    * @param facility facility name
    * @param code message code
    * @param arg1 single message argument
    */
  public void custLog(Level level, String facility, short code, String arg1) {
    
    // Wraps the single argument so both overloads reach the same user-log call.
    Object[] arg = new Object[1];
    arg[0] = arg1;        
    cLog.log(level, id, facility, code, arg);
  }

 /**
   * Simple Request-Reply event protocol.
   * Looks up the destination object by the event id and passes the event to its callback.
   * @param reqEvent The event to be delivered
   * @return response to this request event
   * @throws ModelException
   * @throws NamingException  If lookup fails or encounters an error
   */
  public DOE.Event requestReply(DOE.Event reqEvent) throws ModelException, NamingException {  
    DOE.Event respEv = null;
    // The event id names the destination object in the naming service.
    String destNodeId = reqEvent.id();
    try
    { 
      ModelObject destObj = NamingServices.getInstance().lookup(destNodeId);
      respEv = destObj.callback(reqEvent);
      return respEv;
    }
    catch ( NamingException ex)
    {
      // Both failures are logged as warnings and rethrown unchanged so the caller still sees the
      // cause.
      warning("Cannot find object to send request to " + destNodeId + ": " + ex.getMessage());
      throw ex;
    }          
    catch (ModelException ex)
    {
      warning ("Error in handling event " +  reqEvent.type() + " in object " + destNodeId + ": " + ex.getMessage());
      throw ex;
    }                 
  }
 
}
