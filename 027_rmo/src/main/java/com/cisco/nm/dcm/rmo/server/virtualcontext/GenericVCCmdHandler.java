/*
 * Runs management commands for one virtual context: it deploys filtered configuration changes to
 * the device through DalUtil, using credentials read from the sibling Admin context, and sends CLI
 * pass-through requests whose output is keyed by command. Config transactions check the context's
 * runtime ConfigStatus first. When HA auto-sync is on, a commit clones the new dataset and replays
 * it on the peer through "ha-duplicate", and the peer applies it with replication turned off. The
 * private HA flags carry state from onCmdConfig through deployConfig to onCmdConfigCommit.
 * onCmdConfig resets them, so it must open the transaction before any commit. Config sequence
 * numbers from "show context" are either written to the database or compared with it to mark the
 * context OutOfSync.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext;

import com.cisco.nm.dcm.cs.framework.base.ModelException;
import com.cisco.nm.dcm.cs.framework.mgmtbase.GenericRMOCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtException;
import com.cisco.nm.dcm.cs.framework.mgmtbase.ModelUtil;
import com.cisco.nm.dcm.cs.framework.mgmtbase.RMOBase;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommandEvent;
import com.cisco.nm.dcm.cs.framework.persist.DataAccessException;
import com.cisco.nm.dcm.cs.framework.sys.cfgmgr.events.ConfigEvent;
import com.cisco.nm.dcm.cs.framework.util.model.MgmtTreeUtil;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntries;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntryUtil;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.StackTrace;
import com.cisco.nm.dcm.cs.sysapi.metadata.MDException;
import com.cisco.nm.dcm.dal.common.CLICmdBlock;
import com.cisco.nm.dcm.dal.common.DALResponse;
import com.cisco.nm.dcm.dal.common.DeviceAccessCredential;
import com.cisco.nm.dcm.dal.common.DeviceType;
import com.cisco.nm.dcm.rmo.DcmCmdConstants;
import com.cisco.nm.dcm.rmo.device.RMODeviceManager;
import com.cisco.nm.dcm.rmo.device.util.DalUtil;
import com.cisco.nm.dcm.rmo.server.init.DomainUtil;
import com.cisco.nm.dcm.rmo.server.persist.PojoUtil;
import com.cisco.nm.dcm.rmo.server.virtualcontext.hautil.HaConfigUtil;
import com.cisco.nm.dcm.rmo.server.virtualcontext.hautil.HaUtil;
import com.cisco.nm.dcm.rmo.server.virtualcontext.util.VCContextParser;
import com.cisco.nm.dcm.rmo.server.virtualcontext.util.VcConfigUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.naming.NamingException;

/**
 * Subclasses supply getVCFullId. Every id-derived helper here returns null when that id is null.
 */
public abstract class GenericVCCmdHandler 
		extends GenericRMOCmdHandler
		implements VCConstants, DcmCmdConstants
{
	/**
	 * Attribute names requested from the Admin context in getDeviceCredentials, together with
	 * AdminIpAddress.
	 */
	static String USERNAME = "username";
	static String PASSWORD = "password";

	public GenericVCCmdHandler(RMOBase rmo) {
		super(rmo);
	}

	//
	// methods for command handling
	//
	protected
	void processCustomMgmtCmd(MgmtCommandEvent.Request req,
				  MgmtCommandEvent.Response resp)
	throws MgmtException, NamingException, ModelException {
		String inCmd = req.getCommand();

		// Only these two commands are handled; any other command raises InvalidCmdException.
		if (inCmd.equals("deploy")) {
			onCmdDeploy(req);
		} else if (inCmd.equals("ha-duplicate")) {
			onCmdHaDuplicate(req);
		} else {
			throw new MgmtException.InvalidCmdException(
				"Cannot handle command " + req.getCommand());
		}
	}

	protected abstract String getVCFullId();

	protected String getVCName() {
		String vcId = getVCFullId();
		if (vcId == null)
			return vcId;
		return MgmtTreeUtil.getLeafId(vcId);
	}

	/**
	 * Builds the id of a sibling named Admin under the parent of this context's id, so every
	 * context reads its device credentials from the Admin context.
	 */
	protected String getAdminVCFullId() {
		String vcId = getVCFullId();
		if (vcId == null)
			return vcId;
		else
			return MgmtTreeUtil.getParentId(vcId) + "/" + "Admin";
	}

	protected DataSet getDeviceCredentials()
	throws MgmtException.CmdExecException {
		try {
			// Asks the Admin context for the user name, password and management address in one
			// request. Any failure, including an exception carried inside the response, is wrapped
			// in CmdExecException.
			MgmtCommandEvent.Request req =
				new MgmtCommandEvent.Request("show config",
					USERNAME + " " + PASSWORD + 
					" " + "AdminIpAddress",
					null, null);
			req.setMode(2);

			MgmtCommandEvent.Response resp =
				theRmo.sendMgmtCommand(getAdminVCFullId(), req,
						theRmo.getUserSecInfo());
			if (resp.getException() != null)
				throw resp.getException();
			return resp.getAttrSet();
		} catch (Exception ex) {
			throw new MgmtException.CmdExecException(
			"Error in getting credential config from Admin VC." ,
			ex);
		}
	}

	protected String getDevicePlatform() {
		return (String)theRmo.getMgmtData().getCurrentData("DevicePlatform");
	}

	protected ConfigEntries generateConfigEntries() {
		ConfigEntries cfg;

		// Platform-dependent entries are filtered out of the new dataset before the base class
		// builds the config entries from it.
		VcConfigUtil.filterPlatformDependentConfig(theRmo,
				getDevicePlatform(),
				theRmo.getMgmtData().getNewDataSet());
		cfg = super.generateConfigEntries();
		return cfg;
	}

	//
	// helper methods for command handling
	//
	protected void onCmdDeploy(MgmtCommandEvent.Request req)
	throws MgmtException, NamingException, ModelException {
		DataSet curDs = theRmo.getMgmtData().getCurrentDataSet();
		// The entries are built from an empty dataset and the current dataset, so the deploy
		// carries the whole current config and not only recent changes.
		ConfigEntries configData = ConfigEntryUtil.DataSetToConfigEntries(
				theRmo.getId(),
				new DataSet(), curDs);

		deployConfig(configData);
	}

	protected Object deployConfig(ConfigEntries changedConfig)
	throws MgmtException {
		Long vcDbKey = theRmo.getRmoEntryElemId();

		// Without the context's database key the device deploy can't be addressed, so the deploy
		// fails here.
		if (vcDbKey == null)
			throw new MgmtException.CmdExecException(
				"Cannot get VC db key");
		return deployConfig(changedConfig, vcDbKey);
	}

	protected Object deployConfig(ConfigEntries changedConfig, Long vcDbKey)
	throws MgmtException {
		ConfigEntries dalConfig;
		Object retObj = null;

		dalConfig = ModelUtil.filterConfig(changedConfig,
			getDeployConfigFilterList());
		// When the filter leaves nothing, the method returns null before it fetches credentials or
		// contacts the device.
		if (dalConfig == null) {
			debug("Skip deployConfig, nothing to send to DAL.");
			return null;
		}
		if (isDebugEnabled())
			debug("deployConfig after filtering: " + dalConfig.toString(true));

		DataSet ds = getDeviceCredentials();
		DeviceAccessCredential cred = DalUtil.createDeviceCred(ds);

		getVCName();
		try {
			retObj = DalUtil.deployConfig(
				(String)ds.get("AdminIpAddress"),
				getVCName(),
				DeviceType.TRINITY_VIRTUAL_CONTEXT,
				vcDbKey,
				dalConfig.cloneForDeploy(),
				cred,
				theRmo.getLogger());
			// A successful deploy stores the device's new config sequence number in the database
			// (preDeployCheck false).
			updateVcConfigStatus(false);
		} catch (MgmtException.HaException ex) {
			// Set only while an Admin context applies a replication from its peer; then any deploy
			// error is swallowed and null is returned.
			if (haIgnoreDeployError)
				return retObj;
			// 1003: deploy rejected by the standby VC
			if (ex.getErrorCode() == 1003) {
				HaUtil.logActivity(theRmo.getId(),
					"Ignore error in deploying config to standby VC");
				updateHaStates();
				haStandbyHotDeployRejected = true;
			} else
				throw ex;
		} catch (MgmtException ex) {
			if (haIgnoreDeployError)
				return retObj;
			String msg = ex.getMessage();
			int p;
			// Handles messages such as "... reason: command parse error". "reason:" must appear
			// after position 0 and the parse error text after it; then the FT status decides
			// whether the error is ignored.
			if ((p = msg.indexOf("reason:")) > 0 && 
			(msg.indexOf("command parse error", p) > 0)) {
                checkVcInStandbyHot(ex);
			} else
				throw ex;
		}

		return retObj;
	}
	
	/**
	 * Returns normally only when the device reports this context as StandbyHot. In every other
	 * case origEx is thrown. The throw for an empty response is itself caught by the MgmtException
	 * handler below, so that path logs both warnings before origEx is rethrown.
	 */
	private void checkVcInStandbyHot(MgmtException origEx) 
	throws MgmtException {
		try {
			DataSet ds = sendCliRequest("cli-pass-thru", true, 
				(new String[]{"show ft group status"}));
			if (ds == null || ds.size() == 0) {
				theRmo.sendStatusUpdateMsg(
					"Got empty FT group status from device.");
				warning("Got empty FT group status from device.");
                throw origEx;
			}
			HashMap<String, String> vcHaStatusList =
				HaUtil.parseFtgroupStatus(getVCFullId(), 
				(String)ds.get(ds.getFirstKey()));
			if ("StandbyHot".equals(vcHaStatusList.get(getVCFullId()))) {
				HaUtil.logActivity(theRmo.getId(),
					"Ignore error in deploying config to standby VC");
				updateHaStates();
				haStandbyHotDeployRejected = true;
                return;
            }
		} catch (MgmtException ex) {
			theRmo.sendStatusUpdateMsg(
				"Failed to get FT group status from device: "
                + ex.getMessage());
			warning("Failed to get FT group status from device: "
                + ex.getMessage());
		}
        throw origEx;
	}
	
	/**
	 * Marks this context StandbyHot and its peer, if known, Active. It does nothing if this
	 * context is already StandbyHot.
	 */
	private void updateHaStates() {
		if ("StandbyHot".equals(
			RMOVC.getRuntimeState(
				theRmo.getId(), "ha-state")))
			return;

		RMOVC.setRuntimeState(theRmo.getId(),
			"ha-state", "StandbyHot");
		String peerId = RMOVC.getRuntimeState(
			theRmo.getId(), "ha-peer");
		if (peerId != null)
			RMOVC.setRuntimeState(peerId, 
				"ha-state", "Active");
	}

	protected DataSet sendCliRequest(String cmd, boolean fastpath, 
	String[] clis)
	throws MgmtException {
		// The timeout comes from the system property cisco.anm.device-cli-timeout, default 120,
		// and is passed on unchanged to DalUtil.request.
		return sendCliRequest(cmd, fastpath, clis,
			Integer.getInteger("cisco.anm.device-cli-timeout", 
				120).intValue());
	}

	protected DataSet sendCliRequest(String cmd, boolean fastpath, 
	String[] clis, int timeout)
	throws MgmtException {
		String ipAddr = null;
		DeviceAccessCredential cred = null;

		// Only the two DAL CLI commands are accepted; any other name fails before credentials are
		// fetched.
		if (!cmd.equals("cli-bypass") &&
		!cmd.equals("cli-pass-thru")) {
			throw new MgmtException.CmdExecException(
				"Unknown dal command: " + cmd);
		}

		DataSet ds = getDeviceCredentials();
		cred = DalUtil.createDeviceCred(ds);
		ipAddr = (String)ds.get("AdminIpAddress");

		CLICmdBlock block = new CLICmdBlock(clis, true);
		if (fastpath)
			block.setFastTrack(true);
		String vcName = getVCName();
		DALResponse resp = DalUtil.request(cmd, 
			block, ipAddr, vcName, DeviceType.TRINITY_VIRTUAL_CONTEXT,
			theRmo.getRmoEntryElemId(), cred, theRmo.getLogger(), 
			timeout);
		// Pairs responses with commands by index: clis {"a","b"} with data {"r1","r2"} gives
		// {a:r1, b:r2}. A count mismatch throws. Null data, or data that isn't a String[], makes
		// the method return null.
		if (resp.getData() != null) {
			Object respData = resp.getData();
			if (respData.getClass() == String [].class) {
				String[] respStrs = (String [])respData;
				if (respStrs.length == clis.length) {
					DataSet respDs = new DataSet();
					for (int i = 0; i < clis.length; i++)
						respDs.put(clis[i], respStrs[i]);
					return respDs;
				} else {
					warning("Sent CLI command number " + clis.length
					+ ", but response number does not match: "
					+ respStrs.length
					+ ", detailed response: "
					+ Arrays.asList(respStrs));
					throw new MgmtException.CmdExecException(
						"The response length for "
						+ cmd +  " does not match "
						+ "the sent CLI length.");
				}

			} else
				info("Unknown CLI bypass response object class: "
				+ respData.getClass().getName());
		}

		return null;
	}

	protected void onCmdConfig(String arg)
	throws MgmtException {

		String vcStatus = RMOVC.getRuntimeState(
			getVCFullId(), ATTR_CTX_CONFIG_STATUS);
		// Contexts in Unprovisioned or ImportFailed state refuse every config change until they
		// are synchronized.
		if ("Unprovisioned".equals(vcStatus))
			throw new MgmtException("Cannot deploy the configuration."
				+ " This context is in Unprovisioned state."
				+ " Synchronize the Admin context to delete this"
				+ " context from ANM.");

		/*
		 * If the status has become ImportFailed, give an error on config.
		 */
		if ("ImportFailed".equals(vcStatus))
			throw new MgmtException("Cannot deploy the configuration."
				+ " The context import failed."
				+ " Synchronize the context before continuing.");

		String vcId = getVCFullId();
		// In auto-sync mode a change goes to both contexts, so both must still match the device's
		// sequence number.
		if (RMOVC.inHaAutoSyncMode(vcId)) {
			String peerId = RMOVC.getRuntimeState(
				vcId, "ha-peer");
			if (isVcSeqnoOutOfSync(vcId) || isVcSeqnoOutOfSync(peerId))
				throw new MgmtException(
					"One of the VCs in HA pair is \"Out of sync\". " +
					"Synchronize configuration from device first " +
					"before making changes.");
		}

		// Per-transaction HA flags are cleared before the base transaction opens. Callers that
		// need one set must set it after this call.
		haAutoSyncConfigToPeer = false;
		haAutoSyncPeerConfig = false;
		haIgnoreDeployError = false;
		noHaReplication = false;

		super.onCmdConfig(arg);
	}

	protected void onCmdConfigCommit(boolean doDeploy)
	throws MgmtException {
		// Clears pending domain updates so that only objects added through
		// addDomainObjectForUpdate after this point are propagated.
		resetDomainObjectSet();
		if (HaUtil.isHaSupportEnabled() && !noHaReplication) {
			DataSet dupDs = null;
			String peerId = null;
			
			haStandbyHotDeployRejected = false;

			// haAutoSyncPeerConfig is true when this commit is itself a replication from the peer;
			// skipping the clone keeps the change from being sent back.
			if (haAutoSyncPeerConfig == false) {
				String vcId = getVCFullId();

				if (RMOVC.inHaAutoSyncMode(vcId)) {	
					// need to build ha dup dataset, call base ds clone
					dupDs = (DataSet)
						theRmo.getMgmtData().getNewDataSet().clone();
					peerId = RMOVC.getRuntimeState(
						vcId, "ha-peer");
					haAutoSyncConfigToPeer = true;
					HaUtil.logActivity(theRmo.getId(), 
					"onCmdConfigCommit: need to do HA dup to " 
					+ peerId);
				}
			}

			super.onCmdConfigCommit(doDeploy);

			// Refreshes the ha-autosync runtime state from the committed Ftautosync table before
			// the peer is contacted.
			updateAutoSyncFlag();

			if (haAutoSyncConfigToPeer && 
			dupDs != null && dupDs.size() > 0) {
				try {
					HaConfigUtil.prepareHaDupConfig(
							dupDs,
							theRmo.getClass().getName(),
							theRmo.getMdo());
					String peerRmoId = peerId;
					// A service-level RMO addresses the matching service under the peer context.
					// Peer "P/ctxB" and this id "P/ctxA/svc" give "P/ctxB/svc".
					if (!(theRmo instanceof RMOVC))
						// need to add service name
						peerRmoId = peerId + "/" +
							MgmtTreeUtil.getLeafId(theRmo.getId());
					System.out.println("HA DUP DataSet: " + dupDs);
					theRmo.sendMgmtCommand(
						peerRmoId, "ha-duplicate", null,
						dupDs, theRmo.getUserSecInfo());

					if (needUpdateDomainObject())
						updateUserDomainConfig(peerRmoId);
				} catch (Exception ex) {
					HaUtil.logActivity(theRmo.getId(),
						"Error in duplicate HA config to peer: "
							+ ex.getMessage());
					// If this side's deploy was ignored because the context is StandbyHot, its
					// in-memory config is reloaded from the database before the error is rethrown.
					if (haStandbyHotDeployRejected) {
						HaUtil.logActivity(theRmo.getId(),
							"Reload this RMO config from DB");
						try {
							theRmo.reloadConfig();
						} catch (ModelException xx) {
							warning("Failed to reload config from DB: "
								+ xx);
						}
					}
					throw new MgmtException(
						"Error in deploy config to peer: "
							+ ex.getMessage(),
						ex);
				} finally {
					// Cleared in every case so that a later commit starts without a pending peer
					// duplicate.
					haAutoSyncConfigToPeer = false;
				}
			}
            // Domain objects are updated for this RMO after the peer, and also when no peer
            // duplicate was needed.
            if (needUpdateDomainObject()) {
                updateUserDomainConfig(theRmo.getId());
            }
		} else
			super.onCmdConfigCommit(doDeploy);
	}

	/**
	 * Calls the base onCmdConfig directly, which skips this class's status checks and flag reset.
	 * noHaReplication sends the commit down the plain base path and keeps setTransactScope to this
	 * context only. Errors are only logged.
	 */
	protected void onCmdSetConfigNoHaDup(DataSet ds) {
		try {
			noHaReplication = true;
			haAutoSyncConfigToPeer = false;

			super.onCmdConfig("");
			onCmdConfigSet(ds);
			onCmdConfigExit(false);
		} catch (Exception ex) {
			warning("Error in settng config change with no HA replication: "
				+ StackTrace.asString(ex));
		} finally {
			noHaReplication = false;
		}
	}

	protected void onCmdHaDuplicate(MgmtCommandEvent.Request req)
	throws MgmtException {
		boolean configFlag = false;
		HaUtil.logActivity(theRmo.getId(),
			"Received HA replication request.");

		try {
			// This is the overridden onCmdConfig, so status checks and the flag reset apply.
			// configFlag records whether a transaction was opened, so abort runs only then.
			onCmdConfig("");
			configFlag = true;

			onCmdConfigSet(req.getAttrSet());
			// Set after onCmdConfig, which would otherwise clear it. It stops the following commit
			// from replicating back to the sender.
			haAutoSyncPeerConfig = true;
			// Exact class match, so subclasses of RMOAdminVC don't ignore deploy errors.
			if (theRmo.getClass() == RMOAdminVC.class)
				haIgnoreDeployError = true;
			onCmdConfigExit(true);
			HaUtil.logActivity(theRmo.getId(),
				"Finished HA replication request.");
		} catch (MgmtException ex) {
			HaUtil.logActivity(theRmo.getId(),
				"Error in HA duplicating config: " + ex.getMessage());
			warning("Error in HA duplicating config: " 
				+ StackTrace.asString(ex));
			if (configFlag)
				onCmdConfigAbort();
			// Both failure kinds reach the sender as HaException with code 1002 after the
			// transaction is aborted.
			throw new MgmtException.HaException(
				1002,
				"Error in ANM HA replication, might need to "
				+ "synchronize configuration from device first.\n"
				+ "Detail: " + ex.getMessage(), ex);
		} catch (MDException ex) {
			HaUtil.logActivity(theRmo.getId(),
				"Metadata error in HA duplicating config: " 
				+ ex.getMessage());
			warning("Metadata error in HA duplicating config: " 
				+ StackTrace.asString(ex));
			if (configFlag)
				onCmdConfigAbort();
			throw new MgmtException.HaException(
				1002,
				"Error in ANM HA replication: "
				+ ex.getMessage(), ex);
		}
	}

	protected DataSet onCmdReloadConfig(MgmtCommandEvent.Request req)
	throws MgmtException, ModelException {
		// The haModeReload argument marks a reload that came from the peer or parent, so it is
		// done locally and not forwarded.
		reloadVC(haModeReload.equals(req.getArg()));
		
		return ModelUtil.showConfig(
			req.getArg(), theRmo.getMgmtData());
	}

	protected void reloadVC(boolean localReload) {
		try {
			theRmo.reloadConfig();
			// A context also reloads its "service" child, and both that child and the peer get
			// haModeReload so they don't forward the reload again. All failures are only logged.
			if (theRmo instanceof RMOVC)
				theRmo.sendMgmtCommand(
					theRmo.getId() + "/" + "service",
					"reload config",
					haModeReload, null, theRmo.getUserSecInfo());
			if (!localReload && RMOVC.inHaAutoSyncMode(theRmo.getId()))
				theRmo.sendMgmtCommand(
					RMOVC.getRuntimeState(theRmo.getId(), "ha-peer"),
					"reload config",
					haModeReload, null, theRmo.getUserSecInfo());
		} catch (Exception ex) {
			warning("reloadVC: " + StackTrace.asString(ex));
		}
	}

	protected void updateAutoSyncFlag() {
		// Copies the Runningconfig column of the autosync row into the ha-autosync runtime state;
		// nothing changes when the table is absent.
		if (theRmo.getMgmtData().getCurrentData("Ftautosync")
				!= null) {
			DataTable autoSyncTable = (DataTable) theRmo.getMgmtData()
					.getCurrentData("Ftautosync");
			RMOVC.setRuntimeState(
					theRmo.getId(),
					"ha-autosync",
					(String) autoSyncTable.getRowColumn("autosync",
							"Runningconfig"));
		}
	}

	//
	// utility methods
	//
	protected void setTransactScope(String arg, ConfigEvent.Request req) {
		super.setTransactScope(arg, req);

		// The transaction scope covers this context and, in auto-sync mode, its peer, unless
		// replication is turned off for this change.
		if (HaUtil.isHaSupportEnabled() && !noHaReplication) {
			String vcId = getVCFullId();
			String peerId = null;
			if (RMOVC.inHaAutoSyncMode(vcId))
				peerId = RMOVC.getRuntimeState(
					vcId, "ha-peer");
			Vector v = new Vector();
			v.add(vcId);
			if (peerId != null)
				v.add(peerId);

			req.setSubtreeList(v);
		}
	}
	
	protected boolean isVcSeqnoOutOfSync(String vcId) {
		return ("OutOfSync".equals(
			RMOVC.getRuntimeState(vcId, 
				ATTR_CTX_CONFIG_STATUS)));
	}
	
	protected void updateConfigSeqno(String vcName, boolean updateVcId) {
		// Setting the DAL loopback property turns off every device sequence-number query in this
		// class.
		if (System.getProperty(RMODeviceManager.DAL_USE_LOOPBACK) !=
			null)
			return;

		// The named context is addressed as a sibling of this one, under the same parent id.
		String vcFullId = MgmtTreeUtil.getParentId(getVCFullId())
			+ "/" + vcName;
		try {
			HashMap<String, Integer []> ctxMap = doShowContext(vcName);

			// per context: index 0 is the context id, index 1 the config seqno
			if (ctxMap != null && ctxMap.get(vcName) != null) {
				Long vcDbKey = PojoUtil.getVcDbKey(vcFullId);
				PojoUtil.setVcAttr(
					vcDbKey, "Configseqno", 
					ctxMap.get(vcName)[1]);
				if (updateVcId)
					PojoUtil.setVcAttr(vcDbKey, "Contextid",
						ctxMap.get(vcName)[0]);
			} 
		} catch (DataAccessException ex) {
			warning("Failed to set VC config count to db: "
				+ ex.getMessage());
		}
	}

	protected void updateVcConfigStatus(boolean preDeployCheck) {
		if (System.getProperty(RMODeviceManager.DAL_USE_LOOPBACK) !=
			null)
			return;
		/*
		 * if config seqno is out of sync, do nothing. 
		 */
		if (isVcSeqnoOutOfSync(getVCFullId()))
			return;
		HashMap<String, Integer []> ctx = doShowContext(getVCName());
		if (ctx != null && ctx.size() > 0) {
			Integer [] data = ctx.get(getVCName());
			if (data != null && data[1] != null) {
				// Before a deploy, a device count that differs from the stored one marks the
				// context OutOfSync, for example device 7 against a stored "6", as does a missing
				// stored value. After a deploy the device count is written instead.
				if (preDeployCheck) {
					try {
						String seqno = PojoUtil.getVcAttr(
							theRmo.getRmoEntryElemId(), "Configseqno");
						if (seqno == null || 
						!data[1].equals(Integer.valueOf(seqno))) {
							System.out.println(
								"preDeployCheck config count mismatch.");
							RMOVC.setRuntimeState(
							getVCFullId(), ATTR_CTX_CONFIG_STATUS,
							"OutOfSync");
						}
					} catch (DataAccessException ex) {
						warning("Failed to get VC config count from db: "
							+ ex.getMessage());
					}
				} else
					PojoUtil.updateVCConfigCount(
						theRmo.getRmoEntryElemId(),
						data[1],
						theRmo.getUserSecInfo());
			}
		}

	}

	protected HashMap<String, Integer []> doShowContext(String vcName) {
		if (System.getProperty(RMODeviceManager.DAL_USE_LOOPBACK) !=
			null)
			return null;

		String[] cmd = new String [1];
		cmd[0] = "show context";
		// The Admin context asks about the named context. Other contexts send plain "show
		// context", and the parser is told whether a name was given.
		if (theRmo.getClass() == RMOAdminVC.class && vcName != null)
			cmd[0] = "show context" + " " + vcName;

		try {
			// Uses its own short timeout, property cisco.anm.show-context-timeout with default 10,
			// instead of the general CLI timeout.
			DataSet ds = sendCliRequest("cli-pass-thru", true, cmd,
				Integer.getInteger(
					"cisco.anm.show-context-timeout", 10).intValue());
			if (ds == null || ds.size() == 0) {
				warning(
					"Failed to get VC config count from device.");
			} else {
				String respStr = (String)ds.get(ds.getFirstKey());
				VCContextParser p = new VCContextParser();
				HashMap<String, Integer []> map =
					p.parseShowContextResponse(
						respStr, vcName == null);

				// The raw response is printed whenever parsing gives null, or when debug is on.
				if (map == null || isDebugEnabled())
					System.out.println(
						"Show context response: \n"
						+ respStr + "\n\n"
						+ "##### Parsing result: " + map);
				return map;
			}
		} catch (Exception ex) {
			// Any error, including a missing response, gives null, and callers treat null as no
			// data.
			warning("Error in doing show context: " + ex);
		}

		return null;
	}
	
	private void resetDomainObjectSet() {
		domainObjUpdateSet = null;
	}
	
	/**
	 * A null set means no domain updates are pending for this commit.
	 */
	private boolean needUpdateDomainObject() {
		return (domainObjUpdateSet != null);
	}
	
	/**
	 * Calls DomainUtil.updateDomain once for each recorded (type, id) pair against the given RMO
	 * id. Callers must first check that the set is non-null.
	 */
	private void updateUserDomainConfig(String rmoId) {
		Iterator<Map.Entry<String, Vector>> iter = 
			domainObjUpdateSet.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry<String, Vector> e = iter.next();
			String objType = e.getKey();
			Vector<String> objIds = e.getValue();
			Iterator<String> objIdIter = objIds.iterator();
			while (objIdIter.hasNext()) {
				String objId = objIdIter.next();
				DomainUtil.updateDomain(objType, rmoId,
					objId, theRmo.getUserSecInfo());
			}
		}
	}
	
	/**
	 * The map is created on the first addition. Ids are appended per type in call order, and
	 * duplicates are kept.
	 */
	protected void addDomainObjectForUpdate(String objType, String configId) {
		if (domainObjUpdateSet == null)
			domainObjUpdateSet = new HashMap<String, Vector>();
		Vector objs = domainObjUpdateSet.get(objType);
		if (objs == null) {
			objs = new Vector<String>();
			domainObjUpdateSet.put(objType, objs);
		}
		objs.add(configId);
	}

	//
	// instance variables
	//
	HashMap<String, Vector> domainObjUpdateSet = null;
	String fullRsTableName = "Serverfarm%Realserver";

	/**
	 * True while a commit has a cloned dataset waiting for the peer; it is cleared in the commit's
	 * finally block.
	 */
	private boolean haAutoSyncConfigToPeer = false;
	/**
	 * Marks the open transaction as a replication received from the peer.
	 */
	private boolean haAutoSyncPeerConfig = false;
	/**
	 * When true, deployConfig returns without raising device errors.
	 */
	private boolean haIgnoreDeployError = false;
	/**
	 * Turns off peer replication and peer transaction scope for one config change.
	 */
	private boolean noHaReplication = false;
	/**
	 * Set when a deploy error was ignored because this context is StandbyHot, which then triggers
	 * a database reload if the peer duplicate fails.
	 */
	private boolean haStandbyHotDeployRejected = false;

	/**
	 * Runtime-state key holding values such as Unprovisioned, ImportFailed and OutOfSync that gate
	 * config changes.
	 */
	public static String ATTR_CTX_CONFIG_STATUS = "ConfigStatus";
	// reload argument for a reload that must not be forwarded to the HA peer
	private static String haModeReload = "ha-mode-reload";
}
