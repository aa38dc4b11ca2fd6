/*
 * Collects a device's IP address table through the SDI engine and converts it into an
 * IPAddressInfo inside a CollectResult. The device context is created once through CidsHelper and
 * cached on the DeviceObject under the CIDS key, so later collectors on the same device reuse it.
 * CidsHelper must be initialized and its engine loaded beforehand. Known query failures become
 * CollectorTimeoutException, and only unexpected exceptions become a plain CollectorException.
 */
package com.cisco.nm.discovery.datacollector.cids;

import com.cisco.nm.discovery.datacollector.CollectResult;
import com.cisco.nm.discovery.datacollector.CollectorException;
import com.cisco.nm.discovery.datacollector.CollectorIf;
import com.cisco.nm.discovery.datacollector.CollectorTimeoutException;
import com.cisco.nm.discovery.datacollector.MethodInfo;
import com.cisco.nm.discovery.datacollector.info.IPAddressEntry;
import com.cisco.nm.discovery.datacollector.info.IPAddressInfo;
import com.cisco.nm.discovery.deviceinfo.DeviceObject;
import com.cisco.nm.xms.xdi.DevRequest;
import com.cisco.nm.xms.xdi.DeviceContext;
import com.cisco.nm.xms.xdi.SdiEngine;
import com.cisco.nm.xms.xdi.ags.AGID;
import com.cisco.nm.xms.xdi.ags.ipAddr.IpAddrAG;
import com.cisco.nm.xms.xdi.ags.ipAddr.IpAddrEntry;

import java.util.Hashtable;

/**
 *  query data using CIDS library
 */

public class CidsIPTableCollector implements CollectorIf{

	public CollectResult get(DeviceObject dObj, Hashtable supplyInfo) throws CollectorException{		
		CollectResult result = new CollectResult();
		result.setMethod(CidsHelper.methodName);
		IpAddrAG ipAddrAG = null;
		try{
			// A new context is kept only if it offers SNMP access; an AUS-only context raises
			// DiscoveryException and is not cached, so the next call probes credentials again.
			if (dObj.getDeviceAccessor(CidsHelper.methodName) == null){
				DeviceContext context = CidsHelper.createDeviceContext(dObj);
				if (!CidsHelper.isSnmpAvailable(context)){
					throw new com.cisco.nm.discovery.exception.DiscoveryException(null, "SNMP access is unavailable on this device");
				}
				dObj.setDeviceAccessor(CidsHelper.methodName, context);
			}
			DevRequest request = new DevRequest();
			request.add(AGID.IPADDR);
			ipAddrAG = SdiEngine.getEngine().getDevRepr(request, (DeviceContext)dObj.getDeviceAccessor(CidsHelper.methodName)).getIpAddrAG(); 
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
		// A query that yields no IP address group is reported as a timeout.
		if (ipAddrAG == null){
			throw new CollectorTimeoutException(null, "no data queried from device:" 
											+ dObj.getDeviceInfo().getIPAddress());
		}
		IPAddressInfo info = new IPAddressInfo();
		IpAddrEntry[] ipEntries = ipAddrAG.ipTable;
		// An empty or missing table leaves ipAddresses null instead of an empty array, and the
		// loop below then does nothing.
		if (ipEntries != null && ipEntries.length > 0){
			info.ipAddresses = new IPAddressEntry[ipEntries.length];
		}else{
			info.ipAddresses = null;
		}
		IPAddressEntry entry = null;
		for(int i = 0; ipEntries != null && i < ipEntries.length; i++){
			entry = new IPAddressEntry();
			// A field that is null in a row keeps the IPAddressEntry default, and ipAddresses[i]
			// always matches ipTable[i].
			if (ipEntries[i].ifIndex != null){
				entry.ifIndex = ipEntries[i].ifIndex;
			}
			if (ipEntries[i].addr != null){
				entry.ip = ipEntries[i].addr;
			}
			if (ipEntries[i].netMask != null){
				entry.ipMask = ipEntries[i].netMask;
			}
			info.ipAddresses[i] = entry;
		}
		result.set(info);
		DeviceContext accessor = (DeviceContext)dObj.getDeviceAccessor(CidsHelper.methodName);
		result.setAccessor(accessor);
		result.setStatus(true);
		// The credential is read back from the cached context, which an earlier collector may have
		// created.
		result.setCredential(CidsHelper.getCredentialInfo(accessor));
		return(result);
	}
	
	public MethodInfo[] getMethods(){
		return(null);
	}
}
