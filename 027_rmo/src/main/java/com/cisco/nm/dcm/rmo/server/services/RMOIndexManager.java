/*
 * Provides a sticky service object for index queries. Its class-level handler takes the shared
 * IndexTableManager singleton when built, and per-object commands go to a
 * ServiceObjectIndexAdapter. processCustomMgmtCmd accepts "index query", which returns the query
 * result, and "clear-cache", which clears every cache of that manager. Any other command reaching
 * it is rejected as invalid.
 */
package com.cisco.nm.dcm.rmo.server.services;

import com.cisco.nm.dcm.cs.framework.base.ModelException;
import com.cisco.nm.dcm.cs.framework.mgmtbase.GenericRMOCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtException;
import com.cisco.nm.dcm.cs.framework.mgmtbase.RMOBase;
import com.cisco.nm.dcm.cs.framework.mgmtbase.ServiceObjectCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommandEvent;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntries;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.Utils;
import com.cisco.nm.dcm.rmo.server.services.index.IndexException;
import com.cisco.nm.dcm.rmo.server.services.index.IndexTableManager;
import com.cisco.nm.dcm.rmo.server.services.index.ServiceObjectIndexAdapter;

import javax.naming.NamingException;

/**
 * This is the RMO for index manager class.
 */
public class RMOIndexManager extends RMOBase 
{  
  // CTOR
  public  RMOIndexManager   (String nodeId, String arg)
  {
    super (nodeId, arg);
  }

  // Class Command Handler
  protected MgmtCmdHandler  getClassCmdHandler ()
  {
    return new  IndexMgrCmdHandler (this);
  }

  protected ServiceObjectCmdHandler getClassServiceObjectCmdHandler() {
    // Commands aimed at individual service objects are handled by this adapter rather than by
    // IndexMgrCmdHandler.
    return new ServiceObjectIndexAdapter(this);
  }

  
  /**
   * RMO is the only service object of its type. Meta file may be
   * left-alone after node restart.
   */
  public boolean isSticky()
  {
    return true;
  }
  
  // Sample Class Command Handler
  public static class IndexMgrCmdHandler extends GenericRMOCmdHandler 
  {
    private IndexTableManager itm = null;
    
    public IndexMgrCmdHandler(RMOBase rmo)
    {
      super(rmo);
      itm = IndexTableManager.getInstance();
    }
    
    /**
     * Sample execConfig ()
     */
    public void execConfig(ConfigEntries changedConfig)
        throws MgmtException
    {
      // Only echoes the changed entries to standard output; none of them is applied here.
      System.out.println("\n---IndexMgr:execConfig: applying configuration changes---");
      System.out.println(changedConfig.toString(true));
      System.out.println("---------------------------------------------------------\n");
    }
    
    public void processCustomMgmtCmd(MgmtCommandEvent.Request req, MgmtCommandEvent.Response resp)
       throws MgmtException, NamingException, ModelException
    {
      String inCmd = req.getCommand();
      
      if (inCmd.equals("index query")) {
        resp.setAttrSet(onCmdIndexQuery(req));
        return;
      }

      if (inCmd.equals("clear-cache")) {
        // The response carries no attributes for this command.
        IndexTableManager.getInstance().clearAllCache();
        return;
      }
      
      throw new MgmtException.InvalidCmdException ("Cannot handle command " +
          req.getCommand() );
    }
    
    protected DataSet onCmdIndexQuery(MgmtCommandEvent.Request req) throws MgmtException {
      String[] args = Utils.splitStr(req.getArg());
      
      // Takes a name and an optional filter. A single token queries with a null filter, and three
      // or more tokens are rejected.
      if (args.length < 1 || args.length > 2) {
        throw new MgmtException.InvalidCmdException("Invalid command arguments: " + req.getArg());
      }
      
      String cn = args[0];
      String filter = null;
      
      if (args.length > 1) {
        filter = args[1];
      }
      
      try {
        DataSet ds = new DataSet();
        // The result is stored under the queried name as its key. The request's security info is
        // passed through to the query.
        ds.put(cn, IndexTableManager.getInstance().query(cn, filter, req.getSecInfo()));
        return ds;
      } catch (IndexException ex) {
        // Index failures become command execution errors that keep the IndexException as cause.
        throw new MgmtException.CmdExecException("Error in index query.", ex);
      }
    }
}
}
