/*
 * Collects a device's interface table through the SDI engine and turns it into an IfTableInfo
 * inside a CollectResult. The device context is reused from the DeviceObject, or created through
 * CidsHelper and cached there under the CIDS key, so CidsHelper must be initialized and its engine
 * loaded first. A single-group request fetches the table. Known failures become
 * CollectorTimeoutException and unexpected ones CollectorException. Each returned row is then
 * copied into an entry at the same index.
 */
package com.cisco.nm.discovery.datacollector.cids;

import com.cisco.nm.discovery.datacollector.CollectResult;
import com.cisco.nm.discovery.datacollector.CollectorException;
import com.cisco.nm.discovery.datacollector.CollectorIf;
import com.cisco.nm.discovery.datacollector.CollectorTimeoutException;
import com.cisco.nm.discovery.datacollector.MethodInfo;
import com.cisco.nm.discovery.datacollector.info.IfTableEntry;
import com.cisco.nm.discovery.datacollector.info.IfTableInfo;
import com.cisco.nm.discovery.deviceinfo.DeviceObject;
import com.cisco.nm.xms.xdi.DevRequest;
import com.cisco.nm.xms.xdi.DeviceContext;
import com.cisco.nm.xms.xdi.SdiEngine;
import com.cisco.nm.xms.xdi.ags.AGID;
import com.cisco.nm.xms.xdi.ags.ifTable.IfEntry;
import com.cisco.nm.xms.xdi.ags.ifTable.IfTableAG;

import java.util.Hashtable;

/**
 * Holds no state of its own; the cached context lives on the DeviceObject and the engine state in
 * CidsHelper.
 */
public class CidsIfTableCollector implements CollectorIf{

	public CollectResult get(DeviceObject dObj, Hashtable supplyInfo) throws CollectorException{		
		CollectResult result = new CollectResult();
		result.setMethod(CidsHelper.methodName);
		IfTableAG ifTableAG = null;
		try{
			// A freshly created context is cached only if it offers SNMP access; otherwise
			// DiscoveryException is thrown and reported as a timeout below.
			if (dObj.getDeviceAccessor(CidsHelper.methodName) == null){
				DeviceContext context = CidsHelper.createDeviceContext(dObj);
				if (!CidsHelper.isSnmpAvailable(context)){
					throw new com.cisco.nm.discovery.exception.DiscoveryException(null, "SNMP access is unavailable on this device");
				}
				dObj.setDeviceAccessor(CidsHelper.methodName, context);
			}
			DevRequest request = new DevRequest();
			request.add(AGID.IFTABLE);
			// The request names only the interface table group, so only getIfTableAG is read from
			// the returned representation.
			ifTableAG = SdiEngine.getEngine().getDevRepr(request, (DeviceContext)dObj.getDeviceAccessor(CidsHelper.methodName)).getIfTableAG(); 
		}catch (com.cisco.nm.lib.snmp.futureapi.SnmpReqTimeoutException reqTimoutExp){
			throw new CollectorTimeoutException(reqTimoutExp, "Timeout when querying data from device:" 
											+ dObj.getDeviceInfo().getIPAddress());
		}catch(com.cisco.nm.xms.xdi.DeviceAccessException dae){
			throw new CollectorTimeoutException(dae, "Device Access Error when querying data from device:" 
											+ dObj.getDeviceInfo().getIPAddress());
		}catch(com.cisco.nm.lib.snmp.lib.SnmpException snmpExp){
			throw new CollectorTimeoutException(snmpExp, "Snmp Error when querying data from device:" 
											+ dObj.getDeviceInfo().getIPAddress());
		}catch(com.cisco.nm.discovery.exception.DiscoveryException de){
			throw new CollectorTimeoutException(de, "Error when querying data from device:" 
											+ dObj.getDeviceInfo().getIPAddress());			
		}catch(Exception e){
			e.printStackTrace();
			throw new CollectorException(e, "Unknown Error when querying data from device" 
											+ dObj.getDeviceInfo().getIPAddress());
		}
		// A missing interface table group is reported as a timeout rather than as an empty result.
		if (ifTableAG == null){
			throw new CollectorTimeoutException(null, "no data queried from device:" 
											+ dObj.getDeviceInfo().getIPAddress());
		}
		IfTableInfo info = new IfTableInfo();
		IfEntry[] ifEntries = ifTableAG.ifTable;
		// With no rows, interfaces stays null rather than an empty array.
		if (ifEntries != null && ifEntries.length > 0){
			info.interfaces = new IfTableEntry[ifEntries.length];
		}else{
			info.interfaces = null;
		}
		IfTableEntry entry = null;
		for(int i = 0; ifEntries != null && i < ifEntries.length; i++){
			entry = new IfTableEntry();
			if (ifEntries[i].index != null){
				entry.ifIndex = ifEntries[i].index;
			}
 			if (ifEntries[i].type != null){
				// Type, operational status and administrative status are copied through
				// getValue(), so the entry holds the unwrapped values; a null wrapper leaves the
				// field at its IfTableEntry default.
				entry.ifType = ifEntries[i].type.getValue();
			}
			if (ifEntries[i].operStatus != null){
				entry.ifOperStatus = ifEntries[i].operStatus.getValue();
			}
			if (ifEntries[i].adminStatus != null){
				entry.ifAdminStatus = ifEntries[i].adminStatus.getValue();
			}
			info.interfaces[i] = entry;
		}
		result.set(info);
		DeviceContext accessor = (DeviceContext)dObj.getDeviceAccessor(CidsHelper.methodName);
		result.setAccessor(accessor);
		result.setStatus(true);
		// The credential comes from the cached context, which may come from an earlier collector
		// on this device.
		result.setCredential(CidsHelper.getCredentialInfo(accessor));
		return(result);
	}
	
	public MethodInfo[] getMethods(){
		return(null);
	}
}
