/*
 * Models a chassis as a managed object: on init it creates two child nodes, "<id>/monitor" and
 * "<id>/module", and hands every command to the nested command handler. The handler dispatches
 * command strings to methods. These create, reset, reimport and remove per-module child objects
 * under "<id>/module/"; push config changes to the device through DalUtil; and reconcile the
 * stored config with a fresh import from the device (rediscover, syncup, syncdown). A rediscovered
 * database record is kept under the current-data key "rediscover-dbkey" until a later sync,
 * cleanup or delete consumes or removes it. Module removals run in a transaction that
 * setTransactScope confines to the module subtree. Rediscover and sync commands hold the
 * AuditLocker lock for the chassis id while they run.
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
import com.cisco.nm.dcm.cs.framework.model.RMONode;
import com.cisco.nm.dcm.cs.framework.ns.NamingServices;
import com.cisco.nm.dcm.cs.framework.ns.RMOFactory;
import com.cisco.nm.dcm.cs.framework.sys.cfgmgr.ClassUpdate;
import com.cisco.nm.dcm.cs.framework.sys.cfgmgr.events.ConfigEvent;
import com.cisco.nm.dcm.cs.framework.sys.secmgr.SystemUser;
import com.cisco.nm.dcm.cs.framework.util.model.DataSetUtil;
import com.cisco.nm.dcm.cs.framework.util.model.DataTableSearchUtil;
import com.cisco.nm.dcm.cs.framework.util.model.DataTableUtil;
import com.cisco.nm.dcm.cs.framework.util.model.MetaDataHelper;
import com.cisco.nm.dcm.cs.framework.util.model.MgmtTreeUtil;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntries;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntryUtil;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.PasswordManager;
import com.cisco.nm.dcm.cs.platform.util.PropertyManager;
import com.cisco.nm.dcm.cs.platform.util.StackTrace;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;
import com.cisco.nm.dcm.cs.platform.util.Utils;
import com.cisco.nm.dcm.cs.sysapi.metadata.MDException;
import com.cisco.nm.dcm.dal.common.DeviceAccessCredential;
import com.cisco.nm.dcm.dal.common.DeviceType;
import com.cisco.nm.dcm.domain.Cat6kiosdevice;
import com.cisco.nm.dcm.rmo.DcmCmdConstants;
import com.cisco.nm.dcm.rmo.device.csm.RMOCSM;
import com.cisco.nm.dcm.rmo.device.persist.LoadCat6kData;
import com.cisco.nm.dcm.rmo.device.util.AuditLocker;
import com.cisco.nm.dcm.rmo.device.util.AuditUtil;
import com.cisco.nm.dcm.rmo.device.util.DalUtil;
import com.cisco.nm.dcm.rmo.device.util.DeviceUtil;
import com.cisco.nm.dcm.rmo.device.util.IntSet;
import com.cisco.nm.dcm.rmo.device.util.VcNameComparator;
import com.cisco.nm.dcm.rmo.server.persist.PojoUtil;
import com.cisco.nm.dcm.rmo.server.services.index.IndexTableManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.naming.NamingException;

/**
 * Chassis managed object; isSticky returns false and isIndexable returns true, and per-command
 * behaviour lives in RMOCat6kChassisCmdHandler, which getClassCmdHandler returns.
 */
public class RMOCat6kChassis extends RMOBase {
	public static final String MODULE = "module";
	public static final String MONITOR = "monitor";
	public static final String CMD_REMOVE_MODULE = "remove-module";
	/**
	 * Only the presence of the property matters, so any value, even an empty one, sets the flag;
	 * it is read once when the class loads.
	 */
	static boolean skipDalDiscovery
		= (PropertyManager.getInstance().getProperty("cisco.dcm.rmo.skip-dal-discovery") != null);

	/**
	 * First token of a transaction argument such as "ModuleTrans <moduleRmoId>"; setTransactScope
	 * checks for this prefix and reads the module id from the second token.
	 */
	static final String MODULE_TRANS = "ModuleTrans";

	public RMOCat6kChassis(String nodeId, String arg) {
		super(nodeId, arg);
	}
	
	protected MgmtCmdHandler getClassCmdHandler() {
		return new RMOCat6kChassisCmdHandler(this);
	}
	
	public boolean isSticky() {
		return false;
	}
	
	protected boolean isIndexable() {
		return true;
	}
	
	/**
	 * Deletes any rediscovered record still held under "rediscover-dbkey" before the base delete,
	 * so a rediscovery that was never synced does not leave its Cat6kiosdevice row behind.
	 */
	public void onDelete(SecInfo secInfo) {
		Long prevDbkey = (Long)getMgmtData().getCurrentData("rediscover-dbkey");
		if (prevDbkey != null) {
			PojoUtil.deletePojo(Cat6kiosdevice.class, prevDbkey);
		}
		
	  	super.onDelete(secInfo);
	}
	
	/**
	 * Runs base init first so getId is available, then creates the monitor child and a plain
	 * RMONode "module" container that upload, add and import commands later fill with module
	 * objects.
	 */
	public void init(Long parentKey, SecInfo secInfo) 
			throws ModelException {
		super.init(parentKey, secInfo);
		
		try {
	        RMOFactory.create(RMOCat6kMonitor.class.getName(),
	        		getId() + "/" + MONITOR, null, secInfo);
	        RMOFactory.create(RMONode.class.getName(),
	        		getId() + "/" + MODULE, null, secInfo);
		}
		catch (NamingException ex) {
			error("Error in creating child nodew: " + StackTrace.asString(ex));
			throw new ModelException("Error in creating child node.", ex);
		}
		catch (ModelException ex) {
			error("Error in creating child nodes: " + StackTrace.asString(ex));
			throw ex;
		}
	}
	
	/**
	 * Command handler bound to one chassis object through theRmo; all of its state is read from
	 * and written to that object's managed data.
	 */
	public static class RMOCat6kChassisCmdHandler extends GenericRMOCmdHandler
		implements DcmCmdConstants, DeviceCat6kConstants {

		public RMOCat6kChassisCmdHandler(RMOBase rmo) {
			super(rmo);
		}
		
		/**
		 * Matches the command string exactly and case-sensitively; an unknown command raises
		 * InvalidCmdException. Only show-module, rediscover device, get-mgmt-ipaddr and
		 * get-snmp-credentials fill the response attribute set, and syncup config fills the user
		 * message.
		 */
		public void processCustomMgmtCmd(MgmtCommandEvent.Request req, MgmtCommandEvent.Response resp)
		throws MgmtException, NamingException, ModelException {
			String inCmd = req.getCommand();
			if (inCmd.equals("add trinity")) {
				onCmdAddModule(req);
			}
			else if (inCmd.equals("remove trinity")) {
				onCmdRemoveTrinity(req.getArg());
			}
			else if (inCmd.equals("remove csm")) {
				onCmdRemoveCsm(req.getArg());
			}
			else if (inCmd.equals("reset trinity")) {
				onCmdResetTrinity(req);
			}
			else if (inCmd.equals("show-module")) {
				resp.setAttrSet(onCmdShowModule(req));
			}
			else if (inCmd.equals("reset csm")) {
				onCmdResetCsm(req);
			}
			else if (inCmd.equals("reimport trinity")) {
				onCmdReimportTrinity(req);
			}
			else if (inCmd.equals("reimport csm")) {
				onCmdReimportCsm(req);
			}
			else if (inCmd.equals("upload")) {
				onCmdUpload(req);
			}
			else if (inCmd.equals("rediscover device")) {
				resp.setAttrSet(onCmdRediscover(req));
			} 
			else if (inCmd.equals("cleanup rediscover")) {
				onCmdCleanup(req);
			}
			else if (inCmd.equals("syncup config")) {
				resp.setUserMessage(onCmdSyncUp(req));
			}
			else if (inCmd.equals("syncdown config")) {
				onCmdSyncDown(req);
			}
			else if (inCmd.equals("set-device-state")) {
				onCmdSetState(req.getArg());
			}
			else if (inCmd.equals("restart monitoring")) {
				onCmdRestartMonitoring();
			}
			else if (inCmd.equals("get-mgmt-ipaddr")) {
				resp.setAttrSet(getMgmtIPAddress());
			}
			else if (inCmd.equals("get-snmp-credentials")) {
				resp.setAttrSet(getSnmpCredentials());
			}
			else if (inCmd.equals("allocate vlan")) {
				onCmdAllocateVlans(req);
			}
			else if (inCmd.equals("import csm")) {
				// The argument here is a Servicemodule row id; the row's serial number names the
				// new object "csm-<serial>", and addCsmModule logs a creation failure instead of
				// throwing it.
				DataTable smTab = (DataTable)theRmo.getMgmtData().getCurrentData("Servicemodule");
				String snum = (String)smTab.getRowColumn(req.getArg(), "Serialnum");
				addCsmModule(snum);
			}
			else if (inCmd.equals(RMOCat6kChassis.CMD_REMOVE_MODULE)) {
				onCmdRemoveModule();
			}
			else {
				throw new MgmtException.InvalidCmdException("Cannot handle command " + req.getCommand());
			}
		}
		
		/**
		 * The pending data set is scanned before the base commit so the changed keys are known.
		 * Only a change to snmp_v2c or snmp_community triggers a monitoring restart after the
		 * commit, so the monitors receive the committed values that getSnmpCredentials reads from
		 * current data.
		 */
		protected void onCmdConfigCommit(boolean mustDeploy)
		throws MgmtException {
			boolean restartMonitoring = false;
			DataSet newDs = theRmo.getMgmtData().getNewDataSet();
			Iterator itr = newDs.keySet().iterator();
			while (itr.hasNext()) {
				String key = (String)itr.next();
				if ("snmp_v2c".equals(key) || 
					"snmp_community".equals(key)) {
					restartMonitoring = true;
					break;
				}
			}
			
			super.onCmdConfigCommit(mustDeploy);
			
			if (restartMonitoring) {
				onCmdRestartMonitoring();
			}
		}
		
		/**
		 * Replaces the plain-text password and enable-password in the pending data set with their
		 * PasswordManager.encrypt output before the base class builds config entries; absent
		 * (null) keys are left alone.
		 */
		protected ConfigEntries generateConfigEntries() {
			DataSet newDs = theRmo.getMgmtData().getNewDataSet();
			if (newDs.get("password") != null) {
				String pwd = (String)newDs.get("password");
				newDs.put("password", PasswordManager.encrypt(pwd));
			}
			if (newDs.get("enable-password") != null) {
				String pwd = (String)newDs.get("enable-password");
				newDs.put("enable-password", PasswordManager.encrypt(pwd));
			}
			
			return super.generateConfigEntries();
		}
		
		/**
		 * Every config change the base class executes is pushed to the device through
		 * deployConfig.
		 */
		protected void execConfig(ConfigEntries changedConfig)
		throws MgmtException {
			deployConfig(changedConfig, theRmo.getRmoEntryElemId());
		}
		
		/**
		 * Returns without contacting the device when the created, deleted and updated table-entry
		 * counts are all zero. Otherwise it builds access credentials from the current data set
		 * and sends the entries to DalUtil.deployConfig with the chassis IpAddress and the leaf id
		 * of this object as the device name.
		 */
		private void deployConfig(ConfigEntries changedConfig, Long dbKey)
		throws MgmtException {
	        if (isDebugEnabled()) {
        		debug("RMOAdminVC:execConfig: " + 
        			changedConfig.toString(true));
	        }

	        if (changedConfig.getCreatedTableEntrySize() == 0 &&
	        	changedConfig.getDeletedTableEntrySize() == 0 &&
	        	changedConfig.getUpdatedTableEntrySize() == 0) {
	        	return;
	        } 
	        
	        DataSet ds = theRmo.getMgmtData().getCurrentDataSet();
	        DeviceAccessCredential cred = DalUtil.createDeviceCred(ds);
	        
        	String devName = MgmtTreeUtil.getLeafId(theRmo.getId());
	        DalUtil.deployConfig((String)ds.get("IpAddress"), 
	        	devName, DeviceType.CAT6K, 
        		theRmo.getRmoEntryElemId(), 
        		changedConfig, cred, theRmo.getLogger());
		}
		
		/**
		 * The argument has exactly two tokens: the module (Servicemodule row id or serial number)
		 * and the VLAN list parsed by strToIntSet. Every requested VLAN must exist in Cat6kvlan.
		 * VLANs already in a group are satisfied by adding the module to that group. The rest go
		 * into one new group owned by this module, and the changed rows are applied through
		 * onCmdSetConfig.
		 */
		protected void onCmdAllocateVlans(MgmtCommandEvent.Request req)
		throws MgmtException {
			String[] strs = Utils.splitStr(req.getArg());
			if (strs.length != 2) {
				throw new MgmtException("Insufficient arguments in onCmdAllocateVlans");
			}
			String mod = strs[0];
			DataSet curDs = theRmo.getMgmtData().getCurrentDataSet();
			DataTable moduleTable = curDs.getTableObject("Servicemodule");
			// Falls back to a serial-number lookup when the token is not a row id; exactly one
			// matching row is required, and its row id becomes the module id.
			if (moduleTable.getRow(mod) == null) {
				Set s = DataTableUtil.getMatchingValueIndexes(
					"Serialnum", mod, moduleTable);
				if (s.size() != 1) {
					throw new MgmtException("Cannot find module " + mod);
				}
				mod = (String)s.iterator().next();
			}
			// The resolved row id must be numeric; otherwise parseInt throws an unchecked
			// NumberFormatException that is not wrapped.
			int moduleId = Integer.parseInt(mod);
			IntSet inVlanSet = strToIntSet(strs[1]);
			int[] inVlanIds = inVlanSet.toArray();
			
			DataTable curVlanTable = curDs.getTableObject("Cat6kvlan");
			for (int vlanId : inVlanIds) {
				if (curVlanTable.getRow(String.valueOf(vlanId)) == null) {
					throw new MgmtException("Error in allocating vlans: " +
						"Vlan id " + vlanId + " is not defined on cat6k.");
				}
			}

			// Ids of groups that contain a requested VLAN but do not yet list this module; each
			// group row is visited once, so an id appears at most once.
			Vector<String> vlansInGroups = new Vector<>();
			DataTable curVlanGroupTable = curDs.getTableObject("Cat6kVlanGroup");
			if (curVlanGroupTable != null && curVlanGroupTable.size() > 0) {
				Iterator itr = curVlanGroupTable.getRowIndexes().iterator();
				while (itr.hasNext()) {
					String vlanGroupId = (String)itr.next();
					IntSet vlanMemberSet = strToIntSet((String)curVlanGroupTable.
						getRowColumn(vlanGroupId, "VlanGroupMembership"));
					boolean vlanInGroup = false;
					// Example: request VLANs {10, 20} for module 3 while group "1" has members
					// {10} and modules {2}. VLAN 10 is removed from inVlanSet and group "1" is
					// queued; VLAN 20 stays and later forms a new group.
					for (int vlanId : inVlanIds) {
						if (vlanMemberSet.contains(vlanId)) {
							vlanInGroup = true;
							inVlanSet.remove(vlanId);
						}
					}
					if (vlanInGroup) {
						IntSet moduleMemberSet = strToIntSet((String)curVlanGroupTable.
							getRowColumn(vlanGroupId, "ModuleId"));
						if (!moduleMemberSet.contains(moduleId)) {
							vlansInGroups.add(vlanGroupId);
						}
					}
				}
			}
			
			// Nothing is written when every requested VLAN already sits in a group that lists this
			// module.
			if (vlansInGroups.size() > 0 || inVlanSet.size() > 0) {
				debug("onCmdAllocateVlans: groups=" + vlansInGroups +
					", vlans=" + inVlanSet.toString());
				
		        // With no group table the loop above is skipped, so every requested VLAN is still
		        // in inVlanSet and the request ends here with an error.
		        if (curVlanGroupTable == null) {
		        	throw new MgmtException("Error in allocating vlans: " +
		        		"Vlan group table is not defined on cat6k.");
		        }
		        // A header-only copy holds just the rows to update or add, so the config sent
		        // contains only the changed groups.
		        DataTable newVlanGroupTable = curVlanGroupTable.cloneTableHeader();
				try {
					for (String vlanGroupId : vlansInGroups) {
						IntSet moduleMemberSet = strToIntSet((String)curVlanGroupTable.
							getRowColumn(vlanGroupId, "ModuleId"));
						moduleMemberSet.add(moduleId);
						String strModuleIds = null;
						// Rebuilds the ModuleId column as a comma-joined list in toArray order;
						// for example, modules {2, 3} give "2,3".
						for (int modId : moduleMemberSet.toArray()) {
							if (strModuleIds == null) {
								strModuleIds = modId + "";
							}
							else {
								strModuleIds += "," + modId;
							}
						}
						
						newVlanGroupTable.createRow(vlanGroupId);
						newVlanGroupTable.setRowColumn(vlanGroupId, 
							"ModuleId", strModuleIds);
					}
					if (inVlanSet.size() > 0) {
						// The new group takes the next row id DataTableUtil generates from the
						// existing group table, with this module as its only ModuleId and the
						// leftover VLANs as members.
						String nextVlanGroupId = DataTableUtil.generateNextRowId(curVlanGroupTable);
						newVlanGroupTable.createRow(nextVlanGroupId);
						newVlanGroupTable.setRowColumn(nextVlanGroupId,
							"ModuleId", moduleId + "");
						newVlanGroupTable.setRowColumn(nextVlanGroupId, 
							"VlanGroupMembership", inVlanSet.toString());
					}

					DataSet ds = new DataSet();
					ds.put("Cat6kVlanGroup", newVlanGroupTable);
					onCmdSetConfig(ds);
				}
		        catch (MgmtException ex) {
		        	ex.printStackTrace();
		        	throw ex;
		        }
				catch (Exception ex) {
					ex.printStackTrace();
					throw new MgmtException("Error in allocating vlan group: " + ex.getMessage(), ex);
				}
			}
		}
		
		/**
		 * Null or empty input gives an empty set; any other string is parsed by
		 * IntSet.add(String).
		 */
		private IntSet strToIntSet(String str) {
			IntSet intSet = new IntSet();
			if (!StringUtil.isEmptyString(str)) {
				intSet.add(str);
			}
			return intSet;
		}

	
		/**
		 * The trimmed argument becomes the last segment of the new RMOTrinity id
		 * "<id>/module/<name>"; an empty or missing name is rejected before anything is created.
		 */
		protected void onCmdAddModule(MgmtCommandEvent.Request req)
		throws MgmtException, NamingException, ModelException {
	        String name = req.getArg() == null ? null : req.getArg().trim();
	        if (StringUtil.isEmptyString(name)) {
	            throw new MgmtException.InvalidCmdException("Device name is missing.");
	        }
	        
	        RMOFactory.create(RMOTrinity.class.getName(),
	        	theRmo.getId() + "/" + RMOCat6kChassis.MODULE + "/" + name,
	        	null,
	        	theRmo.getUserSecInfo());
		}
		
		private DataSet onCmdShowModule(MgmtCommandEvent.Request req) {
			return ModelUtil.showConfig("Servicemodule", theRmo.getMgmtData());
		}
	
		/**
		 * Deletes the module object and recreates an empty one at the same id. If recreation
		 * fails, the module stays deleted and the error is rethrown.
		 */
		private void onCmdResetTrinity(MgmtCommandEvent.Request req)
		throws MgmtException {
			String trinityRmoId = doRemoveTrinity(req.getArg());
			
			try {
		        RMOFactory.create(RMOTrinity.class.getName(),
		        	trinityRmoId, null, theRmo.getUserSecInfo());
			}
			catch (Exception ex) {
				warning("Error in recreating ACE " + trinityRmoId + ": " + ex.getMessage());
				throw new MgmtException("Error in recreating ACE: " + ex.getMessage(), ex);
			}
		}
		
		private void onCmdResetCsm(MgmtCommandEvent.Request req)
		throws MgmtException {
			String theRmoId = doRemoveCsm(req.getArg());
			
			try {
		        RMOFactory.create(RMOCSM.class.getName(),
		        	theRmoId, null, theRmo.getUserSecInfo());
			}
			catch (Exception ex) {
				warning("Error in recreating CSM " + theRmoId + ": " + ex.getMessage());
				throw new MgmtException("Error in recreating CSM: " + ex.getMessage(), ex);
			}
		}
		
		/**
		 * Reads IpAddress, username and password before the reset because the reset deletes the
		 * object holding them. All three must be non-empty. After the reset they are written back
		 * and "discover" is sent to the new object.
		 */
		private void onCmdReimportTrinity(MgmtCommandEvent.Request req)
		throws MgmtException {
			String aceRmoId = theRmo.getId() + "/" + RMOCat6kChassis.MODULE + 
				"/" + req.getArg();
			if (!NamingServices.getInstance().exists(aceRmoId)) {
				throw new MgmtException.InvalidCmdException("ACE module does not exist.");
			}
			
			try {
				DataSet ds = theRmo.getConfig(aceRmoId, 
					"IpAddress username password", 
					theRmo.getUserSecInfo());
				if (StringUtil.isEmptyString((String)ds.get("IpAddress")) ||
					StringUtil.isEmptyString((String)ds.get("username")) ||
					StringUtil.isEmptyString((String)ds.get("password"))) {
					throw new Exception("ACE has not been imported before.");
				}

				onCmdResetTrinity(req);
				theRmo.setConfig(aceRmoId, ds, theRmo.getUserSecInfo());
				theRmo.sendMgmtCommand(aceRmoId, "discover", "", 
					null, theRmo.getUserSecInfo());
			}
			catch (Exception ex) {
				warning("Error in reimporting ACE " + aceRmoId + ": " + ex.getMessage());
				throw new MgmtException("Error in reimporting ACE: " + ex.getMessage(), ex);
			}
		}
		
		/**
		 * Removes the CSM object, recreates it empty at the same id, and sends it "import csm"
		 * with an empty argument; unlike the trinity path, no stored settings are checked or
		 * restored.
		 */
		private void onCmdReimportCsm(MgmtCommandEvent.Request req)
		throws MgmtException  {
			String theRmoId = doRemoveCsm(req.getArg());
			
			try {
		        RMOFactory.create(RMOCSM.class.getName(),
		        	theRmoId, null, theRmo.getUserSecInfo());
		        theRmo.sendMgmtCommand(theRmoId, "import csm", "", 
		        		null, theRmo.getUserSecInfo());
			}
			catch (Exception ex) {
				warning("Error in reimporting CSM " + theRmoId + ": " + ex.getMessage());
				throw new MgmtException("Error in reimporting CSM: " + ex.getMessage(), ex);
			}
		}
		
		/**
		 * Finds this chassis's modules in the Servicemodule index and removes only those whose
		 * DiscoveryStatus is "Done". Module type ACE1 or ACE2 maps to "trinity-<serial>", and Csm
		 * maps to "csm-<serial>". The first failure stops the loop and is rethrown wrapped.
		 */
		protected void onCmdRemoveModule()
		throws MgmtException {
			try {
				DataTable moduleTab = IndexTableManager.getInstance().query(
					"Servicemodule", "chassis=" + theRmo.getId(),
					theRmo.getUserSecInfo());
				if (moduleTab != null && moduleTab.size() > 0) {
					Iterator itr = moduleTab.getRowIndexes().iterator();
					while (itr.hasNext()) {
						String rid = (String)itr.next();
						String status = (String)moduleTab.getRowColumn(rid, "DiscoveryStatus");
						if ("Done".equals(status)) {
							String seqno = (String)moduleTab.getRowColumn(rid, "Serialnumber");
							String modType = (String)moduleTab.getRowColumn(rid, "moduletype");
							if ("ACE1".equals(modType) || "ACE2".equals(modType)) {
								doRemoveTrinity("trinity-" + seqno);
							}
							else if ("Csm".equals(modType)) {
								doRemoveCsm("csm-" + seqno);
							}
						}
					}
				}
			}
			catch (Exception ex) {
				throw new MgmtException(ex.getMessage(), ex);
			}
		}
		
		/**
		 * After the object is removed, the serial number derived from its id must match exactly
		 * one Servicemodule row. That row is deleted through a config session (onCmdConfig, delete
		 * row, onCmdConfigExit(false)); if no single row matches, the object is already gone when
		 * the exception is thrown.
		 */
		protected void onCmdRemoveTrinity(String arg)
		throws MgmtException {
			String trinityRmoId = doRemoveTrinity(arg);
			
			String sn = DeviceUtil.getModuleSerialNumber(trinityRmoId);
			DataTable smTab = (DataTable)theRmo.getMgmtData().getCurrentData("Servicemodule");
			Set rowIds = DataTableUtil.getMatchingValueIndexes(
				"Serialnum", sn, smTab);
			if (rowIds.size() != 1) {
				throw new MgmtException.InvalidCmdException("Cannot find the module with serial number " + sn);
			}
			String smRowId = (String)rowIds.iterator().next();
			onCmdConfig("");
			onCmdConfigTableDelRow("Servicemodule " + smRowId);
			onCmdConfigExit(false);
		}

		/**
		 * The order matters. The transaction starts before anything changes. The module is marked
		 * "Deletion Pending" without deploy, then its object tree is deleted using
		 * VcNameComparator, and the transaction is flushed. The blade id is looked up and the
		 * module fields cleared, and only then is the transaction committed. Any failure aborts
		 * the transaction and is rethrown as MgmtException.
		 */
		protected String doRemoveTrinity(String name)
		throws MgmtException {
			if (StringUtil.isEmptyString(name)) {
				throw new MgmtException.InvalidCmdException("Device name is missing.");
			}
			
			String trinityRmoId = theRmo.getId() + "/" + RMOCat6kChassis.MODULE + 
				"/" + name;
			if (!NamingServices.getInstance().exists(trinityRmoId)) {
				throw new MgmtException.InvalidCmdException("ACE object to delete does not exist.");
			}
			
			try {
				// The module id is passed as the second token so setTransactScope limits the
				// transaction to that module's subtree.
				String transId = onCmdStartTransaction(RMOCat6kChassis.MODULE_TRANS + " " + trinityRmoId);
				info("Started transaction for removing ACE.");

				DataSet ds = new DataSet();
				ds.put("DiscoveryStatus", "Deletion Pending");
				theRmo.setConfigNoDeploy(trinityRmoId, ds, theRmo.getUserSecInfo());
				theRmo.sendStatusUpdateMsg("Going to stop monitoring for all VCs for " +
					NamingServices.getInstance().getDisplayName(trinityRmoId));
	
		        RMOFactory.getInstance().deleteObject
		        	(trinityRmoId, theRmo.getUserSecInfo(), new VcNameComparator());
		        
				flushTransaction();
				
				Long bladeId = PojoUtil.getModuleBladeId(trinityRmoId);
				PojoUtil.removeModuleFields(bladeId);
				
				onCmdCommitTransaction(transId);
				
	        	return trinityRmoId;
			}
			catch (Exception ex) {
				warning("Error in removing ACE module: " + StackTrace.asString(ex));
				onCmdAbortTransaction(RMOCat6kChassis.MODULE_TRANS);
				throw new MgmtException("Error in removing ACE module: " + ex.getMessage(), ex);
			}
		}
		
		protected void onCmdRemoveCsm(String arg)
		throws MgmtException {
			String csmRmoId = doRemoveCsm(arg);
			
			String sn = DeviceUtil.getModuleSerialNumber(csmRmoId);
			DataTable smTab = (DataTable)theRmo.getMgmtData().getCurrentData("Servicemodule");
			Set rowIds = DataTableUtil.getMatchingValueIndexes(
				"Serialnum", sn, smTab);
			if (rowIds.size() != 1) {
				throw new MgmtException.InvalidCmdException("Cannot find the module with serial number " + sn);
			}
			String smRowId = (String)rowIds.iterator().next();
			onCmdConfig("");
			onCmdConfigTableDelRow("Servicemodule " + smRowId);
			onCmdConfigExit(false);
		}
		
		/**
		 * Same transactional sequence as doRemoveTrinity, except that no "Deletion Pending" status
		 * or status message is sent and the object is removed with RMOFactory.delete.
		 */
		protected String doRemoveCsm(String name)
		throws MgmtException {
			if (StringUtil.isEmptyString(name)) {
				throw new MgmtException.InvalidCmdException("Device name is missing.");
			}
			
			String csmRmoId = theRmo.getId() + "/" + RMOCat6kChassis.MODULE + 
				"/" + name;
			if (!NamingServices.getInstance().exists(csmRmoId)) {
				throw new MgmtException.InvalidCmdException("CSM object to delete does not exist.");
			}
			
			try {
				String transId = onCmdStartTransaction(RMOCat6kChassis.MODULE_TRANS + " " + csmRmoId);
				info("Started transaction for removing CSM.");

		        RMOFactory.delete(csmRmoId, theRmo.getUserSecInfo());
		        
				flushTransaction();
				
				Long bladeId = PojoUtil.getModuleBladeId(csmRmoId);
				PojoUtil.removeModuleFields(bladeId);

				onCmdCommitTransaction(transId);
				
	        	return csmRmoId;
			}
			catch (Exception ex) {
				warning("Error in removing CSM module: " + StackTrace.asString(ex));
				onCmdAbortTransaction(RMOCat6kChassis.MODULE_TRANS);
				throw new MgmtException("Error in removing CSM module: " + ex.getMessage(), ex);
			}
		}
		
		/**
		 * The argument must parse as a Long database key. The record is loaded into a data set
		 * that has the current table headers but no rows. The entry element id is switched to the
		 * key, the loaded data merged into current data, ref counts reset and DiscoveryStatus set
		 * to "Done". Then a child object is created for each Trinity or Csm module row.
		 */
		private void onCmdUpload(MgmtCommandEvent.Request req)
		throws MgmtException, NamingException, ModelException {
			Long dbKey = null;
			try {
				dbKey = Long.valueOf(req.getArg());
			}
			catch (Exception ex) {
				throw new MgmtException("Cannot upload with missing or invalid db key.");
			}
			
	        DataSet ds = DataSetUtil.cloneTableHeaders(theRmo.getMgmtData().getCurrentDataSet());
			try {
				info("Going to load data from database with dbkey=" + dbKey);
				LoadCat6kData.loadCat6kData(ds, dbKey);
				info("Finished loading data from database. Refresh RMO mgmtData.");
				theRmo.updateRmoEntryElemId(dbKey);
				theRmo.getMgmtData().addToCurrentDataSet(ds);
				theRmo.getMgmtData().initFrefCount();
	
				DataSet ds1 = new DataSet();
				ds1.put("DiscoveryStatus", "Done");
				onCmdSetConfigNoDeploy(ds1);	
			}
	        catch (MDException ex) {
	        	// MDException details (id, syntax, value type, detail) are copied into the message
	        	// so the failing field can be seen by the caller.
	        	System.out.println("Failed to load chassis config. DataSet=" + ds);
	        	throw new MgmtException("Got MDException: id=" + ex.getId() + 
	        		", syntax=" + ex.getSyntax() +
	        		", type=" + ex.getValType() +
	        		", detail=" + ex.getDetail(), ex);
	        }
			catch (Exception ex) {
				System.out.println("Failed to load chassis config. DataSet=" + ds);
				error(StackTrace.asString(ex));
				throw new MgmtException("Failed to load Chassis data from DB: " + ex.getMessage(), ex);
			}
			
			debug("Creating trinity modules.");
			// Module type is matched case-insensitively against the Devicetype column here, while
			// other commands read the index column moduletype.
			DataTable dt = (DataTable)ds.get("Servicemodule");
			if (dt != null && dt.size() >= 0) {
				Iterator itr = dt.getRowIndexes().iterator();
				while (itr.hasNext()) {
					String idx = (String)itr.next();
					String type = (String)dt.getRowColumn(idx, "Devicetype");
					debug("Found module " + idx + " of type " + type);
					if ("Trinity".equalsIgnoreCase(type)) {
						String snum = (String)dt.getRowColumn(idx, "Serialnum");
						addTrinityModule(snum);
					}
					else if ("Csm".equalsIgnoreCase(type)) {
						String snum = (String)dt.getRowColumn(idx, "Serialnum");
						addCsmModule(snum);
					}
				}
			}
			else {
				warning("No service modules discovered");
			}		
		}
		
		/**
		 * Builds the id "<id>/module/trinity-<serial>"; a creation failure is only logged, so one
		 * bad module does not stop the others from being created.
		 */
		private void addTrinityModule(String moduleSN) {
			String trinityId = getTrinityModuleRmoId(moduleSN);
			info("Creating ACE RMO " + trinityId + " with serial#=" + moduleSN);
			try {
		        RMOFactory.create(RMOTrinity.class.getName(), 
		        	trinityId, 
		        	null, 
		        	theRmo.getUserSecInfo());
		    }
		    catch (Exception ex) {
		    	warning("Error in creating trinity " + trinityId + ": " + ex.getMessage());
		    }
		}
		
		private void addCsmModule(String moduleSN) {
			String csmId = getCsmModuleRmoId(moduleSN);
			info("Creating CSM RMO " + csmId + " with serial#=" + moduleSN);
			try {
		        RMOFactory.create(RMOCSM.class.getName(), 
		        	csmId, 
		        	null, 
		        	theRmo.getUserSecInfo());
		    }
		    catch (Exception ex) {
		    	warning("Error in creating trinity " + csmId + ": " + ex.getMessage());
		    }
		}

		/**
		 * Takes the per-chassis audit lock and imports a new device record. It loads that record
		 * into an empty schema data set, which is returned to the caller, and stores the new key
		 * with cleanup, which first deletes any earlier rediscovered record. For failures other
		 * than MgmtException the new record is deleted. The lock is released in finally only if it
		 * was acquired.
		 */
		private DataSet onCmdRediscover(MgmtCommandEvent.Request req)
		throws MgmtException {
			DataSet deviceDs = null;
			Long dbKey = null;
			boolean lockFlag = false;
			try {
				lockFlag = AuditLocker.lock(theRmo.getId());
				if (!lockFlag) {
					throw new MgmtException.CmdExecException("Cannot proceed, there is a conflict auditing in progress.");
				}
				
				dbKey = doRediscover();
				
				// Empty data set with this class's table schema, so the result holds only what was
				// just imported.
				deviceDs = MetaDataHelper.getClassTableSchema(((Object)theRmo).getClass().getName());
				LoadCat6kData.loadCat6kData(deviceDs, dbKey);
				
				onCmdUpdateRediscoverDbkey(dbKey, true, null);
			}
			catch (MgmtException ex) {
				throw ex;
			}
			catch (Exception ex) {
				warning("Failed to load device configuration: " + StackTrace.asString(ex));
				if (dbKey != null) {
					PojoUtil.deletePojo(Cat6kiosdevice.class, dbKey);
				}
				throw new MgmtException.CmdExecException("Failed to load device configuration: " + ex.getMessage());
			}
			finally {
				if (lockFlag) {
					AuditLocker.unlock(theRmo.getId());
				}
			}
			
			return deviceDs;
		}

		/**
		 * Needs a non-empty IpAddress (the name value is passed as host name) and credentials
		 * built from current data; a null key from the import is reported as failure.
		 */
		private Long doRediscover()
		throws MgmtException {
	        DataSet ds = theRmo.getMgmtData().getCurrentDataSet();
			String hostName = (String)ds.get("name");
			String ipAddress = (String)ds.get("IpAddress");
	        if (StringUtil.isEmptyString(ipAddress)) {
	            throw new MgmtException.CmdExecException("Ip address is not set.");
	        }
	        
	        DeviceAccessCredential cred = DalUtil.createDeviceCred(ds);
	        Long dbKey = DalUtil.importDeviceConfig(ipAddress,
	        	hostName, DeviceType.CAT6K, null, cred, theRmo.getLogger());
	        if (dbKey == null) {
	            throw new MgmtException.CmdExecException("Failed to import device configuration.");
	        }
	        
	        return dbKey;
		}
		
		private void onCmdCleanup(MgmtCommandEvent.Request req)
		throws MgmtException {
			onCmdUpdateRediscoverDbkey(null, true, null);
		}
		
		/**
		 * With cleanup, the record under "rediscover-dbkey" is deleted first. The new key (null
		 * clears it) and the optional state are then stored without deploying to the device.
		 */
		private void onCmdUpdateRediscoverDbkey(Long newDbKey, boolean cleanup, String state)
		throws MgmtException {
			if (cleanup) {
				Long prevDbkey = (Long)theRmo.getMgmtData().getCurrentData("rediscover-dbkey");
				if (prevDbkey != null) {
					PojoUtil.deletePojo(Cat6kiosdevice.class, prevDbkey);
				}
			}
	
			try {
				DataSet ds1 = new DataSet();
				ds1.put("rediscover-dbkey", newDbKey);
				if (state != null) {
					ds1.put("state", state);
				}
				onCmdSetConfigNoDeploy(ds1);	
			}
			catch (Exception ex) {
				ex.printStackTrace();
				throw new MgmtException("Error in storing rediscover dbkey: " + ex.getMessage(), ex);
			}
		}
		
		/**
		 * Reuses the pending rediscovered record unless the argument is "force" or no record
		 * exists. switchChassis returns per-module changes keyed by serial number. The chassis
		 * then adopts the new key as its entry element id, and the pending key is cleared without
		 * deleting the record, because that record is now live. State becomes "Normal", config is
		 * reloaded and module objects are adjusted; collected messages are returned, or null if
		 * there are none.
		 */
		private String onCmdSyncUp(MgmtCommandEvent.Request req)
		throws MgmtException {
			boolean force = false;
			if ("force".equals(req.getArg())) {
				force = true;
			}

			boolean lockFlag = false;
			String userMsg = "";
			try {
				lockFlag = AuditLocker.lock(theRmo.getId());
				if (!lockFlag) {
					throw new MgmtException.CmdExecException("Cannot proceed, there is a conflict syncup operation in progress.");
				}
			
				Long dbKey = (Long)theRmo.getMgmtData().getCurrentData("rediscover-dbkey");
				if (force || dbKey == null) {
					info("Rediscover chassis...");
					dbKey = doRediscover();
				}
				
				info("Start to syncup chassis...");
				HashMap<String, String> moduleUpdate = AuditUtil.switchChassis(theRmo.getRmoEntryElemId(), dbKey);
				theRmo.updateRmoEntryElemId(dbKey);
				onCmdUpdateRediscoverDbkey(null, false, "Normal");
				info("Done switchover chassis dbkey, going to reload config.");
				theRmo.reloadConfig();

				boolean moduleUpdated = moduleUpdate.size() > 0;
				for (Map.Entry<String, String> e : moduleUpdate.entrySet()) {
					String moduleSN = e.getKey();
					// Each value splits on AuditUtil.DELIMIT into device type then status; for
					// example, serial "S1" with type "Csm" and status "Offline" adds a removal
					// message and calls onCmdRemoveCsm("csm-S1").
					String[] strs = Utils.splitStr(e.getValue(), AuditUtil.DELIMIT);
					String devType = strs[0];
					String status = strs[1];
					if ("Offline".equals(status)) {
						userMsg += "The module has been removed: serial#=" + moduleSN + ".\n";
						if ("Trinity".equals(devType)) {
							onCmdRemoveTrinity("trinity-" + moduleSN);
						}
						else if ("Csm".equals(devType)) {
							onCmdRemoveCsm("csm-" + moduleSN);
						}
					}
					else if ("Upgraded".equals(status)) {
						userMsg += "The module has been upgraded, may need module syncup: serial#=" + 
							moduleSN + ".\n";
					}
					else {
						userMsg += "New module has been added: serial#=" + moduleSN + ".\n";
						if ("Trinity".equals(devType)) {
							addTrinityModule(moduleSN);
						}
						else if ("Csm".equals(devType)) {
							addCsmModule(moduleSN);
						}						
					}
				}
				
				// Sets the class index flag for this class after the module changes, once the sync
				// has succeeded.
				ClassUpdate.setClassIndexFlag(RMOCat6kChassis.class.getName());
				info("Done syncup chassis.");
			}
			catch (MgmtException ex) {
				warning("Failed to syncup VC: " + ex.getMessage());
				throw ex;
			}
			catch (Exception ex) {
				warning("Error in syncup VC: " + StackTrace.asString(ex));
				throw new MgmtException.CmdExecException("Error in syncup VC: " + ex.getMessage(), ex);
			}
			finally {
				if (lockFlag) {
					AuditLocker.unlock(theRmo.getId());
				}
			}
			
			if (StringUtil.isEmptyString(userMsg)) {
				return null;
			}
			else {
				return userMsg;
			}
		}
		
		/**
		 * Pushes the stored configuration to the device. It diffs the configured data set against
		 * the discovered one and turns the difference into config entries relative to the
		 * discovered data. Those entries are deployed, then the rediscovered record is deleted and
		 * cleared and state set to "Normal". The lock and force rules match syncup.
		 */
		private void onCmdSyncDown(MgmtCommandEvent.Request req)
		throws MgmtException {
			boolean force = false;
			if ("force".equals(req.getArg())) {
				force = true;
			}

			boolean lockFlag = false;
			try {
				lockFlag = AuditLocker.lock(theRmo.getId());
				if (!lockFlag) {
					throw new MgmtException.CmdExecException("Cannot proceed, there is a conflict syncup operation in progress.");
				}
			
				Long dbKey = (Long)theRmo.getMgmtData().getCurrentData("rediscover-dbkey");
				if (force || dbKey == null) {
					info("Rediscover chassis...");
					dbKey = doRediscover();
				}
				
				DataSet discoveredDs = MetaDataHelper.getClassTableSchema(((Object)theRmo).getClass().getName());
				LoadCat6kData.loadCat6kData(discoveredDs, dbKey);

		        DataSet configuredDs = theRmo.getMgmtData().getCurrentDataSet();
		        DataSet diffDs = DataSetUtil.diffDataSet(configuredDs, discoveredDs);
				
		        ConfigEntries delta = ConfigEntryUtil.DataSetToConfigEntries(theRmo.getId(),
	            	discoveredDs, diffDs);
				
	            if (isDebugEnabled()) {
	            	debug("Syncdown device config: " + delta.toString(true));
	            }
				
				deployConfig(delta, dbKey);
				
				onCmdUpdateRediscoverDbkey(null, true, "Normal");
				
				info("Done syncdown chassis.");
			}
			catch (MgmtException ex) {
				warning("Failed to syncup VC: " + ex.getMessage());
				throw ex;
			}
			catch (Exception ex) {
				warning("Error in syncup VC: " + StackTrace.asString(ex));
				throw new MgmtException.CmdExecException("Error in syncup VC: " + ex.getMessage(), ex);
			}
			finally {
				if (lockFlag) {
					AuditLocker.unlock(theRmo.getId());
				}
			}
		}
		
		/**
		 * An empty state is rejected; a failure while storing the state is logged and not
		 * rethrown.
		 */
		private void onCmdSetState(String arg)
		throws MgmtException.InvalidCmdException {
	        if (StringUtil.isEmptyString(arg)) {
	            throw new MgmtException.InvalidCmdException("Missing state.");
	        }
	        
	        try {
				DataSet ds = new DataSet();
				ds.put("state", arg);
				onCmdSetConfigNoDeploy(ds);
	        }
	        catch (Exception ex) {
	        	warning("Failed to set device state to " + arg);
	        }
		}
		
		/**
		 * Sends one data set of IpAddress plus SNMP settings with "restart monitoring" to the
		 * chassis monitor. It then sends the same data set to "<id>/module/csm-<serial>/monitor"
		 * for each CSM in the index whose DiscoveryStatus is "Done"; trinity modules are not sent
		 * this command here.
		 */
		protected void onCmdRestartMonitoring()
		throws MgmtException {
			try {
				DataSet ds = getMgmtIPAddress();
				ds.putAll(getSnmpCredentials());
				info("onCmdRestartMonitoring: cred config for IpAddress=" + ds.get("IpAddress"));
		        theRmo.sendMgmtCommand(theRmo.getId() + "/" + RMOCat6kChassis.MONITOR, 
		        	"restart monitoring", null, ds, theRmo.getUserSecInfo());
		        
		        DataTable modTable = IndexTableManager.getInstance().query(
		        	"Servicemodule", "chassis=" + theRmo.getId(), 
		        	theRmo.getUserSecInfo());
		        List<String> csmMods = DataTableSearchUtil.findRows(modTable, 
		        	"moduletype", "Csm");
		        if (csmMods != null && csmMods.size() > 0) {
		        	for (String csmId : csmMods) {
		        		if (!"Done".equals(modTable.getRowColumn(csmId, "DiscoveryStatus"))) {
		        			continue;
		        		}
		        		String csmRmoId = theRmo.getId() + "/module/" + "csm-" + 
		        			modTable.getRowColumn(csmId, "Serialnumber");
		    			info("Restarting monitoring for CSM " + csmRmoId);
				        theRmo.sendMgmtCommand(csmRmoId + "/" + RMOCat6kChassis.MONITOR, 
				        	"restart monitoring", null, ds, theRmo.getUserSecInfo());
		        	}
		        }
			}
	        catch (MgmtException ex) {
	        	throw ex;
	        }
			catch (Exception ex) {
				throw new MgmtException(ex.getMessage(), ex);
			}
		}
		
		private DataSet getMgmtIPAddress() 
		throws MgmtException {
	    	DataSet ds = new DataSet();
	    	ds.put("IpAddress", theRmo.getMgmtData().getCurrentData("IpAddress"));
	    	return ds;
		}
	
		/**
		 * The trap entries reuse the same snmp_v3, snmp_v2c and snmp_community values, so traps
		 * and polling share one set of credentials.
		 */
		private DataSet getSnmpCredentials() 
		throws MgmtException {
	    	DataSet ds = new DataSet();
	        DataSet curDs = theRmo.getMgmtData().getCurrentDataSet();
	        ds.put("snmp_v3", curDs.get("snmp_v3"));
	        ds.put("snmp_v2c", curDs.get("snmp_v2c"));
	        ds.put("snmp_community", curDs.get("snmp_community"));
	        ds.put("snmp_trap_v3", curDs.get("snmp_v3"));
	        ds.put("snmp_trap_v2c", curDs.get("snmp_v2c"));
	        ds.put("snmp_trap_community", curDs.get("snmp_community"));
	        return ds;
		}
		
		/**
		 * Lists the children of the module's trinity object as the root user and sends
		 * "set-device-state" with the given state to each child; an empty list returns early, and
		 * errors are logged only.
		 */
		private void setStateModuleVcs(String moduleSN, String state) {
			try {
				String trinityId = getTrinityModuleRmoId(moduleSN);
				SecInfo root = new SecInfo(SystemUser.getRootName());
				String[] vcArray = NamingServices.getInstance().listChildren(trinityId, root);
				if (vcArray == null || vcArray.length == 0) {
					return;
				}
				for (String vcName : vcArray) {
					info("Set VC " + vcName + " state to " + state);
					String vcId = trinityId + "/" + vcName;
			        theRmo.sendMgmtCommand(vcId, "set-device-state", 
			        	state, null, root);
				}
			}
			catch (Exception ex) {
				warning("Error in set trinity VC state: " + StackTrace.asString(ex));
			}
		}
		
		/**
		 * Module object ids follow "<chassisId>/module/trinity-<serial>", the form doRemoveTrinity
		 * and the sync commands rebuild from serial numbers.
		 */
		private String getTrinityModuleRmoId(String moduleSN) {
			return theRmo.getId() + "/" + RMOCat6kChassis.MODULE + 
				"/" + "trinity-" + moduleSN;
		}
		
		private String getCsmModuleRmoId(String moduleSN) {
			return theRmo.getId() + "/" + RMOCat6kChassis.MODULE + 
				"/" + "csm-" + moduleSN;
		}
		
		/**
		 * A "ModuleTrans <moduleRmoId>" argument sets the request description to the full
		 * argument, adjusts the expire time and sets the subtree list to the module id alone. For
		 * example, "ModuleTrans c1/module/csm-S1" gives the subtree list ["c1/module/csm-S1"]. Any
		 * other argument uses the base scope.
		 */
		protected void setTransactScope(String arg, ConfigEvent.Request req) {
			if (arg != null && arg.startsWith(RMOCat6kChassis.MODULE_TRANS)) {
				// Module transactions are scoped to the module subtree given after the prefix.
				String[] strs = Utils.splitStr(arg);
				req.setDescription(arg);
				req.setExpireTime(getDefTransExpireTime(null)*2);
				Vector v = new Vector();
				v.add(strs[1]);
				req.setSubtreeList(v);
		        req.setExpireTime(-1);
			}
			else {
				super.setTransactScope(arg, req);
			}
		}		
	}
	

}
