/*
 * Collects a device's routing table through the SDI engine and converts it into a RoutingTableInfo
 * result. get reuses or creates the DeviceContext stored under the "CIDS" accessor key, checking
 * SNMP only when creating it. Unlike the neighbor and peer collectors, it reads no "Method" filter
 * and instead copies every parameter onto the context as a custom argument before requesting the
 * ROUTINGTABLE group. It then reads the group's routes field directly. getMethods returns null.
 */
package com.cisco.nm.discovery.datacollector.cids;

import com.cisco.nm.discovery.datacollector.CollectResult;
import com.cisco.nm.discovery.datacollector.CollectorException;
import com.cisco.nm.discovery.datacollector.CollectorIf;
import com.cisco.nm.discovery.datacollector.CollectorTimeoutException;
import com.cisco.nm.discovery.datacollector.MethodInfo;
import com.cisco.nm.discovery.datacollector.info.RoutingTableEntry;
import com.cisco.nm.discovery.datacollector.info.RoutingTableInfo;
import com.cisco.nm.discovery.deviceinfo.DeviceObject;
import com.cisco.nm.discovery.exception.DiscoveryException;
import com.cisco.nm.lib.snmp.futureapi.SnmpReqTimeoutException;
import com.cisco.nm.lib.snmp.lib.SnmpException;
import com.cisco.nm.xms.xdi.DevRequest;
import com.cisco.nm.xms.xdi.DeviceAccessException;
import com.cisco.nm.xms.xdi.DeviceContext;
import com.cisco.nm.xms.xdi.SdiEngine;
import com.cisco.nm.xms.xdi.ags.AGID;
import com.cisco.nm.xms.xdi.ags.routingtable.RoutingEntry;
import com.cisco.nm.xms.xdi.ags.routingtable.RoutingTableAG;

import java.util.Enumeration;
import java.util.Hashtable;

public class CidsRoutingInfoCollector implements CollectorIf
{


    /**
     * Retrieve routing table from CIDS
     * @throws CollectorException
     */
    public CollectResult get(DeviceObject device, Hashtable parameters) throws CollectorException
    {

		CollectResult	collectResult = new CollectResult();  	 	

		collectResult.setMethod("CIDS");

        RoutingTableAG 		    rtAg = null;

		RoutingEntry[]		    rtEntryList = null;
 		RoutingTableInfo	    rtInfo = null;

		try
		{

			DeviceContext devctx = null;

			// The context is created and SNMP-checked only when none is cached on the device yet.
			if (device.getDeviceAccessor("CIDS") == null)
			{
				devctx = CidsHelper.createDeviceContext(device);

				if (!CidsHelper.isSnmpAvailable(devctx))
					throw new DiscoveryException(null, "SNMP access is unavailable on this device");	
				device.setDeviceAccessor("CIDS", devctx);
			}

			// pass the collection parameters on to the device context as custom arguments
			if (parameters != null)
			{
				// Each key is cast to String, so a non-String key throws ClassCastException, which
				// the final catch reports as an unknown error.
				for (Enumeration keys = parameters.keys(); keys.hasMoreElements(); )
				{
					String key = (String)keys.nextElement();
					// Arguments are put on the context cached under "CIDS", the same object used
					// for the request below and returned as the result's accessor.
					if (key != null)
						((DeviceContext)device.getDeviceAccessor("CIDS")).putCustomArg(key, parameters.get(key));
				}
			}


			DevRequest req = new DevRequest();
			req.add(AGID.ROUTINGTABLE);
			// This request happens after the custom arguments were set, so they are in place when
			// the group is read.
			rtAg = SdiEngine.getEngine().getDevRepr(req, (DeviceContext)device.getDeviceAccessor("CIDS")).getRoutingTableAG();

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

		// Checked outside the try, so this CollectorTimeoutException reaches the caller as is,
		// without being rewrapped.
		if (rtAg == null)
            throw new CollectorTimeoutException(null, "no data queried from device:" + device.getDeviceInfo().getIPAddress());

		rtInfo = new RoutingTableInfo();
		rtEntryList = rtAg.routes;
		// A null or empty route array leaves routes as null rather than an empty array.
		if ((rtEntryList != null) && (rtEntryList.length > 0))
		{
			rtInfo.routes = new RoutingTableEntry[rtEntryList.length];
			for (int i = 0; i < rtEntryList.length; i++)
			{
				// Every slot gets an entry; fields are copied only when the source value is
				// non-null, so missing ones keep RoutingTableEntry's initial values.
				RoutingTableEntry	rt = new RoutingTableEntry();
				if (rtEntryList[i].ipRouteDest != null)
					rt.ipRouteDest = rtEntryList[i].ipRouteDest;
				if (rtEntryList[i].ipRouteMask != null)
					rt.ipRouteMask = rtEntryList[i].ipRouteMask;
				rt.ipRouteIfIndex = rtEntryList[i].ipRouteIfIndex;
				if (rtEntryList[i].ipNextHop != null)
					rt.ipRouteNextHop = rtEntryList[i].ipNextHop;
				if (rtEntryList[i].ipRouteType != null)
					rt.ipRouteType = rtEntryList[i].ipRouteType.getValue();
				rtInfo.routes[i] = rt;
			}
		}
		else
			rtInfo.routes = null;

		collectResult.set(rtInfo);

		DeviceContext dc = (DeviceContext)device.getDeviceAccessor("CIDS");
		collectResult.setAccessor(dc);
		collectResult.setStatus(true);
  
		collectResult.setCredential(CidsHelper.getCredentialInfo(dc));

		return collectResult;
    }

	/**
	 * Gets the available collection methods.
	 *
	 * @return null, method selection is not supported.
	 */
	public MethodInfo[] getMethods() 
	{
		// Callers must handle a null array here, not an empty one.
		return null;

	}
	


}
