/*
 * Pushes a polling setting changed on the global monitor node down to the monitor child of every
 * admin virtual context, virtual context, CSS device and CSM device. When a configuration change
 * arrives, the handler reads the new data set and picks one attribute to forward. It writes that
 * attribute as a one-entry data set to each "<node>/monitor" target found in persistence. The
 * node's container is the parent of its own id in the management tree.
 */
package com.cisco.nm.dcm.rmo.server.monitor;

import com.cisco.nm.dcm.cs.ems.erl.credentials.Credentials;
import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.framework.mgmtbase.GenericRMOCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtException;
import com.cisco.nm.dcm.cs.framework.mgmtbase.RMOBase;
import com.cisco.nm.dcm.cs.framework.ns.NsUtil;
import com.cisco.nm.dcm.cs.framework.persist.DataAccessException;
import com.cisco.nm.dcm.cs.framework.persist.PsManager;
import com.cisco.nm.dcm.cs.framework.persist.dao.RmoDao;
import com.cisco.nm.dcm.cs.framework.persist.rmo.RmoEntryPO;
import com.cisco.nm.dcm.cs.framework.sys.secmgr.SystemUser;
import com.cisco.nm.dcm.cs.framework.util.model.MgmtTreeUtil;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntries;
import com.cisco.nm.dcm.cs.platform.monitor.api.MonitorConstants;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.rmo.DcmCommonConstants;
import com.cisco.nm.dcm.rmo.device.csm.RMOCSM;
import com.cisco.nm.dcm.rmo.device.csm.RMOCSMMonitor;
import com.cisco.nm.dcm.rmo.device.css.RMOCSS;
import com.cisco.nm.dcm.rmo.device.css.RMOCSSMonitor;
import com.cisco.nm.dcm.rmo.server.virtualcontext.RMOAdminVC;
import com.cisco.nm.dcm.rmo.server.virtualcontext.RMOVC;

import java.util.List;
import java.util.Vector;

/**
 * <p>
 * Global monitoring object.<br>
 * Propagates polling configuration to the monitors of all devices.
 * <p>
 */
public class RMOGlobalMonitor extends RMOBase implements DcmCommonConstants,
MonitorConstants {

	public RMOGlobalMonitor(String nodeId, String arg) {
		super(nodeId, arg);
	}

	@Override
	protected MgmtCmdHandler getClassCmdHandler() {
		return new GlobalMonitorCmdHandler(this);
	}

	@Override
	public boolean isSticky() {
		return false;
	}

	public String getContainerId() {
		return MgmtTreeUtil.getParentId(getId());
	}

	public static class GlobalMonitorCmdHandler extends GenericRMOCmdHandler {

		Vector<String> mgmtIpList = null;
		Credentials pollerCred = null;

		/**
		 * @param rmo
		 */
		public GlobalMonitorCmdHandler(RMOBase rmo) {
			super(rmo);
		}

		@Override
		public void execConfig(ConfigEntries changedConfig)
		throws MgmtException {
			// Only one attribute is forwarded per change, checked in this order: polling-stats
			// "enable", polling-stats "disable", then polling-interval. If one change sets
			// polling-stats and an interval together, the interval is not propagated. Any other
			// polling-stats value falls through to the interval check.
			DataSet newDs = theRmo.getMgmtData().getNewDataSet();
			if ("enable".equals((String) newDs.get("polling-stats"))) {
				setConfigForAllDevices("polling-stats", "enable");
			} else if ("disable".equals((String) newDs.get("polling-stats"))) {
				setConfigForAllDevices("polling-stats", "disable");
			} else if (newDs.get("polling-interval") != null){
				setConfigForAllDevices("polling-interval",(String)newDs.get("polling-interval"));
			}
		}

		private void setConfigForAllDevices(String attribute, String value) {
			// One single-entry data set is built and reused for every target.
			DataSet ds = new DataSet();
			ds.put(attribute, value);
			String targetId = null;
			// One DAO serves all four passes and is closed in finally, even when a pass fails.
			RmoDao dao = PsManager.getRmoDao();
			// All four passes share one try block, run in the order admin VC, VC, CSS, CSM. An
			// exception from any setConfig is printed and skips every remaining target, including
			// later device classes.
			try {
				RMOMonitorBase.getClassMonitorTable(RMOAdminVcMonitor.class.getName());
				List<RmoEntryPO> adminEntries = dao.getAllRmoEntriesFromClass(
						RMOAdminVC.class.getName());
				for (RmoEntryPO entry : adminEntries) {
					// Each persisted entry id is turned into a node id. The setting is written to
					// that node's "/monitor" child under the system user's security info.
					targetId = NsUtil.getNodeId(entry.getId());
					theRmo.setConfig(targetId + "/monitor",
							ds,new SecInfo(SystemUser.getLoginName()));
				}

				RMOMonitorBase.getClassMonitorTable(RMOVcMonitor.class.getName());
				List<RmoEntryPO> deviceEntries = dao.getAllRmoEntriesFromClass(
						RMOVC.class.getName());
				for (RmoEntryPO entry : deviceEntries) {
					targetId = NsUtil.getNodeId(entry.getId());
					theRmo.setConfig(targetId + "/monitor",
							ds,new SecInfo(SystemUser.getLoginName()));
				}
				RMOMonitorBase.getClassMonitorTable(RMOCSSMonitor.class.getName());
				List<RmoEntryPO> cssEntries = dao.getAllRmoEntriesFromClass(
						RMOCSS.class.getName());
				for (RmoEntryPO entry : cssEntries) {
					targetId = NsUtil.getNodeId(entry.getId());
					theRmo.setConfig(targetId + "/monitor",
							ds,new SecInfo(SystemUser.getLoginName()));
				}
				RMOMonitorBase.getClassMonitorTable(RMOCSMMonitor.class.getName());
				List<RmoEntryPO> csmEntries = dao.getAllRmoEntriesFromClass(
						RMOCSM.class.getName());
				for (RmoEntryPO entry : csmEntries) {
					targetId = NsUtil.getNodeId(entry.getId());
					theRmo.setConfig(targetId + "/monitor",
							ds,new SecInfo(SystemUser.getLoginName()));
				}
			} catch (DataAccessException ex) {
				ex.printStackTrace();
			} catch (Exception ex) {
				ex.printStackTrace();
			} finally {
				dao.close();
			}
		}

	} // end monitor command handler class
}
