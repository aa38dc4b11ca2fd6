/*
 * Collects cluster data from a device over SNMP through the SDI engine and converts it into the
 * discovery layer's ClusterInfo. get creates a DeviceContext the first time it runs for a
 * DeviceObject, caches it there under the key "CIDS", and does so only if SNMP is reachable. It
 * then asks the engine for the cluster access group and queries it, either for all clusters or for
 * the ids in the "Method" argument. The cached accessor and its credential info are returned with
 * the converted result. getMethods lists the retrieval methods ClusterAG offers.
 */
package com.cisco.nm.discovery.datacollector.cids;

import com.cisco.nm.discovery.datacollector.CollectResult;
import com.cisco.nm.discovery.datacollector.CollectorException;
import com.cisco.nm.discovery.datacollector.CollectorIf;
import com.cisco.nm.discovery.datacollector.CollectorTimeoutException;
import com.cisco.nm.discovery.datacollector.MethodInfo;
import com.cisco.nm.discovery.datacollector.MethodParam;
import com.cisco.nm.discovery.datacollector.info.ClusterInfo;
import com.cisco.nm.discovery.datacollector.info.ClusterMember;
import com.cisco.nm.discovery.deviceinfo.DeviceObject;
import com.cisco.nm.discovery.exception.DiscoveryException;
import com.cisco.nm.discovery.util.LogUtils;
import com.cisco.nm.lib.snmp.futureapi.SnmpReqTimeoutException;
import com.cisco.nm.lib.snmp.lib.SnmpException;
import com.cisco.nm.xms.xdi.DevRequest;
import com.cisco.nm.xms.xdi.DeviceAccessException;
import com.cisco.nm.xms.xdi.DeviceContext;
import com.cisco.nm.xms.xdi.SdiEngine;
import com.cisco.nm.xms.xdi.ags.AGID;
import com.cisco.nm.xms.xdi.ags.cluster.ClusterAG;
import com.cisco.nm.xms.xdi.ags.cluster.ClusterEntry;
import com.cisco.nm.xms.xdi.ags.neighbor.MethodIf;

import java.util.Hashtable;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CidsClusterInfoCollector implements CollectorIf {
	/**
	 * Shared by all instances and assigned in the constructor, so it stays null until the first
	 * instance is created.
	 */
	private static Log _log = null;

	public CidsClusterInfoCollector() {
		_log = LogFactory.getLog(getClass().getName());
	}

	public CollectResult get(DeviceObject dObject, Hashtable args)
			throws CollectorException {

		_log.info("Will Collect result now");

		CollectResult result = new CollectResult();
		result.setMethod("CIDS");

		ClusterEntry[] cids = null;
		try {
			// The context is built only once per DeviceObject. Later calls reuse the cached one
			// and skip the SNMP reachability check.
			if (dObject.getDeviceAccessor("CIDS") == null) {
				DeviceContext ctx = CidsHelper.createDeviceContext(dObject);
				if (CidsHelper.isSnmpAvailable(ctx)) {
					dObject.setDeviceAccessor("CIDS", ctx);
				} else {
					// This DiscoveryException is caught below and rethrown as a
					// CollectorTimeoutException.
					throw new DiscoveryException(null,
							"SNMP access is unavailable on this device");
				}
			}

			DevRequest req = new DevRequest();
			// Only the CLUSTER access group is requested, and it is read through the context
			// cached under "CIDS".
			req.add(AGID.CLUSTER);
			ClusterAG ag = SdiEngine.getEngine().getDevRepr(req,
					(DeviceContext) dObject.getDeviceAccessor("CIDS")).getClusterAG();

			MethodParam mt = null;

			// Without a retriever there is nothing to query, so this is reported as no data from
			// the device.
			if (null == ag || null == ag.retriever) {
				throw new CollectorTimeoutException(null,
						"no data queried from device:"
								+ dObject.getDeviceInfo().getIPAddress());
			}

			if (args != null) {
				// The cast assumes a MethodParam; any other type fails here and lands in the
				// generic Exception handler.
				mt = (MethodParam) args.get("Method");
			}

			// in case an empty parameter is passed, the method will be
			// assumed to be 'All', i.e no filtration.
			if (mt != null && (mt.getIds() == null || mt.getIds().length == 0)) {
				mt = null;
			}

			// For example, ids {1, 2} query only those clusters, while a null mt queries every
			// cluster.
			if (mt != null) {
				cids = ag.retriever.getClusters(mt.getIds());
			} else {
				cids = ag.retriever.getClusters();
			}

		} catch (SnmpReqTimeoutException ste) {
			throw new CollectorTimeoutException(ste,
					"Timeout when querying data from device:"
							+ dObject.getDeviceInfo().getIPAddress());
		} catch (DeviceAccessException dae) {
			throw new CollectorTimeoutException(dae,
					"Device Access Error when querying data from device:"
							+ dObject.getDeviceInfo().getIPAddress());
		} catch (SnmpException snmpe) {
			throw new CollectorTimeoutException(snmpe,
					"Snmp Error when querying data from device:"
							+ dObject.getDeviceInfo().getIPAddress());
		} catch (DiscoveryException de) {
			throw new CollectorTimeoutException(de,
					"Error when querying data from device:"
							+ dObject.getDeviceInfo().getIPAddress());
		} catch (Exception e) {
			e.printStackTrace();
			String excString = "Unknown Error when querying data from device"
					+ dObject.getDeviceInfo().getIPAddress();
			throw new CollectorException(e, excString);
		}

		ClusterInfo clusterInfo = new ClusterInfo();

		// Each engine ClusterEntry is copied field by field into the discovery-layer ClusterEntry,
		// which shares its simple name and so is written fully qualified. Each entry's members
		// array must be non-null, since its length sizes the copy.
		if (cids != null && cids.length > 0) {
			clusterInfo.clusters = new com.cisco.nm.discovery.datacollector.info.ClusterEntry[cids.length];
			for (int i = 0; i < cids.length; i++) {
				clusterInfo.clusters[i] = new com.cisco.nm.discovery.datacollector.info.ClusterEntry();
				clusterInfo.clusters[i].name = cids[i].name;
				clusterInfo.clusters[i].ipCommander = cids[i].ipCommander;
				clusterInfo.clusters[i].port = cids[i].port;
				clusterInfo.clusters[i].method = cids[i].method;
				clusterInfo.clusters[i].members = new ClusterMember[cids[i].members.length];

				// if the commander address is null, use the current device's address.
				if(clusterInfo.clusters[i].ipCommander == null){
					if(_log.isDebugEnabled()){
						_log.debug("Commander IP address not recd so adding the current device address");
					}
					clusterInfo.clusters[i].ipCommander = dObject.getDeviceInfo().getIPAddress();
				}
				
				for (int j = 0; j < cids[i].members.length; j++) {
					clusterInfo.clusters[i].members[j] = new ClusterMember();
					clusterInfo.clusters[i].members[j].id = cids[i].members[j].id;
					clusterInfo.clusters[i].members[j].name = cids[i].members[j].name;
					// Status is stored as its getValue() result rather than the engine's object.
					// The member's own device context becomes its accessor.
					clusterInfo.clusters[i].members[j].status = cids[i].members[j].status
							.getValue();
					clusterInfo.clusters[i].members[j].accessor = cids[i].members[j].deviceContext; 
				}
			}
		} else {
			// A null or empty result leaves clusters null rather than an empty array, so readers
			// of ClusterInfo must check for null.
			if(_log.isDebugEnabled()){
				_log.debug(getMessage(dObject, "No cluster members"));
			}
			//means there is no cids on the device itself
			clusterInfo.clusters = null;
		}
		result.set(clusterInfo);

		// This is the context cached at the start of get, so the credentials returned describe the
		// accessor actually used for the query.
		DeviceContext accessor = (DeviceContext) dObject
				.getDeviceAccessor("CIDS");
		result.setAccessor(accessor);
		result.setStatus(true);
		result.setCredential(CidsHelper.getCredentialInfo(accessor));

		return result;
	}

	/**
	 * Builds one MethodInfo per entry of ClusterAG.methodList, in the same order, carrying its id,
	 * name and description.
	 */
	public MethodInfo[] getMethods() {
		MethodInfo[] methodInfo = null;

		MethodIf[] method_list = ClusterAG.methodList.toArray();
		methodInfo = new MethodInfo[method_list.length];
		for (int i = 0; i < method_list.length; i++) {
			methodInfo[i] = new MethodInfo(method_list[i].getId(),
					method_list[i].getName(), method_list[i].getDescr());
		}

		return methodInfo;
	}

	/**
	 * Prefixes the message with the device's IP address through LogUtils for log output.
	 */
	private String getMessage(DeviceObject deviceObject, String message) {
		java.net.InetAddress deviceIPStr = deviceObject.getDeviceInfo().getIPAddress();
		String fmtMsg = LogUtils.getMessage(deviceIPStr, message);
		return fmtMsg;
	}
}
