/*
 * Collects a device's ARP cache through the SDI engine and turns each cache entry into an
 * ARPNeighbor inside an ARPInfo result. The SNMP device context is stored on the DeviceObject
 * under the key CIDS; it is created on first use and reused by later collectors on the same
 * device. SNMP, access and discovery failures become CollectorTimeoutException, which
 * DataCollector.populate rethrows as is. Any other error becomes a plain CollectorException, which
 * populate wraps.
 */
package com.cisco.nm.discovery.datacollector.cids;

import com.cisco.nm.discovery.datacollector.CollectResult;
import com.cisco.nm.discovery.datacollector.CollectorException;
import com.cisco.nm.discovery.datacollector.CollectorIf;
import com.cisco.nm.discovery.datacollector.CollectorTimeoutException;
import com.cisco.nm.discovery.datacollector.MethodInfo;
import com.cisco.nm.discovery.datacollector.info.ARPInfo;
import com.cisco.nm.discovery.datacollector.info.ARPNeighbor;
import com.cisco.nm.discovery.deviceinfo.DeviceObject;
import com.cisco.nm.discovery.exception.DiscoveryException;
import com.cisco.nm.lib.snmp.futureapi.SnmpReqTimeoutException;
import com.cisco.nm.lib.snmp.lib.SnmpException;
import com.cisco.nm.util.MacAddress;
import com.cisco.nm.xms.xdi.DevRequest;
import com.cisco.nm.xms.xdi.DeviceAccessException;
import com.cisco.nm.xms.xdi.DeviceContext;
import com.cisco.nm.xms.xdi.SdiEngine;
import com.cisco.nm.xms.xdi.ags.AGID;
import com.cisco.nm.xms.xdi.ags.arpcache.ArpCacheAG;
import com.cisco.nm.xms.xdi.ags.arpcache.ArpCacheEntry;

import java.util.Hashtable;

/**
 * The class for collecting ARP info from routers/switches devices
 */
public class CidsARPInfoCollector implements CollectorIf
{
	/**
	 * Constructor
	 */
	public CidsARPInfoCollector()
	{
	}

	/**
     * Get data from the device
     */
	public CollectResult get(DeviceObject dev, Hashtable componentFilter)
	throws CollectorException
	{
		CollectResult result = new CollectResult();
        result.setMethod("CIDS");

		ArpCacheAG ags = null;

        DeviceContext dc = null;
        try
        {
            // The context is created and SNMP-checked only when none is stored yet; a context
            // already stored, possibly by another collector, is reused without the check.
            if (dev.getDeviceAccessor("CIDS") == null)
            {
                dc = CidsHelper.createDeviceContext(dev);
                if (CidsHelper.isSnmpAvailable(dc) == false)
                {
                    // Thrown inside the try, so the DiscoveryException catch below turns it into a
                    // CollectorTimeoutException.
                    throw new DiscoveryException(null, 
                            "SNMP access is unavailable on this device");
                }
                dev.setDeviceAccessor("CIDS", dc);
            }
			
			DevRequest dreq = new DevRequest();
			dreq.add(AGID.ARPCACHE);
			// Requests only the ARP cache attribute group, read from the device representation
			// built for the stored context.
			ags = (SdiEngine.getEngine().getDevRepr(dreq, 
                    (DeviceContext)dev.getDeviceAccessor("CIDS"))).getArpCacheAG();
    	}
		catch(SnmpReqTimeoutException e)
		{
			throw new CollectorTimeoutException(e, 
					new StringBuffer().append("Timeout when querying data from device:").
					append(dev.getDeviceInfo().getIPAddress()).toString());
		}
        catch(DeviceAccessException e)
        {
            throw new CollectorTimeoutException(e, 
                    new StringBuffer().append("Device Access Error when querying data from device:").
                    append(dev.getDeviceInfo().getIPAddress()).toString());
        }
        catch(SnmpException e)
        {
            throw new CollectorTimeoutException(e, 
                    new StringBuffer().append("Snmp Error when querying data from device:").
                    append(dev.getDeviceInfo().getIPAddress()).toString());
        }
        catch(DiscoveryException e)
        {
            throw new CollectorTimeoutException(e, 
                    new StringBuffer().append("Error when querying data from device:").
                    append(dev.getDeviceInfo().getIPAddress()).toString());
        }
		catch(Exception e)
		{
		    e.printStackTrace();
			// Unexpected failures are printed and reported as a plain CollectorException, which
			// callers treat as an error and not as a timeout.
			throw new CollectorException(e, 
					new StringBuffer().append("Unknown Error when querying data from device").
					append(dev.getDeviceInfo().getIPAddress()).toString());
		}
		
		// Outside the try, so a missing ARP group is reported directly as a timeout.
		if (ags == null)
		{
			throw new CollectorTimeoutException(null, 
					new StringBuffer().append("no data queried from device:").
					append(dev.getDeviceInfo().getIPAddress()).toString());
		}
		
		ARPInfo arpinfo = new ARPInfo();
		
		ArpCacheEntry[] entries = ags.entries;
		
		// A null or empty entry array leaves arpNeighbors null, not an empty array.
		if(entries != null && entries.length > 0)
		{
			arpinfo.arpNeighbors = new ARPNeighbor[entries.length];
			for(int i=0; i < entries.length; i++)
			{
				// The first null entry ends the copy, so with entries [e0, null, e2] only slot 0
				// is filled and slots 1 and 2 stay null.
				if(entries[i] == null)
				{
					break;
				}
				ARPNeighbor arpNeighbor = new ARPNeighbor();
				if (arpNeighbor == null)
				{
					continue;
				}
				// A null ip or mac leaves that neighbor field at its default; a present MAC is
				// wrapped in MacAddress.
				if(entries[i].ip != null)
				{
					arpNeighbor.ip = entries[i].ip;
				}
				if(entries[i].mac != null)
				{
					arpNeighbor.mac = new MacAddress(entries[i].mac);
				}
				arpNeighbor.type = entries[i].type;
				arpNeighbor.ifIndex = entries[i].ifIndex;
				arpinfo.arpNeighbors[i] = arpNeighbor;
			}
		}
		else
		{
			arpinfo.arpNeighbors = null;
		}
		
		result.set(arpinfo);
		DeviceContext deviceAccessor = (DeviceContext)dev.getDeviceAccessor("CIDS");
		result.setAccessor(deviceAccessor);
		result.setStatus(true);
		// The result carries the context actually used and the credential CidsHelper derives from
		// it; status is set true only on this success path.
		result.setCredential(CidsHelper.getCredentialInfo(deviceAccessor));
		
        return result;
	}

	/**
	 * Get the method list from this data collector.
	 */
	public MethodInfo[] getMethods()
	{
		// No method list is offered; DataCollector.getMethods passes this null on to its caller.
		return null;
	}
}
