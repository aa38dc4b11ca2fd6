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
 * A reusable base for system nodes, providing logging, auditing,
 * activity buffering and request-reply delivery to named objects.
 */
public class SysNodeBase
    implements PathConstants {

    protected String id;
    
    /**
     * Unlike NodeBase, each instance logs under its own id and its level lives in the logger.
     */
    private LoggingService log;
    
    private UserLoggingService cLog;    
  
  /** Circular activity buffer */
   protected CircularBuffer cb = null; 
    
    private Auditor auditor = null;

    public SysNodeBase(String id) {
	    this.id = id;
	    log = Logger.getLogger(id);
	    cLog = Logger.getUserLogger( id );
    }

   /**
    * Initializes the circular buffer if it has not been created yet.
    * @param buffer  Circular buffer name
    * @param size    Circular buffer size
    */
  public void initCircularBuffer(String buffer, int size) {
    
        if (cb == null) {
        CircularBufferManager cbm = CircularBufferManager.getCircularBufferManager();
            cb = cbm.getCircularBuffer(buffer, size);
        }
  } 
   

    public String getId() { 
	return id;
    }

    public LoggingService getLogger() {
        return log;
    }

    public Auditor getAuditor() {
        if (auditor == null) {
            // Created lazily on first request.
            auditor = Auditor.getAuditor(id);
        }
        return auditor;
    }
    
  /**
   *    log function
   */
  public void logActivity(String msg) {
      
        if (cb != null) {
           cb.addToBuffer(msg);
        }
  }

/**
   *    error function
   */  
    public void error(String msg) {
	    log.log(Level.Error, id, msg);
            logActivity(msg);
    }
    
  /**
   *    warning function
   */
    public void warning(String msg) {
	    log.log(Level.Warning, id, msg);
            logActivity(msg);
    }
    
  /**
   *    info function
   */
    public void info(String msg) {
	    log.log(Level.Info, id, msg);
            logActivity(msg);
    }
    
  /**
   *    verbose function
   */
    public void verbose(String msg) {
        if (isVerboseEnabled()) {
            log.log(Level.Verbose, id, msg);
        }
    }

  /**
   *    debug function
   */
    public void debug(String msg) {
        if (isDebugEnabled()) {
            log.log(Level.Debug, id, msg);
        }
    }


    /**
    * Set Logging level for SysNodeBase
    */
    public void setLogLevel(Level level) {
	    log.setLogLevel(level);
    }

    /**
    * check if Logging level for SysNodeBase is verbose
   */
    public boolean isVerboseEnabled() {
	    // The enable check is delegated to the logger, so setLogLevel directly controls what
	    // verbose and debug emit.
	    return log.isLogEnabled(Level.Verbose);
    }

    /**
    * check if Logging level for SysNodeBase is debug
   */
    public boolean isDebugEnabled() {
	    return log.isLogEnabled(Level.Debug);
    }


    /**
    * LogMessage entry  for SysNodeBase
   */
    public void custLog(Level level, String facility, short code, Object[] arg) {
        cLog.log(level, id, facility, code, arg);
    }
    
     public void custLog(Level level, String facility, short code, String arg1) {
    
    Object[] arg = new Object[1];
    arg[0] = arg1;        
    cLog.log(level, id, facility, code, arg);
  }

    /**
    * Log Entry for SysNodeBase
   */
    public void log(Level level, String objId, String msg) {
	    log.log(level, objId, msg);
            // The buffered entry is prefixed with the object id, e.g. "n1: started".
            logActivity(objId+": "+msg);
    }

   /**
    * User log entry for the given object
   */
    public void custLog(Level level, String objId, String facility, short code, Object[] arg) {
        // Logs under the given object id instead of this node's id.
        cLog.log(level, objId, facility, code, arg);
    }

/**
 * Simple Request-Reply event protocol.
 * Looks up the destination object by the event id and passes the event to its callback.
 * @param reqEvent event to be delivered
 * @return event returned from request
 * @throws ModelException
 * @throws NamingException
 */
  public DOE.Event requestReply(DOE.Event reqEvent) throws ModelException, NamingException {  
    DOE.Event respEv = null;
    String destNodeId = reqEvent.id();
    try
    { 
      ModelObject destObj = NamingServices.getInstance().lookup(destNodeId);
      respEv = destObj.callback(reqEvent);
      return respEv;
    }
    catch ( NamingException ex)
    {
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
