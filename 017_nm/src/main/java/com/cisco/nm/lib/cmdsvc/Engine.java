package com.cisco.nm.lib.cmdsvc;

import com.cisco.nm.lib.cmdsvc.common.LogWrapper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * The Engine dispatches Ops to the SessionContext they belong to.
 */
class Engine 
{
   // Map tracking currently running instances of SessionContext
   Map _contextMap = Collections.synchronizedMap(new HashMap());
   // Map tracking currently open sessions
   Map _sessionMap = Collections.synchronizedMap(new HashMap());
   // Internal counter to assign an ID to a newly created session context
   int scCounter = 0;
    
   LogWrapper log = LogWrapper.instance(this);
      
   /**
    * The Engine flow control begins here.  The Op is invoked on its
    * SessionContext, and the resulting Response is returned.
    */
   synchronized Response process(Op op) throws CmdSvcException 
   {
      if (Env._trace)
         log.trace("In process()");

      // Always instantiate a new SessionContext for an OpConnect
      if (op instanceof OpConnect) 
      {
         createContext((OpConnect)op);
      }

      SessionContext sc = getContext(op._id);

      // Special-case the polling operations (OpConnect will already have
      // registered the SessionContext).  OpPeek operations return the 
      // Op currently at the top of the stack.
      if (op instanceof OpPeek)
      {
         // A peek returns the top Op without invoking anything on the context.
         return new Response(sc.peek());
      }
      else 
      {
         return sc.invoke(op);
      }
   }

   /**
    * Retrieve an existing active SessionContext, based on the CmdSvc ID.
    */
   private synchronized SessionContext getContext(int id) 
             throws CmdSvcException 
   {
      if (Env._trace)
         log.trace("In getContext()");
      // Context keys are decimal strings of the id. createContext() stores them in the same form.
      String key = String.valueOf(id);
      if (_contextMap.containsKey(key)) 
      {
         if (Env._dbg)
            log.debug("SessionContext("+key+") found");
         return ((SessionContext)_contextMap.get(key));
      }
      else 
      {
         throw new CmdSvcException("No SessionContext found for CmdSvc context "+key);
      }
   }

   /**
    * Create and register a new SessionContext, to be created when the
    * client first connects to the device.
    */
   private synchronized SessionContext createContext(OpConnect op)
            throws CmdSvcException {
      if (Env._trace)
         log.trace("In createContext()");      
      // Pre-increment from 0 means the first id is 1. Id 0 is never registered, which is why
      // CmdSvc uses 0 for "not connected".
      int id = ++scCounter;

      op._id = id;
      SessionContext context = null;
      // A replica context is built from its parent context and skips the Session lookup. It throws
      // if the parent id is not registered.
      if (op._parentId != 0)
      {
         context = new SessionContext(id, getContext(op._parentId));
         _contextMap.put(String.valueOf(id), context);
      }
      else
      {
         InitData idata = op._initdata;
         Set set = _sessionMap.keySet();
         Iterator iter = set.iterator();
         Session session = null;
         // A context whose InitData equals an existing key reuses that Session. A new Session is
         // created and stored only when none matches.
         while (iter.hasNext() && session == null)
         {
            InitData tmpidata = (InitData)iter.next();
            if (tmpidata.equals(idata))
            {
               if (Env._dbg)
                  log.debug("Found a previously initialized Session");
               session = (Session)_sessionMap.get(tmpidata);
            }
         }
         if (session == null)
         {
            session = idata._protocol.createSession();
            _sessionMap.put(idata, session);
         }
         if (Env._dbg)
           log.debug("Creating a new SessionContext("+id+")");
         context = new SessionContext(id, session, op._initdata);
         _contextMap.put(String.valueOf(id), context);
      }
      
      return context;
   }
}
