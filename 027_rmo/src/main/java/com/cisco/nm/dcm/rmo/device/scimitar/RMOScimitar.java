/*
 * Models a device node whose child tree holds a module node and, below it, an RMOTrinity node at
 * module/trinity-001, both created in init. Its command handler adds two commands. The syncup
 * config command reads the ACE node's address and credentials, removes the node in a scoped
 * transaction, recreates it, writes the settings back and sends it discover. The set-version
 * command runs show version through the ACE's Admin child, parses the XML reply with
 * ScimitarVersionParser, and passes version, image and discovery status to onCmdSetConfig. All
 * other commands go to GenericRMOCmdHandler.
 */
package com.cisco.nm.dcm.rmo.device.scimitar;

import com.cisco.nm.dcm.cs.framework.base.ModelException;
import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.framework.mgmtbase.GenericRMOCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtException;
import com.cisco.nm.dcm.cs.framework.mgmtbase.RMOBase;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommandEvent;
import com.cisco.nm.dcm.cs.framework.model.RMONode;
import com.cisco.nm.dcm.cs.framework.ns.NamingServices;
import com.cisco.nm.dcm.cs.framework.ns.RMOFactory;
import com.cisco.nm.dcm.cs.framework.sys.cfgmgr.events.ConfigEvent;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.StackTrace;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;
import com.cisco.nm.dcm.cs.platform.util.Utils;
import com.cisco.nm.dcm.rmo.DcmCmdConstants;
import com.cisco.nm.dcm.rmo.device.DeviceCat6kConstants;
import com.cisco.nm.dcm.rmo.device.RMOTrinity;
import com.cisco.nm.dcm.rmo.server.persist.PojoUtil;

import java.util.HashMap;
import java.util.Vector;

import javax.naming.NamingException;

public class RMOScimitar extends RMOBase {
    
    public static String CMD_SET_VERSION = "set-version";
    
    /**
     * Prefix of the transaction argument that doRemoveTrinity builds; setTransactScope looks for
     * it to limit the transaction to the ACE subtree.
     */
    static final String MODULE_TRANS = "ModuleTrans";
    
    /** Creates a new instance of RMOScimitar */
    public RMOScimitar(String nodeId, String rmoName) {
        super (nodeId, rmoName);
    }
    
    public boolean isSticky() {
        return false;
    }    
    
    /**
     * Initialize this object and create the module child nodes.
     * @param deviceId the parent key
     * @param secInfo the context of the user
     */
    public void init (Long deviceId, SecInfo secInfo) throws ModelException {
        // Child ids are built from this node's id: for id X, the nodes X/module and then
        // X/module/trinity-001 are created, with the module node first.
        super.init(deviceId, secInfo);
        try {
            // create the module node and the ACE below it
            RMOFactory.create(RMONode.class.getName(),
                    this.getId() + "/" + "module", null, secInfo);
            RMOFactory.create(RMOTrinity.class.getName(),
                    getId() + "/" + "module" + "/" + "trinity-001", null, secInfo);
        } catch (NamingException ex) {
            // A NamingException is logged and wrapped, so init only throws ModelException; a
            // ModelException is logged and rethrown as is.
            error("Error in creating child nodew: " +
                    StackTrace.asString(ex));
            throw new ModelException("Error in creating child node.", ex);
        } catch (ModelException ex) {
            error("Error in creating child nodes: " +
                    StackTrace.asString(ex));
            throw (ex);
        }
    }
    
    /**
     * Each call returns a new handler bound to this node.
     */
    protected MgmtCmdHandler getClassCmdHandler() {
        return new RMOScimitarCmdHandler (this);
    }

    // ------------------ Command handler ----------------------
    
    public static class RMOScimitarCmdHandler extends GenericRMOCmdHandler
        implements DcmCmdConstants, DeviceCat6kConstants {
        
        public RMOScimitarCmdHandler (RMOBase rmo) {
            super (rmo);
        }
        
        public void processCustomMgmtCmd(
                MgmtCommandEvent.Request req, MgmtCommandEvent.Response resp) 
                throws MgmtException, NamingException, ModelException {
            String inCmd = req.getCommand();
            // Only the exact strings "syncup config" and set-version are handled here; equals is
            // case-sensitive, so any other spelling falls through to the generic handler.
            if (inCmd.equals("syncup config")) {
                onCmdSyncUp (req);
            } else if (inCmd.equals(RMOScimitar.CMD_SET_VERSION)) {
                onCmdSetVersion (req);                
            } else {
                super.processCustomMgmtCmd(req, resp);
            }
        }
        
        /**
         * Removes the ACE module, re-creates it with its previous
         * connection settings and rediscovers it.
         */
        private void onCmdSyncUp (MgmtCommandEvent.Request req) 
                throws MgmtException {
            // Builds the same ACE id that init creates, X/module/trinity-001.
            String aceRmoId = theRmo.getId() + "/" + "module" +
                    "/" + "trinity-" + "001";
            try {
                // The settings are read before the node is removed, so they can be written back to
                // the recreated node with setConfig below.
                DataSet ds = theRmo.getConfig(aceRmoId, 
                        "IpAddress" + " " + "username" + " " + "password", 
                        theRmo.getUserSecInfo());
                // An empty IP address, username or password stops the sync before anything is
                // removed.
                if (StringUtil.isEmptyString((String) ds.get("IpAddress")) ||
                    StringUtil.isEmptyString((String) ds.get("username")) ||
                    StringUtil.isEmptyString((String) ds.get("password")))
                    throw new Exception("The device has not been imported yet.");
                // Order matters: remove the node, recreate it under the same id, restore the saved
                // settings, then send discover.
                doRemoveTrinity(aceRmoId);
                RMOFactory.create(RMOTrinity.class.getName(), aceRmoId, null, 
                        theRmo.getUserSecInfo());
                theRmo.setConfig(aceRmoId, ds, theRmo.getUserSecInfo());
                theRmo.sendMgmtCommand(aceRmoId,
                "discover", "", null, theRmo.getUserSecInfo());                
            } catch (Exception ex) {
                // Any failure, including the not-imported check, is logged and rethrown as a
                // MgmtException with the cause attached.
                warning("Error in reimporting ACE " + aceRmoId + ": " + 
                        ex.getMessage());
                throw new MgmtException("Error in reimporting ACE: " + 
                        ex.getMessage(), ex);
            }
        }

        private void onCmdSetVersion (MgmtCommandEvent.Request req) {
            // Targets the Admin child of the ACE node, X/module/trinity-001/Admin.
            String adminRmoId = theRmo.getId() 
                    + "/" + "module" + "/" 
                    + "trinity-" + "001" 
                    + "/" + "Admin";
            
            try {
                MgmtCommandEvent.Response resp = theRmo.sendMgmtCommand(adminRmoId,
                        "device-cli-fast", "show version", null, theRmo.getUserSecInfo());
                
                // A failure carried inside the response is thrown here, so it reaches the catch
                // below.
                if (resp.getException() != null)
                    throw resp.getException();
                
                DataSet ds = resp.getAttrSet();                
                // Only a reply holding exactly one attribute is used, and its single value is
                // taken as the show version XML text. Any other size leaves the node unchanged
                // without an error.
                if (ds != null && ds.size() == 1) {
                    String showVer = (String) ds.get(ds.getFirstKey());
                    ScimitarVersionParser p = new ScimitarVersionParser();                    
                    HashMap<String, String> m = p.parse(showVer);
                    // The command element's text attribute must equal XML_CMD_SUCCESS; otherwise
                    // the raw reply is printed and the update is abandoned.
                    if (!"XML_CMD_SUCCESS".equals(m.get(
                            ScimitarVersionParser.VER_STATUS))) {
                        System.out.println(showVer);
                        throw new Exception("Show version command response failure.");
                    }
                    // Only the first element returned by splitEscapedStr for the ver_system text
                    // is kept, as IosVersion.
                    String[] str = Utils.splitEscapedStr(m.get(
                            ScimitarVersionParser.VER_SYSTEM));
                    
                    // The new values are added to the request's own attributes, or to a fresh
                    // DataSet if the request has none, and then applied through onCmdSetConfig.
                    DataSet ds1 = req.getAttrSet();
                    if (ds1 == null) ds1 = new DataSet();
                        ds1.put("IosVersion", str[0]);
                    ds1.put(ScimitarVersionParser.VER_SYSTEM_IMAGE, 
                            m.get(ScimitarVersionParser.VER_SYSTEM_IMAGE));
                    ds1.put("DiscoveryStatus", "Done");
                    onCmdSetConfig(ds1);
                }
            } catch (Exception ex) {
                // Errors are only printed, so set-version returns normally to its caller even when
                // it fails.
                ex.printStackTrace();
            }
        }  
                
        protected String doRemoveTrinity (String trinityRmoId) 
                throws MgmtException {
            // Fails with InvalidCmdException when no node exists at the id, before any transaction
            // starts.
            if (!NamingServices.getInstance().exists(trinityRmoId))
                throw new MgmtException.InvalidCmdException(
                        "ACE object to delete does not exist.");
            
            try {
                // The argument is the prefix, a space and the ACE id, which setTransactScope uses
                // to limit the transaction to that subtree.
                String transId = onCmdStartTransaction(
                        RMOScimitar.MODULE_TRANS + " " + trinityRmoId);                
                info("Started transaction for removing ACE.");
                RMOFactory.delete(trinityRmoId, theRmo.getUserSecInfo());
                // Pending changes are flushed before the module's blade id is looked up and its
                // module fields are cleared; only then is the transaction committed.
                flushTransaction();
                Long bladeId = PojoUtil.getModuleBladeId(trinityRmoId);
                PojoUtil.removeModuleFields(bladeId);
                onCmdCommitTransaction(transId);
            } catch (Exception ex) {
                warning("Error in removing ACE module: " +
                        StackTrace.asString(ex));
                onCmdAbortTransaction(RMOScimitar.MODULE_TRANS);
                throw new MgmtException("Error in removing ACE module: " +
                        ex.getMessage(), ex);
            }
            return trinityRmoId;
        }
        
        protected void setTransactScope (String arg, ConfigEvent.Request req) {
            // For the argument doRemoveTrinity builds, strs[1] is the ACE id, and it becomes the
            // only subtree in the transaction's scope. The expiry is twice the default, so a
            // default of 60 gives 120.
            if (arg != null && arg.startsWith(RMOScimitar.MODULE_TRANS)) {
                String[] strs = Utils.splitStr(arg);
                req.setDescription(arg);
                req.setExpireTime(getDefTransExpireTime(null) * 2);
                Vector v = new Vector();
                v.add(strs[1]);
                req.setSubtreeList(v);
            } else
                super.setTransactScope(arg, req);
        }
    }
}
