/*
 * Collects a device's router peer list through the SDI engine and converts it into a
 * RouterPeerInfo result. get reuses or creates the DeviceContext stored under the "CIDS" accessor
 * key, checking SNMP only when it creates one. It then requests the ROUTERPEER group and asks its
 * retriever for peers, filtered by method ids when a usable "Method" parameter is given. Errors
 * are mapped the same way as in the other collectors of this package. getMethods lists
 * RouterPeerAG.methodList as MethodInfo objects.
 */
package com.cisco.nm.discovery.datacollector.cids;

import com.cisco.nm.discovery.datacollector.CollectResult;
import com.cisco.nm.discovery.datacollector.CollectorException;
import com.cisco.nm.discovery.datacollector.CollectorIf;
import com.cisco.nm.discovery.datacollector.CollectorTimeoutException;
import com.cisco.nm.discovery.datacollector.MethodInfo;
import com.cisco.nm.discovery.datacollector.MethodParam;
import com.cisco.nm.discovery.datacollector.info.RouterPeerInfo;
import com.cisco.nm.discovery.deviceinfo.DeviceObject;
import com.cisco.nm.discovery.exception.DiscoveryException;
import com.cisco.nm.lib.snmp.futureapi.SnmpReqTimeoutException;
import com.cisco.nm.lib.snmp.lib.SnmpException;
import com.cisco.nm.xms.xdi.DevRequest;
import com.cisco.nm.xms.xdi.DeviceAccessException;
import com.cisco.nm.xms.xdi.DeviceContext;
import com.cisco.nm.xms.xdi.SdiEngine;
import com.cisco.nm.xms.xdi.ags.AGID;
import com.cisco.nm.xms.xdi.ags.neighbor.MethodIf;
import com.cisco.nm.xms.xdi.ags.routerpeer.RouterPeer;
import com.cisco.nm.xms.xdi.ags.routerpeer.RouterPeerAG;

import java.util.Hashtable;

public class CidsRouterPeerInfoCollector implements CollectorIf
{


    /**
     * Retrieve peer list from CIDS
     * @throws CollectorException
     */
    public CollectResult get(DeviceObject device, Hashtable parameters) throws CollectorException
    {
		CollectResult	collectResult = new CollectResult();  	 	
		collectResult.setMethod("CIDS");


		RouterPeer[]		peerlist = null;

		try
		{
			DeviceContext devctx = null;

			// The context is created, SNMP-checked and stored only once per device; later calls
			// use the stored one.
			if (device.getDeviceAccessor("CIDS") == null)
			{
				devctx = CidsHelper.createDeviceContext(device);

				if (!CidsHelper.isSnmpAvailable(devctx))
					throw new DiscoveryException(null, "SNMP access is unavailable on this device");	
				device.setDeviceAccessor("CIDS", devctx);
			}

			DevRequest req = new DevRequest();
			req.add(AGID.ROUTERPEER);
			// Only the ROUTERPEER group is requested, using the context read back from the device
			// since devctx is null when one was already cached.
			RouterPeerAG	ag = SdiEngine.getEngine().getDevRepr(req, (DeviceContext)device.getDeviceAccessor("CIDS")).getRouterPeerAG();
	
			// A missing group or retriever is treated as no data and reported as a timeout-style
			// error.
			if (ag == null  ||  ag.retriever == null)
				throw new CollectorTimeoutException(null, "no data queried from device:" + device.getDeviceInfo().getIPAddress());

			// extract params from "parameters" object
			MethodParam m = null;
			if (parameters != null)
				m = (MethodParam)parameters.get("Method");
			// A "Method" entry with null or empty ids is discarded, so the unfiltered getPeers()
			// is used.
			if ((m != null) && ((m.getIds() == null) || (m.getIds().length == 0)))
				m = null;
	
			if (m != null)
				peerlist = ag.retriever.getPeers(m.getIds());	
			else
				peerlist = ag.retriever.getPeers();
		}
		catch (SnmpReqTimeoutException snmpe)
		{
			throw new CollectorTimeoutException(snmpe, "Timeout when querying data from device:" + device.getDeviceInfo().getIPAddress());
		}
		catch (DeviceAccessException dae)
		{
			throw new CollectorTimeoutException(dae, "Device Access Error when querying data from device:" +  device.getDeviceInfo().getIPAddress());
		}
		catch (SnmpException se)
		{
			throw new CollectorTimeoutException(se, "Snmp Error when querying data from device:" + device.getDeviceInfo().getIPAddress());
		}
		catch (DiscoveryException e)
		{
			throw new CollectorTimeoutException(e, "Error when querying data from device:" + device.getDeviceInfo().getIPAddress());
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Exceptions not matched above are printed and wrapped in the base CollectorException.
            throw new CollectorException(e, "Unknown Error when querying data from device" + device.getDeviceInfo().getIPAddress());
        }

		RouterPeerInfo			results = new RouterPeerInfo();
		// A null or empty peer list leaves peers as null rather than an empty array.
		if ((peerlist != null) && (peerlist.length > 0))
		{
			// Fully qualified because the imported RouterPeer is the engine's type, while the
			// result needs the info package's RouterPeer.
			results.peers = new com.cisco.nm.discovery.datacollector.info.RouterPeer[peerlist.length];
			for (int i = 0; i < peerlist.length; i++)
			{
				// Every entry is copied, including ones with a null ip, so no slot in the result
				// is null.
				results.peers[i] = new com.cisco.nm.discovery.datacollector.info.RouterPeer();
				results.peers[i].ip = peerlist[i].ip;
				results.peers[i].method = peerlist[i].method;
			}
		}
		else
			results.peers = null;

		collectResult.set(results);

		DeviceContext dc = (DeviceContext)device.getDeviceAccessor("CIDS");
		collectResult.setAccessor(dc);
		// Reached only when retrieval and copying succeeded; failures throw earlier.
		collectResult.setStatus(true);
  
		collectResult.setCredential(CidsHelper.getCredentialInfo(dc));

		return collectResult;
    }

	/**
	 * Gets the available router peer collection methods.
	 *
	 * @return the <code>MethodInfo</code> objects of the available methods.
	 */
	public MethodInfo[] getMethods() 
	{
		// Builds one MethodInfo per entry of RouterPeerAG.methodList, keeping its id, name and
		// description in list order.
		MethodIf[]	objs = RouterPeerAG.methodList.toArray();
		MethodInfo[] methods = new MethodInfo[objs.length];
		for (int i = 0; i < objs.length; i++)
			methods[i] = new MethodInfo(objs[i].getId(), objs[i].getName(), objs[i].getDescr());
		return methods;
	}
 

}
