/*
 * Handles management commands sent to a module's Admin virtual context: creating and removing
 * virtual contexts (VCs), attaching resource classes and VLANs, managing licenses, changing the
 * device password, rediscovering device state, checking configuration sequence numbers and polling
 * ft group (HA) status. Configuration changes are made by building a DataSet that holds only the
 * changed rows of a table cloned from the Admin RMO's current data, then passing it to the
 * inherited onCmdSetConfig, onCmdSetConfigNoDeploy or onCmdSetConfigNoHaDup. Rediscovery and
 * forced VC creation take the AuditLocker lock keyed by the module id and release it in finally
 * blocks. HA results are stored as RMOVC runtime state keyed by VC RMO id. The ftConfigChange flag
 * links execConfig to onCmdConfigCommit, so a commit that touched ft configuration triggers a
 * status poll.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext;

import com.cisco.nm.dcm.cs.framework.base.ModelException;
import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtException;
import com.cisco.nm.dcm.cs.framework.mgmtbase.ModelUtil;
import com.cisco.nm.dcm.cs.framework.mgmtbase.RMOBase;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommandEvent;
import com.cisco.nm.dcm.cs.framework.mgmtbase.util.export.ExportWriter;
import com.cisco.nm.dcm.cs.framework.ns.NamingServices;
import com.cisco.nm.dcm.cs.framework.ns.RMOFactory;
import com.cisco.nm.dcm.cs.framework.persist.DataAccessException;
import com.cisco.nm.dcm.cs.framework.sys.secmgr.SystemUser;
import com.cisco.nm.dcm.cs.framework.util.model.DataTableUtil;
import com.cisco.nm.dcm.cs.framework.util.model.MgmtTreeUtil;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntries;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntryUtil;
import com.cisco.nm.dcm.cs.platform.license.LicenseException;
import com.cisco.nm.dcm.cs.platform.license.LicensedFeature;
import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.monitor.manager.MonitorPool;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.PasswordManager;
import com.cisco.nm.dcm.cs.platform.util.StackTrace;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;
import com.cisco.nm.dcm.cs.platform.util.Utils;
import com.cisco.nm.dcm.dal.common.DeviceAccessCredential;
import com.cisco.nm.dcm.rmo.device.RMODeviceManager;
import com.cisco.nm.dcm.rmo.device.util.AuditLocker;
import com.cisco.nm.dcm.rmo.device.util.AuditUtil;
import com.cisco.nm.dcm.rmo.device.util.DalUtil;
import com.cisco.nm.dcm.rmo.device.util.DeviceUtil;
import com.cisco.nm.dcm.rmo.device.util.IntSet;
import com.cisco.nm.dcm.rmo.server.persist.PojoUtil;
import com.cisco.nm.dcm.rmo.server.services.index.IndexException;
import com.cisco.nm.dcm.rmo.server.services.index.IndexTableManager;
import com.cisco.nm.dcm.rmo.server.support.LicenseEnforcer;
import com.cisco.nm.dcm.rmo.server.virtualcontext.hautil.HaUtil;
import com.cisco.nm.dcm.rmo.server.virtualcontext.hautil.HaVcInfo;
import com.cisco.nm.dcm.rmo.server.virtualcontext.persist.VcDeployUtil;
import com.cisco.nm.dcm.rmo.server.virtualcontext.util.VcConfigUtil;
import com.cisco.nm.dcm.rmo.server.virtualcontext.util.VcExportUtil;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.naming.NamingException;

import org.w3c.tools.codec.Base64FormatException;

/**
 * This class is to handle admin virtual context remote management object
 * functionalities.
 */
public class RMOAdminVCCmdHandler extends RMOVCCmdHandler implements com.cisco.nm.dcm.rmo.server.virtualcontext.VCConstants {
    /**
     * Command name that processCustomMgmtCmd routes to onCmdAuditCreateVc.
     */
    public static final String CMD_AUDIT_CREATE_VC = "audit-create-vc";

    /**
     * This flag indicates if the current process config requires
     * to poll ft group status.
     */
    private boolean ftConfigChange = false;

    /**
     * Stays true until the first onCmdUpdateModuleHaStatus call returns normally. While it is
     * true, updateModuleHaState does not mark a VC newly reported as StandbyHot as OutOfSync, so
     * the first poll only records states. It is also cleared when HA support is off or no ft group
     * exists.
     */
    private boolean firstStatusPoll = true;

    /**
     * Passes the owning RMO to the parent handler, which exposes it as the inherited theRmo used
     * by every method here.
     */
    public RMOAdminVCCmdHandler(RMOBase rmo) {
        super(rmo);
    }

    /**
     * Override the method to handle Admin override commands.
     */
    @SuppressWarnings({"deprecation", "rawtypes"})
    @Override
    public void processCustomMgmtCmd(MgmtCommandEvent.Request req,
                                     MgmtCommandEvent.Response resp)
            throws MgmtException,
            NamingException,
            ModelException {
        // Dispatch uses exact, case-sensitive matches on the whole command string. Anything not
        // matched falls through to the parent handler, so a name added here hides a parent command
        // with the same name.
        String inCmd = req.getCommand();

        if (inCmd.equals("create vc")) {
            onCmdCreateVirtualContext(req);
        } else if (inCmd.equals("remove vc")) {
            onCmdRemoveVirtualContext(req);
        } else if (inCmd.equals(CMD_AUDIT_CREATE_VC)) {
            onCmdAuditCreateVc(req);
        } else if (inCmd.equals("update-resource-class")) {
            onCmdUpdateResourceClass(req);
        } else if (inCmd.equals("update-vc-resource-class")) {
            onCmdUpdateVcResourceClass(req);
        } else if (inCmd.equals("allocate vlan")) {
            onCmdUpdateVcVlans(req);
        } else if (inCmd.equals("copy-license")) {
            onCmdCopyLicense(req);
        } else if (inCmd.equals("install-license") || inCmd.equals("update-license")) {
            onCmdInstallLicense(req);
        } else if (inCmd.equals("uninstall-license")) {
            onCmdUninstallLicense(req);
        } else if (inCmd.equals("change-password")) {
            onCmdChangePassword(req);
        } else if (inCmd.equals("check-module-status")) {
            // Check the VC config counts and the module HA status.
            onCmdCheckConfigCount(req);
            // Re-checks config counts first, then polls HA status without asking the peer Admin to
            // refresh its peer ids.
            onCmdUpdateModuleHaStatus(false);
        } else if (inCmd.equals("update-ftgroup-status")) {
            // Any argument other than "local", including a null argument, also makes the poll send
            // update-module-peerid to the peer Admin.
            onCmdUpdateModuleHaStatus(!"local".equals(req.getArg()));
        } else if (inCmd.equals("update-ftgroup-detail")) {
            DataSet ds = onCmdUpdateModuleHaStatus(!"local".equals(req.getArg()));
            // A null DataSet means no status was fetched: HA support is off, no ft group or HA VC
            // exists, or the CLI request threw. That null is put in the response without
            // validation.
            if (ds != null) {
                String statusStr = (String) ds.get(ds.getFirstKey());
                if (StringUtil.isEmptyString(statusStr)) {
                    throw new MgmtException("Show ft group returns with no data.");
                }
                statusStr = statusStr.trim();
                // The first value in the DataSet is the raw CLI output and must be wrapped in a
                // response_xml element. Anything else, such as plain error text from the device,
                // is reported in the exception message.
                if (!(statusStr.startsWith("<response_xml") && statusStr.endsWith("</response_xml>"))) {
                    throw new MgmtException("Show ft group returns with error: " + statusStr);
                }
            }
            resp.setAttrSet(ds);
        } else if (inCmd.equals("update-module-peerid")) {
            onCmdUpdateModulePeerId(req);
        } else if (inCmd.equals("admin-ha-syncup")) {
            onCmdAdminHaSyncup(req);
        } else if (inCmd.equals("check-syslog")) {
            // Check Syslog configuration.
            resp.setUserMessage(onCmdCheckSyslogSetup());
        } else if (inCmd.equals("dump-ha")) {
            // Returns what RMOVC.dumpRuntimeStates reports for the parent (module) id of this
            // Admin RMO.
            DataSet ds = RMOVC.dumpRuntimeStates(MgmtTreeUtil.getParentId(theRmo.getId()));
            resp.setAttrSet(ds);
        } else {
            super.processCustomMgmtCmd(req, resp);
        }
    }

    /**
     * Override the method to use DataSet stored in the Admin RMO.
     */
    @Override
    protected DataSet getDeviceCredentials() throws MgmtException.CmdExecException {
        // The Admin RMO's current DataSet is the credential source. doRediscover reads
        // AdminIpAddress from it and builds the device credential from the same set.
        return theRmo.getMgmtData().getCurrentDataSet();
    }

    /**
     * Handle create virtual context command. Command format: "create vc vc-name
     * [resource-class rc-name]".
     * <p>
     * Add the new Virtualcontext entry to exported Admin configuration and
     * deploy the config to ace device to create new VC.
     */
    private void onCmdCreateVirtualContext(MgmtCommandEvent.Request req)
            throws MgmtException,
            NamingException,
            ModelException {
        try {
            // The first word is the VC name. A resource class is taken only when exactly three
            // words are given and the second is resource-class. For example, "web1 resource-class
            // gold" gives rcName gold, while "web1 gold" keeps default.
            String args[] = Utils.splitStr(req.getArg());
            if (args.length < 1) {
                throw new MgmtException.InvalidCmdException("Invalid arguments for command " + req.getCommand());
            }

            String vcId = args[0];
            String rcName = "default";
            String vlanRange = null;

            if (args.length == 3 && "resource-class".equals(args[1])) {
                rcName = args[2];
            }

            info("onCmdCreateVirtualContext(): rcName=" + rcName + " vcId=" + vcId);

            // Admin is the name this class uses for its own context everywhere, so it cannot be
            // created as a new VC.
            if (vcId.equals("Admin")) {
                throw new MgmtException.CmdExecException(
                        "Virtualcontext name Admin is reserved.");
            }

            // Both checks read the Admin RMO's current data: the VC row must be absent and the
            // resource class row must be present. This also applies to the implicit default class.
            DataSet curDs = theRmo.getMgmtData().getCurrentDataSet();
            if (curDs.getTableObject("Virtualcontext").getRow(vcId) != null) {
                throw new MgmtException.CmdExecException(
                        "Virtualcontext to create already exists.");
            }

            if (curDs.getTableObject("Resourceclass").getRow(rcName) == null) {
                throw new MgmtException.CmdExecException(
                        "Resource class " + rcName + " does not exists.");
            }

            // The row is written with deploy on, so it goes through onCmdSetConfig.
            // updateConfigSeqno for the new VC runs only if that deploy did not throw.
            updateVcTable(vcId, rcName, vlanRange, null, true);
            updateConfigSeqno(vcId, true);
        } catch (MgmtException ex) {
            throw ex;
        } catch (Exception e) {
            throw new MgmtException(e.getMessage(), e);
        }
    }

    /**
     * Handle remove virtual context command. Command format: "remove vc vc-name"
     * Delete the Virtualcontext entry from exported Admin configuration and
     * deploy the change to ace device to remove it.
     */
    private void onCmdRemoveVirtualContext(MgmtCommandEvent.Request req)
            throws MgmtException,
            NamingException,
            ModelException {
        // Declared outside the try so the catch block can decide whether to throw or only warn.
        boolean force = false;
        try {
            String strs[] = Utils.splitStr(req.getArg());
            if (strs == null || strs.length == 0) {
                throw new MgmtException("Misses virtual context name.");
            }

            String vcName = strs[0];
            // With force, a missing VC returns quietly, and any later failure is logged as a
            // warning instead of thrown.
            if (strs.length > 1 && "force".equals(strs[1])) {
                // We need do nothing here if VC does not exist.
                force = true;
            }

            DataSet curDs = theRmo.getMgmtData().getCurrentDataSet();
            if (curDs.getTableObject("Virtualcontext").getRow(vcName) == null) {
                if (force) return;

                throw new MgmtException.CmdExecException(
                        "Virtualcontext to delete does not exist.");
            }

            // A header-only clone holding just the deleted-row marker forms the delta, so only
            // this VC entry is affected.
            DataTable vcTab = curDs.getTableObject("Virtualcontext").cloneTableHeader();
            vcTab.markRowDeleted(vcName);

            DataSet ds = new DataSet();
            ds.put("Virtualcontext", vcTab);
            // Forced removal changes the stored configuration without deploying; normal removal
            // deploys to the device.
            if (force) {
                onCmdSetConfigNoDeploy(ds);
            } else {
                onCmdSetConfig(ds);
            }
        } catch (Exception e) {
            // When not forced, this also wraps the CmdExecException from the missing-VC check into
            // a plain MgmtException.
            if (!force)
                throw new MgmtException(e.getMessage(), e);

            warning("Error in deleting VC: " + e);
        }
    }

    /**
     * Add a DataSet containing all Resource-property data under rcName.
     */
    protected void onCmdUpdateResourceClass(MgmtCommandEvent.Request req)
            throws MgmtException {
        // The argument is the resource class name. The attribute set is required: it is logged and
        // then read for its Resourceproperty table by addResourceClass.
        String rcName = req.getArg();
        DataSet globalRCDataSet = req.getAttrSet();
        debug("globalRCDataSet = " + globalRCDataSet.toString());

        addResourceClass(rcName, globalRCDataSet);
    }

    /**
     * Add resource class to virtualcontext. <p> Command format: "update-vc-resource-class
     * vc-name rc-name". If the resource-class is not yet added to IME, we will
     * update it first, then update the VC entry.
     */
    protected void onCmdUpdateVcResourceClass(MgmtCommandEvent.Request req)
            throws MgmtException {
        // Exactly two words are required: the VC name, and a resource class given either as a bare
        // name or as a full /dcm/resource-class path.
        String[] args = Utils.splitStr(req.getArg());
        if (args.length != 2) {
            throw new MgmtException.InvalidCmdException(
                    "The expected argument: <vc name> <rc name>");
        }

        String vcName = args[0];
        String rcId = args[1];

        DataSet curDs = theRmo.getMgmtData().getCurrentDataSet();
        if (curDs.getTableObject("Virtualcontext").getRow(vcName) == null) {
            throw new MgmtException.CmdExecException("Virtualcontext does not exist.");
        }

        try {
            // addResourceClass returns the leaf name, which is the value stored in Resourceid. The
            // VC row is written only after the class is present in the Admin data.
            String rcName = addResourceClass(rcId);
            updateVcTable(vcName, rcName, null, null, true);
        } catch (MgmtException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new MgmtException(ex.getMessage(), ex);
        }
    }

    /**
     * Update vc vlans. Command format: allocate vlan vcname vlans
     * <p>
     * Override the parent implementation to make sure that the virtualcontext
     * to allocate vlans does exist.
     */
    @Override
    protected void onCmdUpdateVcVlans(MgmtCommandEvent.Request req)
            throws MgmtException {
        // Exactly two words are required. The second is the whole VLAN list, so it must contain no
        // spaces once split.
        String[] args = Utils.splitStr(req.getArg());
        if (args.length != 2) {
            throw new MgmtException.InvalidCmdException(
                    "The expected argument: <vc name> <vlans>");
        }

        String vcName = args[0];
        String vlans = args[1];

        DataSet curDs = theRmo.getMgmtData().getCurrentDataSet();
        if (curDs.getTableObject("Virtualcontext").getRow(vcName) == null) {
            throw new MgmtException.CmdExecException("Virtualcontext does not exist.");
        }

        try {
            // On platforms other than the one named here, the chassis first allocates the VLANs to
            // this module by serial number; getParentId with depth 3 gives the chassis RMO id. The
            // VLAN list is quoted so it stays one argument. The VC row is updated and deployed
            // only after that command returns.
            if (!"ACE4710".equals(getDevicePlatform())) {
                // Other platforms get the vlans allocated through the chassis.
                String rmoChassisId = MgmtTreeUtil.getParentId(theRmo.getId(), 3);
                String sn = DeviceUtil.getModuleSerialNumber(theRmo.getId());
                theRmo.sendMgmtCommand(rmoChassisId, "allocate vlan", sn + " \"" + vlans + "\"", null, theRmo.getUserSecInfo());
            }
            updateVcTable(vcName, null, vlans, null, true);
        } catch (MgmtException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new MgmtException(ex.getMessage(), ex);
        }
    }

    @Override
    protected void onCmdSetDescription(MgmtCommandEvent.Request req)
            throws MgmtException {
        // Surrounding quotes are stripped from the description. The VC comes from the optional vc
        // attribute and defaults to Admin.
        String desc = StringUtil.stripOffQuotes(req.getArg());
        String vcName = "Admin";
        if (req.getAttrSet() != null && req.getAttrSet().containsKey("vc")) {
            vcName = (String) req.getAttrSet().get("vc");
        }

        DataSet curDs = theRmo.getMgmtData().getCurrentDataSet();
        if (curDs.getTableObject("Virtualcontext").getRow(vcName) == null) {
            throw new MgmtException.CmdExecException("Virtualcontext does not exist.");
        }

        updateVcTable(vcName, null, null, desc, true);
        // For Admin the description is also stored as a top-level Description entry in the current
        // DataSet, after the VC row has been deployed.
        if ("Admin".equals(vcName))
            curDs.put("Description", desc);
    }

    /**
     * Accepts a bare name or a full path: "gold" becomes path /dcm/resource-class/gold with name
     * gold, and "/dcm/resource-class/gold" keeps that path and takes gold as the name. If the
     * Admin's Resourceclass table already has the row, nothing is deployed. Otherwise the class
     * must exist in naming services, and its Resourceproperty data is fetched and deployed.
     */
    private String addResourceClass(String rcId) throws MgmtException, Exception {
        String rcName = rcId;
        if (!rcId.startsWith("/dcm/resource-class")) {
            rcId = "/dcm/resource-class/" + rcId;
        } else {
            rcName = MgmtTreeUtil.getLeafId(rcId);
        }

        DataTable ResourceTable = (DataTable)
                theRmo.getMgmtData().getCurrentData("Resourceclass");

        if (ResourceTable.getRow(rcName) != null) {
            return rcName;
        }

        if (!NamingServices.getInstance().exists(rcId)) {
            throw new MgmtException.CmdExecException(
                    "Resource-class does not exist: " + rcId);
        }

        DataSet rcDataSet = theRmo.getConfig(rcId,
                "Resourceproperty", theRmo.getUserSecInfo());
        addResourceClass(rcName, rcDataSet);

        return rcName;
    }

    /**
     * Add the resource class with the given resource properties and deploy it.
     */
    private void addResourceClass(String rcName, DataSet globalRcDs)
            throws MgmtException {
        // Builds a one-row Resourceclass delta whose Resourceproperty column is a nested table.
        // That table is initialised with initRowColumn, fetched back, and filled from the global
        // properties.
        try {
            DataSet curDs = theRmo.getMgmtData().getCurrentDataSet();
            DataTable globalRcPropTable =
                    globalRcDs.getTableObject("Resourceproperty");
            DataTable newRcTab = curDs.getTableObject(
                    "Resourceclass").cloneTableHeader();
            newRcTab.createRow(rcName);
            newRcTab.initRowColumn(rcName, "Resourceproperty");
            DataTable newRcPropTable =
                    (DataTable) newRcTab.getRowColumn(rcName,
                            "Resourceproperty");
            DataTableUtil.addToTable(newRcPropTable, globalRcPropTable);

            // Rows are deleted from the new nested table, not from globalRcPropTable, so the
            // caller's DataSet keeps both properties.
            if (!"ACE4710".equals(getDevicePlatform())) {
                // These two resource properties are kept for ACE4710 only.
                newRcPropTable.deleteRow("acc-connections");
                newRcPropTable.deleteRow("http-comp");
            }

            DataSet ds = new DataSet();
            ds.put("Resourceclass", newRcTab);
            onCmdSetConfig(ds);

            // The success log entry carries only rcName. The failure entries in both catch
            // branches also carry the error message and are written before rethrowing.
            theRmo.custLog(Level.Info, "DEV",
                    (short) 1016,
                    new Object[]{rcName});
        } catch (MgmtException ex) {
            theRmo.custLog(Level.Warning, "DEV",
                    (short) 1017,
                    new Object[]{rcName, ex.getMessage()});
            throw ex;
        } catch (Exception ex) {
            theRmo.custLog(Level.Warning, "DEV",
                    (short) 1017,
                    new Object[]{rcName, ex.getMessage()});
            throw new MgmtException("Error in deploying resource class changes: "
                                            + ex.getMessage(), ex);
        }
    }

    /**
     * Keeps haDup true, so deploy only chooses between onCmdSetConfig and onCmdSetConfigNoDeploy.
     */
    private void updateVcTable(String VCName, String rcName,
                               String vlanRange, String desc, boolean deploy)
            throws MgmtException {
        updateVcTable(VCName, rcName, vlanRange, desc, deploy, true);
    }

    /**
     * Writes a single-row Virtualcontext delta that always sets Vcname and sets each other column
     * only when its argument is non-null. For example, updateVcTable("web1", null, "10-20", null,
     * true) puts only Vcname and Vcvlans in the delta. A haDup of false takes precedence over
     * deploy and uses onCmdSetConfigNoHaDup.
     */
    private void updateVcTable(String VCName, String rcName,
                               String vlanRange, String desc, boolean deploy,
                               boolean haDup) throws MgmtException {
        try {
            DataTable vcTabMod = theRmo.getMgmtData().getCurrentDataSet().getTableObject(
                    "Virtualcontext").cloneTableHeader();
            vcTabMod.createRow(VCName);
            vcTabMod.setRowColumn(VCName, "Vcname", VCName);
            if (rcName != null) {
                vcTabMod.setRowColumn(VCName,
                        "Resourceid", rcName);
            }
            if (desc != null) {
                vcTabMod.setRowColumn(VCName,
                        "Description", desc);
            }
            if (vlanRange != null) {
                vcTabMod.setRowColumn(VCName, "Vcvlans", vlanRange);
            }

            DataSet ds = new DataSet();
            ds.put("Virtualcontext", vcTabMod);
            System.out.println("AddVC: ds=" + ds);
            if (!haDup) {
                onCmdSetConfigNoHaDup(ds);
            } else if (deploy) {
                onCmdSetConfig(ds);
            } else {
                onCmdSetConfigNoDeploy(ds);
            }
        } catch (Exception e) {
            // Every failure, including a MgmtException subclass, is rewrapped as a plain
            // MgmtException.
            throw new MgmtException(e.getMessage(), e);
        }
    }

    /**
     * Rediscover VC object from ace device by login to it.
     */
    @Override
    protected DataSet onCmdRediscover(MgmtCommandEvent.Request req)
            throws MgmtException {
        // hostName is the leaf of this RMO id and is used only in log text and passed to
        // doRediscover.
        String hostName = MgmtTreeUtil.getLeafId(theRmo.getId());
        DataSet auditDs = null;
        boolean lockFlag = false;
        Vector<String> unmanagedVc = new Vector<String>();

        try {
            // The lock is keyed by the module id and is shared with onCmdAuditCreateVc. If lock
            // returns false the command fails. lockFlag ensures the finally block releases only a
            // lock this call took.
            lockFlag = AuditLocker.lock(MgmtTreeUtil.getParentId(theRmo.getId()));
            if (!lockFlag) {
                throw new MgmtException.CmdExecException(
                        "Cannot proceed, there is a conflict syncup operation in progress.");
            }

            HaUtil.logActivity(
                    theRmo.getId(), "Start to rediscover VC " + hostName);
            // doRediscover reads the device and returns the database key of the stored audit copy;
            // a null key counts as a failed rediscovery.
            Long dbKey = doRediscover(hostName);
            if (dbKey == null) {
                throw new MgmtException.CmdExecException("Failed to rediscover device config.");
            }

            try {
                auditDs = VcDeployUtil.getVcConfig(theRmo, dbKey);
            } catch (Exception ex) {
                warning("Failed to load device configuration: " +
                                StackTrace.asString(ex));
                throw new MgmtException.CmdExecException(
                        "Failed to load device configuration: " + ex.getMessage());
            }

            DataTable newVcTable = auditDs.getTableObject("Virtualcontext");

            Vector<String> unprovionedVc = new Vector<String>();

            // Query index table for all existing VCs of the module.
            String moduleRmoId = MgmtTreeUtil.getParentId(theRmo.getId());
            DataTable vcIndex = IndexTableManager.getInstance().query(
                    IndexTableManager.VCTable, "module=" + moduleRmoId, theRmo.getUserSecInfo());

            // Index rows are full VC RMO ids, but leaf names are compared with the device table. A
            // copy of the ids is kept for the reverse check below.
            List<String> oldVcTable = new LinkedList<String>(
                    vcIndex.getRowIndexes());
            Iterator itr = oldVcTable.iterator();
            while (itr.hasNext()) {
                String vcName = MgmtTreeUtil.getLeafId((String) itr.next());
                // A VC in the index but absent from the device configuration is collected for
                // removal.
                if (newVcTable.getRow(vcName) == null) {
                    unprovionedVc.add(vcName);

                    continue;
                }

                // Check if we need change an unprovisioned VC to OutOfSync.
                if ("Unprovisioned".equals(vcIndex.getRowColumn(
                        moduleRmoId + "/" + vcName, "state"))) {
                    HaUtil.logActivity(theRmo.getId(),
                            "Change VC " + vcName + " from Unprovisioned to Outofsync.");
                    RMOVC.setRuntimeState(moduleRmoId + "/" + vcName,
                            ATTR_CTX_CONFIG_STATUS,
                            "OutOfSync");
                    theRmo.sendMgmtCommand(moduleRmoId + "/" + vcName,
                            "set-device-state",
                            "OutOfSync", null,
                            theRmo.getUserSecInfo());
                }
            }

            if (unprovionedVc.size() > 0) {
                for (String vcName : unprovionedVc) {
                    // remove=true deletes the Virtualcontext row without HA duplication and then
                    // deletes the VC RMO.
                    setUnprovisionedVc(vcName, true);
                }
            }

            itr = newVcTable.getRowIndexes().iterator();
            while (itr.hasNext()) {
                String vcName = (String) itr.next();
                // Device names are turned into full ids before matching, so device VC web1 under
                // module /m1 is looked up as "/m1/web1".
                if (oldVcTable.contains(moduleRmoId + "/" + vcName)) {
                    continue;
                }

                // Found on the device but not yet known to the module.
                unmanagedVc.add(vcName);
            }

            // The new audit key is recorded and VCs are reloaded while the module lock is still
            // held.
            updateRediscoverInfo(dbKey, null);
            reloadVC(true);
        } catch (MgmtException ex) {
            warning("Failed to rediscover VC: " + ex.getMessage());
            throw ex;
        } catch (Exception ex) {
            warning("Error in rediscovering VC: " +
                            StackTrace.asString(ex));
            throw new MgmtException.CmdExecException(
                    "Error in redicovering VC: " + ex.getMessage(), ex);
        } finally {
            // Released even when rediscovery throws, so a failed command does not block later
            // sync-ups of the module.
            if (lockFlag) {
                AuditLocker.unlock(MgmtTreeUtil.getParentId(theRmo.getId()));
            }
        }

        // Now add RMO for unmanaged VCs.
        for (String vcName : unmanagedVc) {
            try {
                addUnmanagedVc(vcName);
            } catch (Exception ex) {
                HaUtil.logActivity(vcName, "Failed to add unmanaged VC " +
                        vcName + ": " + ex.getMessage());
                warning(StackTrace.asString(ex));
            }
        }

        HaUtil.logActivity(theRmo.getId(), "Done rediscovering VC " + hostName);
        // Returns the device configuration loaded from the audit key; onCmdSyncUp and
        // onCmdAdminHaSyncup ignore it.
        return auditDs;
    }

    /**
     * With remove, the VC row is deleted from the Admin configuration and the VC RMO is deleted.
     * Without it, the VC is only marked Unprovisioned, and only when it is not already, so
     * repeated checks do not resend set-device-state. Errors are logged, never thrown.
     */
    private void setUnprovisionedVc(String vcName, boolean remove) {
        String vcRmoId = MgmtTreeUtil.getParentId(theRmo.getId()) + "/" + vcName;

        try {
            if (remove) {
                HaUtil.logActivity(theRmo.getId(),
                        "setUnprovisionedVc: going to remove VC " + vcRmoId);
                DataTable vcTab = theRmo.getMgmtData().getCurrentDataSet().getTableObject("Virtualcontext");
                DataTable vcTabMod = vcTab.cloneTableHeader();
                vcTabMod.markRowDeleted(vcName);

                DataSet ds = new DataSet();
                ds.put("Virtualcontext", vcTabMod);
                onCmdSetConfigNoHaDup(ds);

                // The row deletion comes first; if it throws, the RMO is kept.
                RMOFactory.delete(vcRmoId, theRmo.getUserSecInfo());
            } else if (!"Unprovisioned".equals(RMOVC.getRuntimeState(vcRmoId,
                    ATTR_CTX_CONFIG_STATUS))) {
                HaUtil.logActivity(theRmo.getId(), "setUnprovisionedVc: set VC" +
                        " as Unprovisioned for " + vcRmoId);
                theRmo.sendMgmtCommand(vcRmoId, "set-device-state",
                        "Unprovisioned", null, theRmo.getUserSecInfo());
                RMOVC.setRuntimeState(vcRmoId,
                        ATTR_CTX_CONFIG_STATUS,
                        "Unprovisioned");
            }
        } catch (Exception ex) {
            warning("Failed in setting an unprovisioned VC: " +
                    vcName + ": " + StackTrace.asString(ex));
        }
    }

    /**
     * Adds a Virtualcontext row described as Unmanaged via onCmdSetConfigNoHaDup, creates an RMOVC
     * object under the module, marks it OutOfSync and asks it to sync its configuration. Any
     * failure stops the remaining steps and is only logged.
     */
    private void addUnmanagedVc(String vcName) {
        try {
            updateVcTable(vcName, null, null,
                    "Unmanaged", false, false);

            HaUtil.logActivity(theRmo.getId(), "addUnmanagedVc: going to add VC " + vcName);
            String vcRmoId = MgmtTreeUtil.getParentId(theRmo.getId()) + "/" + vcName;
            RMOFactory.getInstance().createObject(RMOVC.class.getName(),
                    vcRmoId, null, theRmo.getUserSecInfo());

            RMOVC.setRuntimeState(vcRmoId,
                    ATTR_CTX_CONFIG_STATUS,
                    "OutOfSync");
            theRmo.sendMgmtCommand(vcRmoId, "syncup config", "", null,
                    theRmo.getUserSecInfo());
        } catch (Exception ex) {
            warning("Failed to create a RMO for an unmanaged VC: " +
                    vcName + ": " + StackTrace.asString(ex));
        }
    }

    /**
     * Pushes a VC that exists in the Admin configuration back to the device, so the row must exist
     * here. The config entries come from comparing an empty DataSet with one holding a copy of
     * that row, which makes the whole row an addition.
     */
    private void onCmdAuditCreateVc(MgmtCommandEvent.Request req)
            throws MgmtException {
        String vcName = req.getArg();
        DataTable vcTable = (DataTable)
                theRmo.getMgmtData().getCurrentData("Virtualcontext");
        if (vcTable.getRow(vcName) == null) {
            throw new MgmtException(
                    "Can't force to create VC which doesn't exist on IME: " +
                            vcName
            );
        }

        boolean lockFlag = false;
        try {
            lockFlag = AuditLocker.lock(MgmtTreeUtil.getParentId(theRmo.getId()));
            if (!lockFlag) {
                throw new MgmtException.CmdExecException(
                        "Cannot proceed, there is a conflict syncup operation in progress.");
            }

            // The rediscover key saved in the Admin data is reused unless it is missing or
            // PojoUtil reports a VC record already stored under it. In those cases a fresh
            // rediscovery supplies the key.
            Long dbKey = (Long) theRmo.getMgmtData().getCurrentData("rediscover-dbkey");
            if (dbKey == null || PojoUtil.existsVcPojo(dbKey)) {
                dbKey = doRediscover(vcName);
            }

            info("Craft a ConfigEntries for the VC to create on ACE.");
            DataTable newVcTab = vcTable.cloneTableHeader();
            // The row is cloned so the DataSet handed to the config conversion does not share the
            // Admin table's own row.
            newVcTab.setRow(vcName, (DataTable.Row) vcTable.getRow(vcName).clone());
            DataSet newDs = new DataSet();
            newDs.put("Virtualcontext", newVcTab);
            DataSet ds = new DataSet();
            ConfigEntries entries = ConfigEntryUtil.DataSetToConfigEntries(
                    theRmo.getId(), ds, newDs);

            deployConfig(entries, dbKey);
        } catch (MgmtException ex) {
            throw ex;
        } catch (Exception ex) {
            warning("Failed to create the VC on ACE: " + vcName +
                    ": " + StackTrace.asString(ex));

            throw new MgmtException.CmdExecException(
                    "Failed to create the VC on ACE: " + vcName + ": " +
                            ex.getMessage(), ex
            );
        } finally {
            if (lockFlag) {
                AuditLocker.unlock(MgmtTreeUtil.getParentId(theRmo.getId()));
            }
        }
    }

    /**
     * Reads the management IP and credentials from getDeviceCredentials, runs the inherited
     * doTrinityRediscover, and returns the audit database key for this RMO.
     */
    @Override
    protected Long doRediscover(String hostName)
            throws MgmtException, DataAccessException {
        DataSet ds = getDeviceCredentials();

        String ipAddress = "";
        // A missing or empty AdminIpAddress stops the command before any device access.
        if (StringUtil.isEmptyString((String) ds.get("AdminIpAddress")))
            throw new MgmtException.CmdExecException("Ip address is not set.");

        ipAddress = (String) ds.get("AdminIpAddress");

        DeviceAccessCredential cred = DalUtil.createDeviceCred(ds);
        doTrinityRediscover(ipAddress, cred);

        return AuditUtil.getAuditVCDbKey(theRmo.getId());
    }

    /**
     * This command copies license file specified from src to dest. The format
     * of the command is "copy-license protocol username password source
     * destination".
     */
    private void onCmdCopyLicense(MgmtCommandEvent.Request req)
            throws MgmtException {
        // Requires exactly five words, mapped in order to protocol, user, password, source and
        // destination of a License config entry. The entry is dumped with ModelUtil.dumpConfig
        // under the current directory before it is deployed.
        String[] args = Utils.splitStr(req.getArg());
        if (args.length != 5) {
            throw new MgmtException.InvalidCmdException("Invalid arguments.");
        }

        ConfigEntries entry = VcConfigUtil.makeConfigEntry(
                theRmo.getId(), "License",
                req.getCommand(), 3,
                new String[]{"protocol", "user", "password", "source", "destination"},
                args, 5
        );

        ModelUtil.dumpConfig(theRmo.getClass().getName(),
                new File("."), theRmo.getId(), entry, 1);
        deployConfig(entry);
    }

    /**
     * This command copies the license file from source to destination and
     * then updates the License table in cc side.
     */
    private void onCmdInstallLicense(MgmtCommandEvent.Request req)
            throws MgmtException {
        // A single argument is used as both file and name, so "x" becomes file x and name x.
        String[] args = Utils.splitStr(req.getArg());
        if (args.length == 1) {
            String[] newargs = new String[2];
            newargs[0] = args[0];
            newargs[1] = args[0];
            args = newargs;
        }

        // After that expansion, zero words or more than two words are rejected.
        if (args.length < 1 || args.length > 2) {
            throw new MgmtException.InvalidCmdException("Invalid arguments.");
        }

        ConfigEntries entry = VcConfigUtil.makeConfigEntry(
                theRmo.getId(), "License",
                req.getCommand(), 3,
                new String[]{"file", "name"},
                args, 2
        );

        deployLicenseConfig(entry, req.getCommand());
    }

    /**
     * The device reply must be a HashMap with exactly one entry whose value is a Set.
     * VcConfigUtil.getLicenseData turns that Set into a License DataSet. The current License table
     * is then deleted and replaced, both without HA duplication.
     */
    private void deployLicenseConfig(ConfigEntries entry, String cmd)
            throws MgmtException {
        ModelUtil.dumpConfig(theRmo.getClass().getName(),
                new File("."), theRmo.getId(), entry, 1);

        Object resp = deployConfig(entry);
        if (resp == null || !(resp instanceof HashMap)) {
            throw new MgmtException("Unknown install license response object type: " + resp);
        }

        HashMap respMap = (HashMap) resp;
        if (respMap.size() != 1) {
            throw new MgmtException("Invalid License response: " + respMap);
        }

        try {
            DataSet ds = VcConfigUtil.getLicenseData("License",
                    (DataTable) theRmo.getMgmtData().getCurrentData("License"),
                    (Set) respMap.values().iterator().next()
            );
            info("DataSet with license data: " + ds);

            // For install and update, a null result is an error. For uninstall, null leaves the
            // table cleared with nothing added.
            if (ds == null && (cmd.equals("install-license") || cmd.equals("update-license"))) {
                throw new MgmtException("License is not installed properly.");
            }

            DataTable licTab = (DataTable)
                    theRmo.getMgmtData().getCurrentData("License");
            // Existing rows are deleted before the new set is added, so licenses no longer
            // reported by the device are removed here too.
            if (licTab.size() > 0) {
                DataTable delLicTab = makeTableDeleted(licTab);
                DataSet delDs = new DataSet();
                delDs.put("License", delLicTab);
                onCmdSetConfigNoHaDup(delDs);
            }

            if (ds != null) {
                onCmdSetConfigNoHaDup(ds);
            }

            // Monitor maxima for this RMO are reset under the same size test on licTab that
            // guarded the deletion.
            if (licTab.size() > 0) {
                MonitorPool.getInstance().resetMaxValues(theRmo.getId());
            }
        } catch (MgmtException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new MgmtException("Error in setting license response: " + ex.getMessage(), ex);
        }
    }

    private void onCmdUninstallLicense(MgmtCommandEvent.Request req)
            throws MgmtException {
        // Exactly one word, the license file, is accepted; the reply is handled by
        // deployLicenseConfig like an install.
        String[] args = Utils.splitStr(req.getArg());
        if (args.length != 1) {
            throw new MgmtException.InvalidCmdException("Invalid arguments.");
        }

        ConfigEntries entry = VcConfigUtil.makeConfigEntry(
                theRmo.getId(), "License",
                req.getCommand(), 3,
                new String[]{"file"},
                new String[]{args[0]}, 1
        );

        deployLicenseConfig(entry, req.getCommand());
    }

    /**
     * This command changes the password on ACE. The format is
     * change-password username old-password new-password.
     */
    private void onCmdChangePassword(MgmtCommandEvent.Request req)
            throws MgmtException {
        // Expects username, old password and new password. The first two must match the stored
        // username and stored password.
        String[] args = Utils.splitStr(req.getArg());
        if (args.length != 3) {
            throw new MgmtException.InvalidCmdException("Invalid arguments.");
        }

        String curUserName = (String)
                theRmo.getMgmtData().getCurrentData("username");
        String curPwd = (String)
                theRmo.getMgmtData().getCurrentData("password");
        if (curPwd != null) {
            try {
                // The stored value is normally encrypted. A Base64FormatException from decrypt is
                // taken to mean it is already plain text, and it is compared as is.
                curPwd = PasswordManager.decrypt(curPwd);
            } catch (Base64FormatException xx) {
                // password is already decrypted.
            }
        }

        if (!curUserName.equals(args[0]) || !curPwd.equals(args[1])) {
            throw new MgmtException.CmdExecException("User name or password don't match.");
        }

        // Only the username and the new password go into the change-password entry.
        ConfigEntries entry = VcConfigUtil.makeConfigEntry(
                theRmo.getId(), "change-password",
                req.getCommand(), 3,
                new String[]{"username", "password"},
                new String[]{args[0], args[2]}, 2
        );

        ModelUtil.dumpConfig(theRmo.getClass().getName(), new File("."),
                theRmo.getId(), entry, 1);
        // The device is changed first. The encrypted new password is stored only after
        // deployConfig returns, so a failed deploy leaves the stored password as it was.
        deployConfig(entry);

        try {
            // Save the encrypted new password.
            DataSet ds = new DataSet();
            ds.put("password", PasswordManager.encrypt(args[2]));
            onCmdSetConfigNoHaDup(ds);
        } catch (Exception ex) {
            // If storing fails after the device change succeeded, monitoring is not restarted
            // because this throws first.
            throw new MgmtException("Failed to persist new password: " + ex.getMessage());
        }

        // Reset polling credentials.
        onCmdRestartMonitoring();
    }

    @Override
    protected void doExportConfig(ExportWriter exp)
            throws Exception {
        // theRmo must be an RMOVCBase, or the cast throws ClassCastException.
        VcExportUtil.exportAdminVCConfig((RMOVCBase) theRmo, exp);
    }

    /**
     * Override the method to update Admin vlan range table.
     */
    @Override
    protected void onCmdConfigExit(boolean doDeploy)
            throws MgmtException {
        // Only on the platform named here, a non-empty pending Scimphysicalinterface change is
        // detected before the parent exit runs. After that call, the current interface data is
        // read.
        boolean gigaUpdateFlag = false;

        if ("ACE4710".equals(getDevicePlatform())) {
            DataTable gigaTab = (DataTable) theRmo.getMgmtData(
            ).getNewData("Scimphysicalinterface");

            if (gigaTab != null && gigaTab.size() > 0) {
                gigaUpdateFlag = true;
            }
        }

        super.onCmdConfigExit(doDeploy);

        if (gigaUpdateFlag) {
            DataTable gigaTab = (DataTable) theRmo.getMgmtData(
            ).getCurrentData("Scimphysicalinterface");
            // Every access, native and trunk-allowed VLAN value from all interfaces is added to
            // one IntSet. Its string form is stored as the Admin VC's Vcvlans without deploying.
            IntSet vlanSet = new IntSet();

            Iterator itr = gigaTab.getRowIndexes().iterator();
            while (itr.hasNext()) {
                String rid = (String) itr.next();
                String accessVlan = (String)
                        gigaTab.getRowColumn(rid, "Accessvlan");
                String nativeVlan = (String)
                        gigaTab.getRowColumn(rid, "Trunknativevlan");
                String allowedVlan = (String)
                        gigaTab.getRowColumn(rid, "Trunkallowedvlan");

                if (!StringUtil.isEmptyString(accessVlan)) vlanSet.add(accessVlan);

                if (!StringUtil.isEmptyString(nativeVlan)) vlanSet.add(nativeVlan);

                if (!StringUtil.isEmptyString(allowedVlan)) vlanSet.add(allowedVlan);
            }

            updateVcTable("Admin",
                    null, vlanSet.toString(), null, false);
            info("Updated Admin vlan range due to Giga Interface changes.");
        }
    }

    /**
     * After commit configuration, if ftgroup or ftinterface configuration has
     * changed, we need poll HA status.
     */
    @Override
    protected void onCmdConfigCommit(boolean doDeploy)
            throws MgmtException {
        // Cleared first so a value left by an earlier execConfig is not acted on. execConfig, if
        // run during the parent commit, sets it when HaUtil finds HA-related entries.
        ftConfigChange = false;

        super.onCmdConfigCommit(doDeploy);

        if (ftConfigChange) {
            ftConfigChange = false;
            HaUtil.onDemandPollAllHaStatus();
        }
    }

    @Override
    protected void execConfig(ConfigEntries changedConfig) throws MgmtException {
        // Records whether this change touches ft configuration, so both the failure recovery below
        // and onCmdConfigCommit can act on it.
        ftConfigChange = HaUtil.checkHaConfigChange(changedConfig);

        try {
            super.execConfig(changedConfig);
        } catch (Throwable ex) {
            if (ftConfigChange) {
                // Cleared here so onCmdConfigCommit does not poll again. The module's cached VC HA
                // info is dropped and status is re-polled instead.
                ftConfigChange = false;

                try {
                    String moduleRmoId = MgmtTreeUtil.getParentId(theRmo.getId());
                    HaVcInfo.removeModuleVcInfo(moduleRmoId);
                    onCmdUpdateModuleHaStatus(false);
                } catch (Throwable xx) {
                    // Errors during recovery are printed and swallowed, so the original failure is
                    // the one thrown. Non-MgmtException throwables, Errors included, are rethrown
                    // wrapped as MgmtException.
                    xx.printStackTrace();
                }
            }

            if (ex instanceof MgmtException) {
                throw (MgmtException) ex;
            } else {
                throw new MgmtException(ex.getMessage(), ex);
            }
        }
    }

    @Override
    protected void onCmdSyncUp(MgmtCommandEvent.Request req)
            throws MgmtException {
        // Sync-up always rediscovers first, taking and releasing the module lock. It then runs the
        // parent sync-up with an empty argument, polls HA status and resets monitor maxima. A
        // failure in rediscovery stops the rest.
        onCmdRediscover(req);
        req.setArg("");
        super.onCmdSyncUp(req);

        onCmdUpdateModuleHaStatus(false);
        MonitorPool.getInstance().resetMaxValues(theRmo.getId());
    }

    @Override
    protected void checkLicense()
            throws MgmtException {
        // Only a negative count of available device licenses for the feature fails; zero passes.
        try {
            int cnt = LicenseEnforcer.getAvailableDeviceLicense(
                    LicensedFeature.FEATURE_ANM_AV);
            if (cnt < 0) {
                throw new MgmtException(
                        "This operation requires new license for " +
                                LicensedFeature.FEATURE_ANM_AV);
            }
        } catch (LicenseException ex) {
            throw new MgmtException("Error in getting license data: " + ex.getMessage(), ex);
        }
    }

    /**
     * Use CLI(show context) to check if configuration sequence number has
     * changes for any VC. If there is change, mark the VC as OutOfSyn.
     * <p>
     * If some VC is available on device, but doesn't exist in runtime
     * state, we should mark the admin RMO as OutOfSync.
     *
     * @param req: if request arg is "force", an out-of-sync Admin is
     *             synced up.
     */
    protected void onCmdCheckConfigCount(MgmtCommandEvent.Request req) {
        // Compares per-VC config sequence numbers reported by the device through doShowContext
        // with those stored in the database. oldVCList starts as every child RMO name of the
        // module, and each VC seen on the device is crossed off, so the names left exist here but
        // not on the device.
        boolean force = "force".equals(req.getArg());
        boolean ignoreReturnValue = "ACE1".equals(getDevicePlatform());

        try {
            String moduleId = MgmtTreeUtil.getParentId(theRmo.getId());
            // Maps VC name to an Integer array whose index 1 is the sequence number. If it is null
            // or empty, oldVCList stays null and only the force step can run.
            HashMap<String, Integer[]> ctxMap = doShowContext(null);
            List<String> oldVCList = null;

            if (ctxMap != null && ctxMap.size() > 0) {
                // Stored strings per VC name: index 0 is Contextid and index 1 is Configseqno.
                HashMap<String, String[]> oldVcSeqnoMap = PojoUtil.getModuleVcAttr(
                        PojoUtil.getModuleBladeId(moduleId),
                        new String[]{"Contextid",
                                "Configseqno"}
                );

                String[] createdVcs = NamingServices.getInstance().listChildren(moduleId,
                        theRmo.getUserSecInfo());
                oldVCList = new LinkedList<String>(Arrays.asList(createdVcs));

                for (Map.Entry<String, Integer[]> e : ctxMap.entrySet()) {
                    String vcName = e.getKey();
                    String curStatus = RMOVC.getRuntimeState(moduleId + "/" + vcName,
                            ATTR_CTX_CONFIG_STATUS);

                    // VCs already OutOfSync or ImportFailed are skipped but still crossed off, so
                    // they are not treated as removed.
                    if ("OutOfSync".equals(curStatus) ||
                            "ImportFailed".equals(curStatus)) {
                        oldVCList.remove(vcName);

                        continue;
                    }

                    String[] vcData = oldVcSeqnoMap.get(vcName);
                    Integer[] newVcData = e.getValue();

                    // A device VC with no stored record, or with no child RMO, marks the Admin VC
                    // OutOfSync. This branch does not cross the VC off oldVCList.
                    if (vcData == null || !oldVCList.contains(vcName)) {
                        // New VC is created on device, put the Admin VC as
                        // out of sync.
                        HaUtil.logActivity(theRmo.getId(),
                                "Detected new VC on device: " + vcName);
                        RMOVC.setRuntimeState(moduleId + "/"
                                        + "Admin",
                                ATTR_CTX_CONFIG_STATUS,
                                "OutOfSync");
                    } else if (vcData[1] == null) {
                        // A stored record without a sequence number marks the VC OutOfSync only
                        // when the device reports one.
                        if (newVcData != null && newVcData[1] != null) {
                            HaUtil.logActivity(theRmo.getId(),
                                    "Detected VC " + vcName + " misses config count.");
                            RMOVC.setRuntimeState(moduleId + "/" + vcName,
                                    ATTR_CTX_CONFIG_STATUS,
                                    "OutOfSync");
                        }

                        oldVCList.remove(vcName);
                    } else {
                        // If any VC has changes on seqno, we should mark
                        // the VC as OutOfSync.
                        Integer oldSeqno = Integer.valueOf(vcData[1]);

                        // Stored "42" with device 43 marks the VC OutOfSync, while 42 with 42
                        // leaves it as is. A null device value never equals a stored number. A
                        // non-numeric stored value throws and ends the check in the outer catch.
                        if (!oldSeqno.equals(newVcData[1])) {
                            HaUtil.logActivity(theRmo.getId(),
                                    "Detected VC out of sync for " + vcName +
                                            ", old=" + oldSeqno + ", new=" +
                                            newVcData[1]);
                            RMOVC.setRuntimeState(moduleId + "/" + vcName,
                                    ATTR_CTX_CONFIG_STATUS,
                                    "OutOfSync");
                        }

                        oldVCList.remove(vcName);
                    }
                }
            }

            // With force, leftover VCs are not processed. Instead, an Admin already OutOfSync or
            // ImportFailed is synced through onCmdSyncUp, whose rediscovery removes VCs missing
            // from the device.
            if (force) {
                String adminStatus = RMOVC.getRuntimeState(moduleId + "/" +
                                "Admin",
                        ATTR_CTX_CONFIG_STATUS);

                if ("OutOfSync".equals(adminStatus) ||
                        "ImportFailed".equals(adminStatus)) {
                    HaUtil.logActivity(theRmo.getId(),
                            "onCmdCheckConfigCount: force to syncup Admin.");
                    MgmtCommandEvent.Request req2 =
                            new MgmtCommandEvent.Request("syncup", null);

                    onCmdSyncUp(req2);
                }
            } else if (oldVCList != null && oldVCList.size() > 0) {
                HaUtil.logActivity(theRmo.getId(),
                        "Found the VCs which were removed from device: " +
                                oldVCList.toString());
                RMOVC.setRuntimeState(moduleId + "/" +
                                "Admin",
                        ATTR_CTX_CONFIG_STATUS,
                        "OutOfSync");

                for (String vcName : oldVCList) {
                    if (!"Admin".equals(vcName))
                        setUnprovisionedVc(vcName, false);
                }
            }
        } catch (Exception ex) {
            // Every failure, including one from the forced sync-up, is only logged; this method
            // does not throw.
            warning("Failed to load VC config count from db: " + ex.getMessage());
        }
    }

    /**
     * Poll the ft-group status for all VCs at once.
     *
     * @return the ft group status data, or null if none was fetched.
     */
    protected DataSet onCmdUpdateModuleHaStatus(boolean updatePeerId)
            throws MgmtException {
        // Returns null without polling when HA support is disabled. With no ft groups, the module
        // peer id is reset instead. Otherwise HaUtil.setupTrinityHaInfo yields the VC RMO ids that
        // have HA; their status is polled and stored, and peer ids are refreshed.
        DataSet ds = null;
        if (HaUtil.isHaSupportEnabled()) {
            DataTable ftgroupTab = (DataTable)
                    theRmo.getMgmtData().getCurrentData("Ftgroup");

            if (ftgroupTab == null || ftgroupTab.size() == 0) {
                // No ft group is defined, so reset the module peer id.
                HaVcInfo.resetModulePeerId(
                        MgmtTreeUtil.getParentId(theRmo.getId()));
                firstStatusPoll = false;

                return ds;
            }

            Vector<String> haVcList = HaUtil.setupTrinityHaInfo(
                    MgmtTreeUtil.getParentId(theRmo.getId()),
                    ftgroupTab, theRmo);
            ds = updateModuleHaState(haVcList);
            updateModuleHaInfo(haVcList, updatePeerId);
        }

        firstStatusPoll = false;
        return ds;
    }

    private DataSet updateModuleHaState(Vector<String> haVcList)
            throws MgmtException {
        // When the DAL loopback system property is true, no CLI is sent and every HA VC is
        // reported Active. Otherwise "show ft group detail" is run and parsed into a map from VC
        // id to state.
        DataSet ds = null;

        if (haVcList == null || haVcList.size() == 0) {
            return ds;
        }

        info("Found ft group defined for " + haVcList);
        HashMap<String, String> vcHaStatusList = null;

        if (!Boolean.getBoolean(RMODeviceManager.DAL_USE_LOOPBACK)) {
            try {
                String[] cmd = new String[]{"show ft group detail"};
                ds = sendCliRequest("cli-pass-thru", true, cmd);
                if (ds == null || ds.size() == 0) {
                    theRmo.sendStatusUpdateMsg("Got empty FT group status from device.");
                    warning("Got empty FT group status from device.");
                    return ds;
                }

                vcHaStatusList = HaUtil.parseFtgroupStatus(
                        theRmo.getId(), (String) ds.get(ds.getFirstKey()));
            } catch (MgmtException ex) {
                theRmo.sendStatusUpdateMsg(
                        "Failed to get FT group status from device: " +
                                ex.getMessage());
                warning("Failed to get FT group status from device: " +
                        ex.getMessage());
                // ds is still null here because the assignment never completed, so the caller sees
                // no result.
                return ds;
            }
        } else {
            vcHaStatusList = new HashMap<String, String>();
            for (String rmoId : haVcList) {
                vcHaStatusList.put(rmoId, "Active");
            }
        }

        if (vcHaStatusList == null || vcHaStatusList.size() == 0) {
            warning("ACE show ft group status does not return group status.");
            return ds;
        }

        for (Map.Entry<String, String> vcStatus : vcHaStatusList.entrySet()) {
            String vcId = vcStatus.getKey();
            String state = "ha-state";

            // A key ending in -peer names the VC as seen on the peer module. The five-character
            // suffix is stripped, so "/m1/web1-peer" becomes "/m1/web1", and the value goes to
            // ha-peer-state.
            if (vcId.endsWith("-peer")) {
                // This is a vc under peer module.
                vcId = vcId.substring(0, vcId.length() - 5);
                state = "ha-peer-state";
            } else {
                String oldHaState = RMOVC.getRuntimeState(vcId,
                        "ha-state");
                String newHaState = vcStatus.getValue();
                // On a later poll, a new state of StandbyHot with an old state of null, or
                // anything other than StandbyHot or Active, marks the VC OutOfSync. Active to
                // StandbyHot does not.
                if (!firstStatusPoll && "StandbyHot".equals(newHaState) &&
                        (oldHaState == null ||
                                (!"StandbyHot".equals(oldHaState) &&
                                        !"Active".equals(oldHaState)))) {
                    // A VC that has newly become StandbyHot is marked out of
                    // sync, except on the first poll.
                    RMOVC.setRuntimeState(vcId,
                            ATTR_CTX_CONFIG_STATUS,
                            "OutOfSync");
                }
            }

            setVcHaState(vcId, state, vcStatus.getValue());
        }

        return ds;
    }

    /**
     * Update peerVcId for top VC object in VcTable.
     */
    private void onCmdUpdateModulePeerId(MgmtCommandEvent.Request req) {
        // Handles the request that updateModuleHaInfo on a peer Admin sends. It calls
        // updateModuleHaInfo with updatePeer false, so the two Admins do not keep asking each
        // other to refresh.
        DataTable ftgroupTab = (DataTable)
                theRmo.getMgmtData().getCurrentData("Ftgroup");
        Vector<String> haVcList = HaUtil.getHaVcList(
                MgmtTreeUtil.getParentId(theRmo.getId()),
                ftgroupTab, theRmo);

        if (haVcList != null) {
            updateModuleHaInfo(haVcList, false);
        }
    }

    /**
     * Check if there is any syslog configuration change. If there is any,
     * the new syslog configuration is deployed.
     */
    private String onCmdCheckSyslogSetup() throws MgmtException {
        // VcConfigUtil.checkSyslogSetup returns a Syslog table only when a change is needed, and
        // only that table is deployed.
        String syslogConfigChange = "";

        DataSet curDS = theRmo.getMgmtData().getCurrentDataSet();
        DataSet ds = new DataSet();
        DataTable syslogNewConfig = VcConfigUtil.checkSyslogSetup(curDS,
                syslogConfigChange);
        if (syslogNewConfig != null) {
            ds.put("Syslog", syslogNewConfig);
            try {
                onCmdSetConfig(ds);
            } catch (MgmtException e) {
                throw e;
            } catch (Exception e) {
                throw new MgmtException(
                        "Error in downloaded syslog config to ACE: " +
                                e.getMessage(), e);
            }
        }

        return syslogConfigChange;
    }

    /**
     * This method updates HA information stored in VC object of IME.
     */
    private String updateModuleHaInfo(Vector<String> haVcList,
                                      boolean updatePeer) {
        // The peer Admin RMO is found from the Ftinterface table. Without it, or without an HA VC
        // list, no peer ids are set.
        String peerAdminRmoId = null;

        DataTable ftinterfaceTab = (DataTable)
                theRmo.getMgmtData().getCurrentData(
                        "Ftinterface");
        peerAdminRmoId = HaUtil.findPeerAdminId(ftinterfaceTab);
        if (peerAdminRmoId != null && haVcList != null) {
            // Some ft vlan group is defined for some VC, we need set ft peer.
            String peerTrinityRmoId = MgmtTreeUtil.getParentId(peerAdminRmoId);
            for (String vcRmoId : haVcList) {
                // The peer VC id is the peer module id plus this VC's leaf name, so VC /m1/web1
                // with peer Admin /m2/Admin gets peer /m2/web1.
                String peerVcRmoId = peerTrinityRmoId + "/" +
                        MgmtTreeUtil.getLeafId(vcRmoId);
                setPeerVcId(vcRmoId, peerVcRmoId);
            }
        }

        // Now check there is any obsolete HA data for any VC.
        String trinityRmoId = MgmtTreeUtil.getParentId(theRmo.getId());
        try {
            DataTable vcTable = IndexTableManager.getInstance().query(
                    IndexTableManager.VCTable, "module=" + trinityRmoId, theRmo.getUserSecInfo());
            Iterator itr = vcTable.getRowIndexes().iterator();
            while (itr.hasNext()) {
                String vcId = (String) itr.next();
                // Only index rows with an ha-peer value are examined. Such a row is cleared when
                // there is no peer Admin or the VC is not in haVcList; otherwise its ha-autosync
                // is copied from the index into runtime state.
                if (!StringUtil.isEmptyString((String) vcTable.getRowColumn(vcId,
                        "ha-peer"))) {
                    if (peerAdminRmoId == null || haVcList == null ||
                            !haVcList.contains(vcId)) {
                        // This vc doesn't have ft vlan group defined, so we
                        // need clean up obsolete info.
                        setVcHaState(vcId, "ha-state", null);
                        setVcHaState(vcId, "ha-peer-state", null);
                    } else {
                        // Refresh the autosync runtime state from the index.
                        RMOVC.setRuntimeState(vcId, "ha-autosync",
                                (String) vcTable.getRowColumn(vcId,
                                        "ha-autosync"));
                    }
                }
            }
        } catch (IndexException ex) {
            warning("Failed to get VC index table: " +
                    StackTrace.asString(ex));
        }

        // The peer Admin is asked to refresh only when updatePeer is set. A failure becomes a
        // status message and a warning.
        if (updatePeer && peerAdminRmoId != null) {
            try {
                theRmo.sendMgmtCommand(peerAdminRmoId, "update-module-peerid",
                        null, null, theRmo.getUserSecInfo());
            } catch (Exception ex) {
                theRmo.sendStatusUpdateMsg(
                        "Failed to request peer Admin to update peer Id " +
                                peerAdminRmoId + ": " + ex.getMessage());
                warning("Failed to set the VC peer Id for " + peerAdminRmoId + ": " +
                        StackTrace.asString(ex));
            }
        }

        return peerAdminRmoId;
    }

    /**
     * Record the peer VC id in the runtime state and the HA info.
     */
    private void setPeerVcId(String vcRmoId, String peerId) {
        RMOVC.setRuntimeState(vcRmoId, "ha-peer", peerId);
        HaVcInfo.setVcPeer(vcRmoId, peerId);
    }

    private void setVcHaState(String vcRmoId, String name, String haState) {
        RMOVC.setRuntimeState(vcRmoId, name, haState);
    }

    /**
     * Start syncup for Admin space including all VC under the ACE module.
     */
    protected void onCmdAdminHaSyncup(MgmtCommandEvent.Request req)
            throws MgmtException {
        // Rediscovers only when the argument is force, then runs the parent sync-up with an empty
        // argument. Afterwards VCs in the Admin table whose index state is Unprovisioned are
        // removed from the configuration without deploying, and their RMOs are deleted.
        if (isDebugEnabled()) {
            DataTable oldVcTable = (DataTable)
                    theRmo.getMgmtData().getCurrentData("Virtualcontext");
            debug("VC table entries before syncup: " + oldVcTable.getRowIndexes());
        }

        if ("force".equals(req.getArg())) {
            onCmdRediscover(req);
        }

        // Mutates the caller's request, so its argument reads empty after this call.
        req.setArg("");
        super.onCmdSyncUp(req);

        DataTable newVcTable = (DataTable)
                theRmo.getMgmtData().getCurrentData("Virtualcontext");
        if (isDebugEnabled()) {
            debug("VC table entries after rediscovery: " + newVcTable.getRowIndexes());
        }

        String moduleRmoId = MgmtTreeUtil.getParentId(theRmo.getId());
        // Cached VC HA info for the module is dropped before polling, so the poll rebuilds it from
        // the synced configuration.
        HaVcInfo.removeModuleVcInfo(moduleRmoId);
        onCmdUpdateModuleHaStatus(false);

        // Now delete unprovisioned VCs.
        String trinityRmoId = MgmtTreeUtil.getParentId(theRmo.getId());

        Vector<String> delVc = new Vector<String>();
        try {
            // The index query runs as the system login user rather than the requesting user. Any
            // failure leaves delVc possibly partial, and the method continues.
            DataTable vcIndex = IndexTableManager.getInstance().query(
                    IndexTableManager.VCTable, "module=" + trinityRmoId, new SecInfo(SystemUser.getLoginName()));

            Iterator itr = newVcTable.getRowIndexes().iterator();
            while (itr.hasNext()) {
                String vcName = (String) itr.next();
                String vcId = trinityRmoId + "/" + vcName;
                if ("Unprovisioned".equals(vcIndex.getRowColumn(vcId, "state"))) {
                    delVc.add(vcName);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // just ignore any error.
        }

        // Each VC is removed separately, and a failure on one does not stop the others.
        for (String vcName : delVc) {
            try {
                info("Syncup removes unprovisioned VC " + vcName);
                haRemoveObsoleteVc(vcName, newVcTable);
            } catch (Exception ex) {
                warning("Error in removing unprovisioned VC " + vcName);
            }
        }
    }

    /**
     * Two independent steps: delete the Virtualcontext row without deploying if newVcTable has it,
     * then delete the VC RMO if naming services knows it. Each step prints and ignores its own
     * errors.
     */
    private void haRemoveObsoleteVc(String vcName, DataTable newVcTable) {
        if (newVcTable.getRow(vcName) != null) {
            try {
                DataTable vcTab = newVcTable.cloneTableHeader();
                vcTab.markRowDeleted(vcName);

                DataSet ds = new DataSet();
                ds.put("Virtualcontext", vcTab);
                onCmdSetConfigNoDeploy(ds);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        String vcRmoId = MgmtTreeUtil.getParentId(theRmo.getId()) + "/" + vcName;
        if (NamingServices.getInstance().exists(vcRmoId)) {
            try {
                RMOFactory.getInstance().deleteObject(vcRmoId, theRmo.getUserSecInfo());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    protected DataSet sendCliRequest(String cmd, boolean fastpath, String[] clis)
            throws MgmtException {
        // After a CLI batch in which any command contains the text switchover, all HA status is
        // polled on demand. The poll runs after the reply arrives and does not change the returned
        // DataSet.
        DataSet ds = super.sendCliRequest(cmd, fastpath, clis);
        boolean hasSwitchOver = false;

        for (String cli : clis) {
            if (cli.indexOf("switchover") != -1) hasSwitchOver = true;
        }

        if (hasSwitchOver) {
            HaUtil.onDemandPollAllHaStatus();
        }

        return ds;
    }
}
