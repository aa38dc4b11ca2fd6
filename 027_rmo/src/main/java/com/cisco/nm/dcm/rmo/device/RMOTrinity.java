/*
 * Models a managed blade device and handles the commands that set it up, import its configuration
 * and manage its virtual contexts. The outer class wires a nested command handler into the
 * framework, masks credentials in logged command arguments and removes the device's audit service
 * module on delete. The handler dispatches each command string to a method that works through the
 * device access layer (DalUtil), the RMO factory and commands sent to child RMOs. Credentials and
 * discovery status live in the RMO's current data set: set-credentials writes them, and discovery
 * reads them back. Virtual context RMOs are children whose IDs are this RMO's ID plus "/" and the
 * context name, with "Admin" as the context that owns the others.
 */
package com.cisco.nm.dcm.rmo.device;

import com.cisco.nm.dcm.cs.framework.base.ModelException;
import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.framework.mgmtbase.GenericRMOCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtException;
import com.cisco.nm.dcm.cs.framework.mgmtbase.ModelUtil;
import com.cisco.nm.dcm.cs.framework.mgmtbase.RMOBase;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommandEvent;
import com.cisco.nm.dcm.cs.framework.ns.NamingServices;
import com.cisco.nm.dcm.cs.framework.ns.NsUtil;
import com.cisco.nm.dcm.cs.framework.ns.RMOFactory;
import com.cisco.nm.dcm.cs.framework.sys.cfgmgr.events.ConfigEvent;
import com.cisco.nm.dcm.cs.framework.util.model.MgmtTreeUtil;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntries;
import com.cisco.nm.dcm.cs.platform.config.ConfigNameValue;
import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.cs.platform.license.LicenseException;
import com.cisco.nm.dcm.cs.platform.license.LicensedFeature;
import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.PasswordManager;
import com.cisco.nm.dcm.cs.platform.util.PropertyManager;
import com.cisco.nm.dcm.cs.platform.util.StackTrace;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;
import com.cisco.nm.dcm.cs.platform.util.Utils;
import com.cisco.nm.dcm.dal.common.DeviceAccessCredential;
import com.cisco.nm.dcm.dal.common.DeviceType;
import com.cisco.nm.dcm.domain.Servicemodule;
import com.cisco.nm.dcm.rmo.DcmCmdConstants;
import com.cisco.nm.dcm.rmo.DcmCommonConstants;
import com.cisco.nm.dcm.rmo.device.util.AuditUtil;
import com.cisco.nm.dcm.rmo.device.util.ConcurImport;
import com.cisco.nm.dcm.rmo.device.util.DalUtil;
import com.cisco.nm.dcm.rmo.device.util.DeviceUtil;
import com.cisco.nm.dcm.rmo.device.util.MgmtDalException;
import com.cisco.nm.dcm.rmo.server.init.DomainUtil;
import com.cisco.nm.dcm.rmo.server.persist.PojoUtil;
import com.cisco.nm.dcm.rmo.server.support.LicenseEnforcer;
import com.cisco.nm.dcm.rmo.server.virtualcontext.RMOAdminVC;
import com.cisco.nm.dcm.rmo.server.virtualcontext.RMOVC;
import com.cisco.nm.dcm.rmo.server.virtualcontext.VCConstants;
import com.cisco.nm.dcm.rmo.server.virtualcontext.hautil.HaUtil;

import java.io.File;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Vector;

import javax.naming.NamingException;

/**
 * Remote managed object to represent an ACE blade.
 */
public class RMOTrinity extends RMOBase {
  /**
   * Command name that stores the IP address, username and password; filterCmdArgument masks its
   * arguments.
   */
  public static final String CMD_NAME_SET_CREDENTIALS = "set-credentials";

  // Set when the skip-dal-discovery property is defined
  static boolean skipDalDiscovery =
    (PropertyManager.getInstance().getProperty("cisco.dcm.rmo.skip-dal-discovery") != null);
  
  public RMOTrinity(String nodeId, String version){
    super(nodeId, version);
  }

  /**
   * Each call builds a new handler bound to this RMO, so the handler keeps no state across calls
   * beyond what it reads from the RMO.
   */
  protected MgmtCmdHandler getClassCmdHandler(){
    return new RMOTrinityCmdHandler(this);
  }

  public boolean isSticky(){
    return false;
  }

  /** @see RMOBase#onDelete */
  public void onDelete(SecInfo secInfo)
  {
    // The audit service module is deleted before the base deletion runs; any failure is only
    // printed, so it never stops the device itself from being deleted.
    try {
      // Delete the audit servicemodule for the device as well
      Servicemodule auditSm = AuditUtil.getAuditServicemodule(getId());
      if (auditSm != null) {
        PojoUtil.deletePojo(auditSm.getClass(), auditSm.getId());
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    super.onDelete(secInfo);
  }

  protected String filterCmdArgument(String cmd, String arg)
  {
    if (!CMD_NAME_SET_CREDENTIALS.equals(cmd) &&
        !"import trinity".equals(cmd)) {
      return arg;
    }
    // mask the username and password arguments
    String[] args = Utils.splitStr(arg);
    int len = args.length;
    if (len >= 3) {
      args[len-1] = "***";
      args[len-2] = "***";
    }
    return Utils.flattenStrarr(args);
  }

  /**
   * Command handler for the blade RMO; it reaches the device and the other RMOs through theRmo and
   * the framework's transaction and config helpers.
   */
  public static class RMOTrinityCmdHandler extends GenericRMOCmdHandler
    implements DcmCmdConstants, VCConstants, DcmCommonConstants
  {

    public RMOTrinityCmdHandler(RMOBase rmo){
      super(rmo);
    }

    /**
     * Handle ACE blade specific commands.
     */
    public void processCustomMgmtCmd(MgmtCommandEvent.Request req,
                                     MgmtCommandEvent.Response resp)
      throws MgmtException, NamingException, ModelException {
      // Matching is exact and case sensitive; "import trinity" and "discover" put the discovery
      // summary into the response, and any other command is rejected as invalid.
      String inCmd = req.getCommand();
      if(inCmd.equals("create vc")){
        onCmdCreateVirtualContext(req);

      } else if(inCmd.equals("remove vc")){
        onCmdRemoveVirtualContext(req.getArg());

      } else if(inCmd.equals("import trinity")){
        resp.setUserMessage(onCmdImportTrinity(req));

      } else if(inCmd.equals("setup trinity")){
        onCmdSetupTrinity(req);

      } else if(inCmd.equals("discover")){
        resp.setUserMessage(onCmdDiscover(req));

      } else if(inCmd.equals(CMD_NAME_SET_CREDENTIALS)){
        onCmdSetCredentials(req.getArg());

      } else {
        throw new MgmtException.InvalidCmdException("Cannot handle command "+
                                             req.getCommand());
      }
    }

    /**
     * Credentials must be stored first because onCmdDiscover builds the device credential from the
     * current data set that onCmdSetCredentials writes. The request is unused by discovery.
     */
    protected String onCmdImportTrinity(MgmtCommandEvent.Request req)
    throws MgmtException, NamingException, ModelException {
      // Get the arguments of IP address, username, and password from input
      onCmdSetCredentials(req.getArg());

      return onCmdDiscover(req);
    }

    /*
     * Setup a new ACE blade.
     * Use DAL to retreive existing configuration.
     */
    protected void onCmdSetupTrinity(MgmtCommandEvent.Request req)
      throws MgmtException, NamingException, ModelException
    {
      // Expected order: hostname, vlan, ip-address, netmask, gateway, then optional old username,
      // old password and factorydefault, matching paramNames by position.
      String[] strs= Utils.splitStr(req.getArg());
      debug("Argument number="+strs.length);
      String[] paramNames = { "hostname", "vlan",
                              "ip-address", "netmask",
                              "gateway", "oldusername", "oldpassword",
                              "factorydefault" };

      // From 6 to 8 arguments are accepted; factorydefault is sent only when it is given.
      if (strs.length < 6 || strs.length >8) {
        throw new MgmtException.InvalidCmdException("Invalid arguments in OnCmdSetupTrinity. Expecting "+
            Arrays.asList(paramNames));
      }

      String oldusername="admin", oldpassword="admin";

      // Convert the input parameter to KVP format and use DAL to update the device config
      ConfigEntries entry = new ConfigEntries(theRmo.getId());
      ConfigNameValue[] rowId = {
        new ConfigNameValue("Trinity", MgmtTreeUtil.getLeafId(theRmo.getId()))
      };
      // Seven columns always carry the five network values plus the old credentials; an eighth is
      // added only when factorydefault was given. For example 6 arguments give 7 columns with
      // oldpassword left as "admin", and 8 arguments give 8 columns.
      ConfigNameValue[] cols = new ConfigNameValue[strs.length > 7 ? 8 : 7];
      for (int i=0; i<5; i++)
        cols[i] = new ConfigNameValue(paramNames[i], strs[i]);

      // Use admin/admin as default username/password because they are not mandatory
      // fields in the command
      if (strs.length > 5)
        oldusername = strs[5];
      if (strs.length > 6)
        oldpassword = strs[6];
      cols[5] = new ConfigNameValue(paramNames[5], oldusername);
      cols[6] = new ConfigNameValue(paramNames[6], oldpassword);
      if (strs.length > 7)
        cols[7] = new ConfigNameValue(paramNames[7], strs[7]);
      ConfigTableEntry te = new ConfigTableEntry(rowId);
      te.setColumns(cols);
      // The config row is keyed by this blade's leaf ID under the "Trinity" row name, so the
      // access layer applies it to this blade.
      entry.addTableRow(2, te); 

      // Send config entries to DAL with the old credential from the chassis
      ModelUtil.dumpConfig(theRmo.getClass().getName(),
                           new File("."), theRmo.getId(),
                           entry, 1);
      theRmo.sendStatusUpdateMsg("Starting to setup new ACE.");
      try {
        // The config is pushed through the chassis, not the blade, using the chassis credentials
        // collected in deployConfig.
        deployConfig(entry);
      } catch (Exception ex) {
        warning("Failed to send request to DAL for setup new ACE: "+
                StackTrace.asString(ex));
        throw new MgmtException.CmdExecException(
            "Failed in setting up new ACE: "+ex.getMessage(), ex);
      }

      theRmo.sendStatusUpdateMsg("Done setup, wait 60 seconds to let configuration populated...");
      try {
        // A fixed 60 second pause before the new address is used; an interrupt only ends the wait
        // early and is otherwise ignored.
        Thread.sleep(60000);
      } catch (Exception ex) {
      }

      // Update and discover the new device config
      String ipAddr = strs[Utils.indexOfString(paramNames, "ip-address")];
      onCmdSetCredentials(ipAddr+" "+oldusername+" "+oldpassword);
      onCmdDiscover(null);
    }

    /*
     * Collects the chassis credentials and deploys the config to the new ACE.
     */
    private void deployConfig(ConfigEntries entry) throws Exception
    {
      // go up 2 levels to get chassis
      String chassisId = MgmtTreeUtil.getParentId(
                           MgmtTreeUtil.getParentId(theRmo.getId()));
      // Reads the chassis login, enable password, address and telnet flag from the chassis RMO's
      // config in one request, as the credential and the address for the deploy.
      DataSet ds = theRmo.getConfig(chassisId, "username password enable-password IpAddress UseTelnet",
                                    theRmo.getUserSecInfo());

      DeviceAccessCredential cred = DalUtil.createDeviceCred(ds);
      Long rmoDbKey = NsUtil.getDbKeyFromNodeId(chassisId);
      // Converts the chassis RMO's naming key into the chassis element's database key, which the
      // access layer uses to identify the device.
      Long chassisDbKey = PojoUtil.getRmoElemId(rmoDbKey);
      DalUtil.deployConfig((String)ds.get("IpAddress"),
                      MgmtTreeUtil.getLeafId(chassisId),
                      DeviceType.CAT6K, chassisDbKey, // chassis DB key
                      entry,
                      cred, theRmo.getLogger());
    }

    protected void onCmdRemoveVirtualContext(String arg)
      throws MgmtException, NamingException, ModelException
    {
      // The argument is the bare context name. The Admin context is refused because all other
      // contexts are removed through it.
      String vcName = arg;
      if (StringUtil.isEmptyString(vcName)) {
        throw new MgmtException.InvalidCmdException("Invalid command argument: "+arg);
      }
      if ("Admin".equals(vcName)) {
        throw new MgmtException.InvalidCmdException("User is not allowed to delete Admin Virtual Context.");
      }

      // delete the VC on device
      boolean force=false;
      // check to see if VC is unprovisioned on device
      try {
        // Force removal is used when the context is already Unprovisioned or when its state cannot
        // be read at all, so a context the device no longer reports can still be cleaned up.
        DataSet vcDs = theRmo.getConfig(getVcId(vcName), "state", theRmo.getUserSecInfo());
        if ("Unprovisioned".equals(vcDs.get("state")) )
          force=true;
      } catch (Exception ex) {
        warning("Can't get VC state: "+ex);
        // Catch all exceptions here
        force=true;
      }

      try {
        String delArg = vcName;
        if (force)
          delArg += " force";
        // The device removal goes to the Admin context RMO first; only if that command succeeds is
        // the local RMO for the context deleted.
        theRmo.sendMgmtCommand(getVcId("Admin"),
                               "remove vc", delArg, null, theRmo.getUserSecInfo());
        RMOFactory.delete(getVcId(vcName), theRmo.getUserSecInfo());
        theRmo.custLog(Level.Info, "DEV", (short)1007, new Object[] {vcName});
      } catch (MgmtException e) {
        theRmo.custLog(Level.Warning, "DEV", (short)1008, new Object[] {vcName, e.getMessage()});
        // When the device reports that the context is not found, the RMO is marked Unprovisioned
        // so a later removal takes the force path; the original error is still rethrown.
        if (e.getMessage() != null && e.getMessage().indexOf("Error: context not found") >= 0)
          try {
            theRmo.sendMgmtCommand(getVcId(vcName), "set-device-state", "Unprovisioned", null, theRmo.getUserSecInfo());
          } catch (Exception xx) {
            xx.printStackTrace();
          }
        throw e;
      } catch (Exception e) {
        // Any non-management failure is wrapped so callers only see MgmtException.
        throw new MgmtException(e.getMessage(), e);
      } 

      // If Admin VC is in AutoSync HA mode, delete its peer RMO  
      String adminVcRmoId = getVcId("Admin");
      // The peer context ID is the parent of the peer Admin RMO ID plus the context name. Failures
      // here are logged and reported but not thrown, because the local removal has already
      // succeeded.
      if (RMOVC.inHaAutoSyncMode(adminVcRmoId)) {
        String peerAdminRmoId = RMOVC.getRuntimeState(adminVcRmoId, "ha-peer");
        String peerVcRmoId = MgmtTreeUtil.getParentId(peerAdminRmoId)+"/"+vcName;
        try {
          // delete peer RMO VC
          HaUtil.logActivity(theRmo.getId(), "The Admin context is in autosync mode, delete peer RMO VC "+peerVcRmoId);
          theRmo.sendStatusUpdateMsg("The Admin context is in autosync mode, delete peer RMO VC "+peerVcRmoId);
          RMOFactory.getInstance().deleteObject(peerVcRmoId, theRmo.getUserSecInfo());
          theRmo.custLog(Level.Info, "DEV", (short)1022, new Object[] {peerVcRmoId});
        } catch (Exception ex) {
          warning("Error in deleting peer RMO VC "+peerVcRmoId+": "+StackTrace.asString(ex));
          theRmo.sendStatusUpdateMsg("Error in deleting peer RMO VC "+peerVcRmoId);
          theRmo.custLog(Level.Warning, "DEV", (short)1023,
              new Object[] {peerVcRmoId, ex.getMessage()});
        }
      }
    }

    private void onCmdSetCredentials(String argument)
        throws MgmtException, NamingException, ModelException
    {
        // Extract IP address, username and password from the argument
        String[] args = StringUtil.getTokens(argument);
        if (args.length < 3) {
            throw new MgmtException.InvalidCmdException("Invalid arguments for setting credentials.");
        }

        DataSet ds1 = new DataSet();
        ds1.put("IpAddress", args[0]);
        ds1.put("username", args[1]);
        // Only the encrypted password is stored; onCmdDiscover later passes this stored value on
        // unchanged.
        ds1.put("password", PasswordManager.encrypt(args[2]));

        try {
            // Stored without deploying, so nothing is sent to the device; any failure is rethrown
            // as MgmtException with only its message.
            onCmdSetConfigNoDeploy(ds1);
        } 
        catch (Exception ex) 
        {
            throw new MgmtException(ex.getMessage());
        }
        
        return;
    }

    private void onCmdCreateVirtualContext(MgmtCommandEvent.Request req)
        throws MgmtException, NamingException, ModelException
    {
      // Argument form is "<name> [key value]...", where key is resource-class, vc-template, vc or
      // organization.
      String[] args = Utils.splitStr(req.getArg());
      if (args==null || args.length < 1) {
        throw new MgmtException.InvalidCmdException("Invalid arguments for command "+req.getCommand());
      }
      String vcName = args[0];
      String tmplId=null, rcId=null, srcVcId=null;
      // Pairs are read two at a time; a trailing key with no value is silently skipped. For
      // example "vc1 resource-class rc1 vc-template t1" sets rcId to "rc1" and tmplId to "t1".
      for (int ai=1; ai+1 < args.length; ai += 2) {
        if ("resource-class".equals(args[ai])) {
          rcId = args[ai+1];
        } else if ("vc-template".equals(args[ai])) {
          tmplId = args[ai+1];
        } else if ("vc".equals(args[ai])) {
          srcVcId = args[ai+1];
        } else if ("organization".equals(args[ai])) {
          // ignore
        } else {
          throw new MgmtException.InvalidCmdException("Invalid arguments "+args[ai]);
        }
      }

      // check parameters
      if (tmplId!=null) {
        // A short template name is expanded, so "t1" becomes "/dcm/template/t1"; the template must
        // exist before anything is created.
        if (!tmplId.startsWith("/dcm/template")) {
          tmplId = "/dcm/template/"+tmplId;
        }
        if (!NamingServices.getInstance().exists(tmplId)) {
          throw new MgmtException.CmdExecException("Building Block does not exist: "+tmplId);
        }
      }

      // Create a VC on Admin device 
      String adminVcRmoId = getVcId("Admin");
      DataSet vlanDs=null;

      // If vc is specified, get the ResourceClassId and VLANs from the named VC
      if (srcVcId!=null) {
        // allow either partial or full RMO ID
        if (srcVcId.indexOf('/')==-1) { 
          // A name without '/' is taken as a sibling context of this blade and expanded to a full
          // RMO ID.
          srcVcId = getVcId(srcVcId);
        }
        String srcVcName = MgmtTreeUtil.getLeafId(srcVcId);
        if (!NamingServices.getInstance().exists(srcVcId)) {
          throw new MgmtException.CmdExecException("Virtualcontext does not exist: "+srcVcId);
        }
        try {
          DataSet adminDs = theRmo.getConfig(adminVcRmoId, "Virtualcontext "+srcVcName, theRmo.getUserSecInfo());
          DataTable vcTab = adminDs.getTableObject("Virtualcontext");
          if (vcTab != null && vcTab.size()>0) {
            // When a source context is given, its resource class overrides any resource-class
            // argument.
            rcId = (String)vcTab.getRowColumn(srcVcName, "Resourceid");

            String vlanRange = (String)vcTab.getRowColumn(srcVcName, "Vcvlans");
            if (!StringUtil.isEmptyString(vlanRange)) {
              // copy over to a new data set
              vlanDs = new DataSet();
              // Copies only the table header and adds one row for the new context holding the
              // source's VLAN range, so setConfig on the Admin context changes just that context's
              // VLANs.
              DataTable newTab = adminDs.getTableObject("Virtualcontext").cloneTableHeader();
              newTab.createRow(vcName);
              newTab.setRowColumn(vcName, "Vcvlans", vlanRange);
              vlanDs.put("Virtualcontext", newTab);
            }
          } else {
            // An empty or missing Virtualcontext table for the source is an error, because the
            // resource class cannot be found.
            throw new MgmtException("Cannot get resource class and vlan for VC "+srcVcName);
          }
        } catch (MgmtException ex) {
          throw ex;
        } catch (Exception ex) {
          throw new MgmtException(ex.getMessage(), ex);
        }
      }

      // Create a VC on Admin device 
      String adminVcArg=vcName;
      if (!StringUtil.isEmptyString(rcId)) {
        adminVcArg += " resource-class "+rcId;
      }

      // send command to Admin RMO synchronously
      try {
        // The device context is created through the Admin RMO before any local RMO exists; if this
        // or the VLAN update fails, nothing local has been created yet.
        theRmo.sendMgmtCommand(adminVcRmoId, "create vc", adminVcArg, null, theRmo.getUserSecInfo());
        if (vlanDs!=null) {
          // set vlan numbers on the new VC
          info("Going to allocate vlan numbers for VC: "+vlanDs);
          theRmo.setConfig(adminVcRmoId, vlanDs, theRmo.getUserSecInfo());
        }
      } catch (Exception e) {
        warning("Failed to create VC. "+StackTrace.asString(e));
        theRmo.custLog(Level.Warning, "DEV", (short)1006, new Object[] {vcName, e.getMessage()});
        throw new MgmtException("Failed to create VC: "+e.getMessage(), e);
      }

      // Create a RMO VC, deploy the configuration, and upgrade to building block configuration
      // The RMO creation and deploy run in one transaction
      String vcRmoId = getVcId(vcName);
      String transId=null;
      try {
        // The string "create vc <vc RMO ID>" is the form setTransactScope recognises, so the
        // transaction covers just the new context's subtree.
        transId = onCmdStartTransaction("create vc "+vcRmoId);
        info("Started transaction for VC creation.");
        RMOFactory.getInstance().createObject(RMOVC.class.getName(), vcRmoId, null, theRmo.getUserSecInfo());
        theRmo.sendMgmtCommand(vcRmoId, "deploy", null, null, theRmo.getUserSecInfo());
        info("Done creating RMO objects for VC.");
        onCmdCommitTransaction(transId);
        // Cleared after the commit so the failure path below aborts only when the failure happened
        // before the commit.
        transId=null;
        if (tmplId!=null) {
          // A building block template takes precedence; a source context's configuration is copied
          // only when no template was named.
          theRmo.sendMgmtCommand(vcRmoId, "upgrade-vc", tmplId, null, theRmo.getUserSecInfo());
        } else if (srcVcId!=null) {
          // copy over the VC configuration
          RMOFactory.getInstance().dupObjectConfig(srcVcId, vcRmoId, theRmo.getUserSecInfo());
        }
        // set-default runs on every path, after the template or copy step.
        theRmo.sendMgmtCommand(vcRmoId, "set-default", null, null, theRmo.getUserSecInfo());
        theRmo.custLog(Level.Info, "DEV", (short)1005, new Object[] {vcName});
      } catch (Exception ex) {
        warning("Failed to deploy VC configuration. "+StackTrace.asString(ex));
        warning("Tring to undo the VC creation for "+vcName);

        // abort the RMO VC transaction and undo the VC creation
        if (transId!=null)
          onCmdAbortTransaction("create vc");
        String undoMsg="";
        try {
          // Undo runs the full removal, including the device command through Admin and any HA peer
          // cleanup; its outcome is added to the thrown message.
          onCmdRemoveVirtualContext(vcName);
          info("Succeeded to undo the VC creation for "+vcName);
          undoMsg="Succeeded to undo the VC creation.";
        } catch (Exception xx) {
          warning("Failed to undo VC creation for VC. "+StackTrace.asString(xx));
          undoMsg="Failed to undo the VC creation: "+xx.getMessage();
        }
        theRmo.custLog(Level.Warning, "DEV", (short)1006, new Object[] {vcName, ex.getMessage()+"; "+undoMsg});
        throw new MgmtException("Failed to deploy VC configuration: "+ex.getMessage() +"\n"+undoMsg, ex);
      }

      // update the VC domain
      DomainUtil.updateDomain("vc", vcRmoId, null, theRmo.getUserSecInfo());

      // If Admin VC is in AutoSync HA mode, create its peer RMO  
      if (RMOVC.inHaAutoSyncMode(adminVcRmoId)) {
        // Same ID rule as in removal: peer Admin RMO's parent plus the context name. Failures are
        // logged and reported but do not fail the command.
        String peerAdminRmoId = RMOVC.getRuntimeState(adminVcRmoId, "ha-peer");
        String peerVcRmoId = MgmtTreeUtil.getParentId(peerAdminRmoId)+"/"+vcName;
        try {
          // create peer RMO VC
          HaUtil.logActivity(theRmo.getId(), "The Admin context is in autosync mode, create peer RMO VC "+peerVcRmoId);
          theRmo.sendStatusUpdateMsg("The Admin context is in autosync mode, create peer RMO VC "+peerVcRmoId);
          RMOFactory.getInstance().createObject(RMOVC.class.getName(), peerVcRmoId, null, theRmo.getUserSecInfo());
          DomainUtil.updateDomain("vc", peerVcRmoId, null, theRmo.getUserSecInfo());
          theRmo.custLog(Level.Info, "DEV", (short)1020, new Object[] {peerVcRmoId});
        } catch (Exception ex) {
          warning("Error in creating peer RMO VC "+peerVcRmoId+": "+StackTrace.asString(ex));
          theRmo.sendStatusUpdateMsg("Error in creating peer RMO VC "+peerVcRmoId);
          theRmo.custLog(Level.Warning, "DEV", (short)1021,
              new Object[] {peerVcRmoId, ex.getMessage()});
        }
      }
    }

    private String onCmdDiscover(MgmtCommandEvent.Request req)
      throws MgmtException, NamingException, ModelException
    {
      // Check license
      try {
        // Discovery needs at least one free device license for the feature; a count of zero or
        // less, or a license lookup error, stops it before any state changes.
        int cnt =  LicenseEnforcer.getAvailableDeviceLicense(LicensedFeature.FEATURE_ANM_AD);
        if (cnt <= 0) 
          throw new MgmtException("This operation requires new license for "+LicensedFeature.FEATURE_ANM_AD);
      } catch (LicenseException ex) {
        throw new MgmtException(ex.getMessage(), ex);
      }

      // check to see if it is already done
      DataSet ds = theRmo.getMgmtData().getCurrentDataSet();
      DeviceAccessCredential cred = DalUtil.createDeviceCred(ds);

      // DiscoveryStatus guards against running twice: Done and In Progress both refuse, and any
      // other value, including none, starts a run and marks it In Progress.
      if (DISCOVER_STATUS_DONE.equals(ds.get("DiscoveryStatus"))) {
        throw new MgmtException("ACE discovery is already done. \nUse Admin virtualcontext audit to synchronize with device.");
      } else if (DISCOVER_STATUS_INPROGRESS.equals(ds.get("DiscoveryStatus"))) {
        throw new MgmtException("ACE discovery is in progress.");
      } else {
        setImportStatus(DISCOVER_STATUS_INPROGRESS);
      }

      Long bladeId = null;
      SecInfo userInfo = theRmo.getUserSecInfo();

      // import the device configuration
      try {
        setImportMessage(userInfo, "Starting to import ACE configuration.");

        // Get the bladeId from the RMO ID 
        Long chassisDbkey = PojoUtil.getChassisDbKey(theRmo.getId());
        bladeId = PojoUtil.getModuleBladeId(theRmo.getId(), chassisDbkey);
        theRmo.getMgmtData().setCurrentData("blade-id", bladeId);

        DalUtil.importDeviceConfig((String)ds.get("IpAddress"),
                                DeviceUtil.getModuleSerialNumber(theRmo.getId()), DeviceType.TRINITY_BLADE,
                                bladeId, cred, theRmo.getLogger());
      } catch (Exception ex) {
        // Clearing the status on failure lets discovery be retried; the same reset is done if the
        // Admin upload fails.
        setImportStatus("");
        warning("Failed to import ACE configuration: "+ex.getMessage());
        setImportMessage(userInfo, "Failed to import ACE configuration: "+ex.getMessage());
        theRmo.custLog(Level.Warning, "DEV", (short)1004, new Object[] {ds.get("IpAddress"), ex.getMessage()});
        throw new MgmtException("Failed to import ACE configuration: "+ex.getMessage(), ex);
      }

      // upload the Admin VC
      String AdminVCRMOID = getVcId("Admin");
      DataSet AdminVCDataSet=null;
      String importMsg;
      boolean lockFlag=false;

      try {
          setImportMessage (userInfo, "Create Admin VC and upload.");
          // The Admin context RMO is created and uploaded with the blade's address and stored
          // credentials, then its platform and context table are read back to drive the user
          // context import.
          RMOFactory.create(RMOAdminVC.class.getName(), AdminVCRMOID, null, theRmo.getUserSecInfo());
          DataSet ds1 = new DataSet();
          ds1.put("AdminIpAddress", ds.get("IpAddress"));
          ds1.put("username", ds.get("username"));
          ds1.put("password", ds.get("password"));
          theRmo.sendMgmtCommand(AdminVCRMOID, "upload", bladeId.toString(), ds1, theRmo.getUserSecInfo());
          AdminVCDataSet = theRmo.getConfig(AdminVCRMOID, 
              "DevicePlatform Virtualcontext", theRmo.getUserSecInfo());
      } catch (Exception e) {
          setImportStatus("");
          warning("Failed to upload Admin configuration: "+StackTrace.asString(e));
          setImportMessage(userInfo, "Failed to upload Admin configuration: "+e.getMessage());
          theRmo.custLog(Level.Warning, "DEV", (short)1004, new Object[] {ds.get("IpAddress"), 
            "Failed to load Admin configuration: "+e.getMessage()});
          // With debug enabled the partly created Admin RMO is left in place for inspection;
          // otherwise it and the module fields are removed so a retry can upload again.
          if (!isDebugEnabled()) {
            try {
              RMOFactory.delete(AdminVCRMOID, theRmo.getUserSecInfo());
              // need to empty the module fields, otherwise upload will fail for retrying
              PojoUtil.removeModuleFields(bladeId);
            } catch (Exception xx) {
              xx.printStackTrace();
            }
          }
          throw new MgmtException("Failed to upload Admin configuration: "+e.getMessage(), e);
      }

      // release RMO lock while importing user VCs
      try {
        // The RMO lock is released during the long per-context import and reacquired in the
        // finally block only if it was actually released here.
        lockFlag = releaseRmoLock();

        // check the System property to determine if to support concurrent import
        String noConcur = System.getProperty("cisco.anm.no-concurrent-import", "all");
        String[] noConcurPlatform = new String[0];
        if (!StringUtil.isEmptyString(noConcur)) {
            noConcurPlatform = Utils.splitStr(noConcur);
        }
        if ("all".equals(noConcur) ||
            Utils.indexOfString(noConcurPlatform, (String)AdminVCDataSet.get("DevicePlatform"))>=0) {
            // no concurrent import
            importMsg=discoverUserVC(
                (DataTable)AdminVCDataSet.get("Virtualcontext"), bladeId, 
                (String)ds.get("IpAddress"), cred, userInfo);
        } else {
          // run concurrent import for some app blades
          int num = Integer.getInteger("cisco.anm.concurrent-import-number", 4).intValue();
          importMsg=
            new ConcurImport(theRmo, AdminVCDataSet.getTableObject("Virtualcontext"))
                .doImport((String)ds.get("IpAddress"), cred, num);
        }
      } finally {
        if (lockFlag) {
          // re-acquire rmo lock
          if (!acquireRmoLock())
            warning("Failed to regain RMO lock after polling.");
        }
      }

      // discovery complete - set to done
      try {
        // Status is set to Done even when some user contexts failed, since their RMOs are marked
        // ImportFailed individually; a failure here is added to the summary instead of thrown.
        setImportStatus(DISCOVER_STATUS_DONE);
        theRmo.custLog(Level.Info, "DEV", (short)1003, new Object[] {ds.get("IpAddress")});
      } catch (Exception ex) {
        warning("Failed to set discover status: "+ex);
        importMsg += "Failed to set discovery status: "+ex.getMessage()+"\n";
      }

      // call the 'update-ftgroup-status' command on Admin VC RMO to update
      // the status for all FT peers
      try {
          // Fault tolerance group status is refreshed after all contexts exist; errors are added
          // to the summary rather than failing discovery.
          theRmo.sendMgmtCommand(AdminVCRMOID, "update-ftgroup-status", null,
              null, theRmo.getUserSecInfo());
      } catch (MgmtException ex) {
          importMsg += ex.getMessage();
      } catch (Exception ex) {
         warning("Error in sending command to Admin: "+StackTrace.asString(ex));
         importMsg += ex.getMessage();
      }

      // A null result means discovery completed with no messages to report.
      if (StringUtil.isEmptyString(importMsg))
        return null;

      String returnMessage = "Discovery has completed. \n"+ importMsg;
      return returnMessage;
    }

    /**
     * Import and upload the configuration of each user VC.
     * Returns the collected error messages.
     */
    private String discoverUserVC(DataTable VCTable,
                                  Long bladeId,
                                  String ipAddr,
                                  DeviceAccessCredential cred,
                                  SecInfo userInfo)
    {
      // Failures are collected line by line in userMessage and returned rather than thrown, so one
      // bad context never stops the others.
      String userMessage = "";
      int totalVcSize = VCTable.size();
      int vcNum=1;

      // Once set, later contexts skip the device import and upload and are only created locally
      // and marked ImportFailed.
      boolean skipDevice = false;
      for (Iterator iter = VCTable.getRowIndexes().iterator();
        iter.hasNext(); ) {

        String vcName = (String)iter.next(); 
        String vcRmoId = getVcId(vcName);
        // skip the Admin VC
        if (vcName.equals("Admin")) {
          continue;
        }

        // action records which step is running so the error message names it and the catch block
        // knows whether the RMO exists yet.
        String action="import";
        try {
          // Upload the VC to DG database - skip it if timeout
          if (!skipDevice) {
            setImportMessage(userInfo, "Import configuration for VC "+vcName+
                " ("+(++vcNum)+" of "+totalVcSize+").");
            // Each row's database key is passed to the access layer so the imported objects attach
            // to that context's row.
            Long vcDbId = VCTable.getRow(vcName).getDbPrimaryKey();
            DalUtil.importDeviceConfig(ipAddr, vcName, DeviceType.TRINITY_VIRTUAL_CONTEXT,
                    vcDbId, cred, theRmo.getLogger());
          }

          // Ok to save the database objects now
          action="create";
          // The RMO is created only after the device import succeeds, or when the import is being
          // skipped.
          RMOFactory.create(RMOVC.class.getName(), vcRmoId, null, theRmo.getUserSecInfo());

          // Upload the VC to RMO
          if (!skipDevice) {
            action="upload";
            theRmo.sendMgmtCommand(vcRmoId, "upload", bladeId.toString(), null, theRmo.getUserSecInfo());
            theRmo.custLog(Level.Info, "DEV", (short)1014, new Object[] {vcName, ipAddr});
          } else {
            String errorMsg = "VC import has timed out for "+vcName;
            setImportMessage(userInfo, errorMsg);
            theRmo.custLog(Level.Warning, "DEV", (short)1015, 
                new Object[] {vcName, ipAddr, errorMsg});

            theRmo.sendMgmtCommand(vcRmoId, "set-device-state", "ImportFailed", null, theRmo.getUserSecInfo());
          }
        } catch (Exception e) {
            String errorMsg = "Failed to "+action+" VC configuration for "+vcName;
            warning(errorMsg+": "+StackTrace.asString(e));
            setImportMessage(userInfo, errorMsg+": "+e.getMessage());
            theRmo.custLog(Level.Warning, "DEV", (short)1015, 
                new Object[] {vcName, ipAddr, e.getMessage()});
            userMessage += errorMsg+": "+e.getMessage()+"\n";

            // skip the device import for the remaining VCs on these DAL error codes
            if ((e instanceof MgmtDalException) &&
                (1010 == ((MgmtDalException)e).getErrorCode() ||
                 1011 == ((MgmtDalException)e).getErrorCode()))
              {
                  skipDevice = true;
              }

            // set the device state to ImportFailed, as manual work is needed
            try {
                // A failure during import happens before the RMO exists, so it is created here
                // first so that its state can be set.
                if (action.equals("import")) {
                    RMOFactory.create(RMOVC.class.getName(), vcRmoId, null, theRmo.getUserSecInfo());
                }
                theRmo.sendMgmtCommand(vcRmoId, "set-device-state", "ImportFailed", null, theRmo.getUserSecInfo());
            } catch (Exception xx) {
                xx.printStackTrace();
            }
        } 
      } // end of vc loop

      return userMessage;
    }

    private String getVcId(String vcName){
      // For example, with this RMO's ID as "X", getVcId("Admin") returns "X/Admin".
      return theRmo.getId()+"/"+vcName;
    }

    /**
     * Writes DiscoveryStatus without deploying; errors are only printed, so callers cannot tell
     * whether the status was saved.
     */
    private void setImportStatus(String status){
      try {
        DataSet discDs = new DataSet();
        discDs.put("DiscoveryStatus", status);
        onCmdSetConfigNoDeploy(discDs);
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }

    private void setImportMessage(SecInfo secInfo, String msg) {
      // Keeps the latest message in current data under "Message" and also sends it as a status
      // update to the given user.
      theRmo.getMgmtData().setCurrentData("Message", msg);
      theRmo.sendStatusUpdateMsg(secInfo, msg);
    }
 

    /**
     *  Set transaction scope for create-vc commands
     *  Handle pattern "create vc <vc RMO ID>" -> "<vc RMO ID>"
     *
     *  The expiration time of the transaction is three times the default.
     */
    protected void setTransactScope(String arg, ConfigEvent.Request req)
    {
        // For example "create vc X/vc1" gives the subtree list ["X/vc1"], the text after "create
        // vc " with its space. Other arguments use the default scope.
        if (arg != null && arg.startsWith("create vc"))
        {
            req.setDescription(arg); 
            // Creating a context deploys and configures a whole RMO inside one transaction, so it
            // is given three times the default expiry.
            req.setExpireTime(getDefTransExpireTime(null)*3); 
            Vector v = new Vector();
            v.add(arg.substring("create vc".length()+1));
            System.out.println("Create vc: set transaction scope to "+v);
            req.setSubtreeList(v);
        }
        else
        {
            super.setTransactScope(arg, req); 
        }
    }
    
    private String auditVc=null;

    /** Trinity discovery status for import status */
    static String DISCOVER_STATUS_DONE = "Done";
    static String DISCOVER_STATUS_INPROGRESS = "In Progress";
  }
}
