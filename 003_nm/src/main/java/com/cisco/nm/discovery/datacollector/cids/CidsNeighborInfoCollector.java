/*
 * Collects a device's neighbor table through the SDI engine and converts it into a NeighborInfo
 * result. get first makes sure the device holds a DeviceContext under the "CIDS" accessor key. It
 * creates one and checks SNMP only when none is stored yet. It then requests the NEIGHBOR group
 * and asks its retriever for neighbors, restricted to method ids when a usable "Method" parameter
 * is given. Known SNMP, access and discovery errors become CollectorTimeoutException, and anything
 * else becomes CollectorException. getMethods lists the entries of NeighborAG.methodList as
 * MethodInfo objects.
 */
package com.cisco.nm.discovery.datacollector.cids;

import com.cisco.nm.discovery.datacollector.CollectResult;
import com.cisco.nm.discovery.datacollector.CollectorException;
import com.cisco.nm.discovery.datacollector.CollectorIf;
import com.cisco.nm.discovery.datacollector.CollectorTimeoutException;
import com.cisco.nm.discovery.datacollector.MethodInfo;
import com.cisco.nm.discovery.datacollector.MethodParam;
import com.cisco.nm.discovery.datacollector.info.Neighbor;
import com.cisco.nm.discovery.datacollector.info.NeighborInfo;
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
import com.cisco.nm.xms.xdi.ags.neighbor.NeighborAG;
import com.cisco.nm.xms.xdi.ags.neighbor.NeighborEntry;

import java.util.Hashtable;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CidsNeighborInfoCollector implements CollectorIf
{
    /**
     * Static logger shared by all instances; every constructor call fetches it again from
     * LogFactory under this class's name.
     */
    private static Log      _log;



	/**
	 * Constructor
	 */

    public CidsNeighborInfoCollector()
    {
        _log = LogFactory.getLog(this.getClass().getName());
    }

    /**
     * Retrieve neighbor table from CIDS
     * @throws CollectorException
     */
    public CollectResult get(DeviceObject device, Hashtable parameters) throws CollectorException
    {

		CollectResult	collectResult = new CollectResult();  	 	

		collectResult.setMethod("CIDS");

		NeighborEntry[] 	nbList = null;



		try
		{
			DeviceContext devctx = null;

			// The context is cached on the device under "CIDS", so later calls for the same device
			// reuse it and skip the SNMP check; a new context is stored only after isSnmpAvailable
			// passes.
			if (device.getDeviceAccessor("CIDS") == null)
			{
				devctx = CidsHelper.createDeviceContext(device);

				// Thrown inside the try, so the DiscoveryException catch below rewraps it as
				// CollectorTimeoutException with the device address.
				if (!CidsHelper.isSnmpAvailable(devctx))
					throw new DiscoveryException(null, "SNMP access is unavailable on this device");	
				device.setDeviceAccessor("CIDS", devctx);
			}

			DevRequest req = new DevRequest();
			req.add(AGID.NEIGHBOR);
			// The request names only the NEIGHBOR group, and the context is read back from the
			// device because devctx is null when a cached one already existed.
			NeighborAG nbag = SdiEngine.getEngine().getDevRepr(req, (DeviceContext)device.getDeviceAccessor("CIDS")).getNeighborAG();

			// A missing group or missing retriever is reported as a timeout-style error before any
			// retrieval is attempted.
			if (nbag == null  ||  nbag.retriever == null)
                throw new CollectorTimeoutException(null, "no data queried from device:" + device.getDeviceInfo().getIPAddress());

			// extract params from "parameters" object
			MethodParam m = null;
			if (parameters != null)
				m = (MethodParam)parameters.get("Method");
			// A "Method" entry whose ids are null or empty counts as absent, so for example ids {}
			// falls through to the unfiltered getNeighbors().
			if ((m != null) && ((m.getIds() == null) || (m.getIds().length == 0)))
				m = null;

			if (m != null)
				nbList = nbag.retriever.getNeighbors(m.getIds());
			else
				nbList = nbag.retriever.getNeighbors();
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
            // Exceptions not matched above are printed and wrapped in the base CollectorException
            // rather than CollectorTimeoutException.
            throw new CollectorException(e, "Unknown Error when querying data from device" + device.getDeviceInfo().getIPAddress());
        }

        NeighborInfo nbObj = new NeighborInfo();
        // A null or empty neighbor list yields neighbors == null, not an empty array.
        if ((nbList != null) && (nbList.length > 0))
        {
            // The output keeps the input length and positions, so three entries whose second has
            // no ip give [n0, null, n2] and consumers must skip null slots.
            nbObj.neighbors = new Neighbor[nbList.length];
            for (int i = 0; i < nbList.length; i++)
            {
                // entries without an IP address are left null
                if (nbList[i].ip != null)
                {
                    nbObj.neighbors[i] = new Neighbor();
                    nbObj.neighbors[i].ip = nbList[i].ip;
                    nbObj.neighbors[i].localIfIndex = nbList[i].localIfIndex;
                    nbObj.neighbors[i].ifIndex = nbList[i].ifIndex;
                    // The address type is optional; when it is absent the Neighbor's at field
                    // keeps its initial value.
                    if (nbList[i].at != null)
                        nbObj.neighbors[i].at = nbList[i].at.getValue();  
                    nbObj.neighbors[i].deviceId = nbList[i].deviceId;
                    nbObj.neighbors[i].deviceName = nbList[i].deviceName;
                    nbObj.neighbors[i].platform = nbList[i].platform;
                    nbObj.neighbors[i].capability = nbList[i].capability;
                    nbObj.neighbors[i].method = nbList[i].method; 
                }    
            }
        }
        else
            nbObj.neighbors = null;

        if (nbObj != null && _log.isDebugEnabled())
            _log.debug("Data collected from device: " + device.getDeviceInfo().getIPAddress() + "\n" + nbObj.toString());

        collectResult.set(nbObj);

        // Taken from the device, not devctx, because devctx stays null when the context was
        // already cached.
        DeviceContext dc = (DeviceContext)device.getDeviceAccessor("CIDS");
        collectResult.setAccessor(dc);
        // Status is set true only here, after conversion succeeded; every failure path above
        // throws instead of returning a result.
        collectResult.setStatus(true);

        collectResult.setCredential(CidsHelper.getCredentialInfo(dc));

        return collectResult;
    }

	/**
	 * Gets the available neighbor collection methods.
	 *
	 * @return the <code>MethodInfo</code> objects of the available methods.
	 */
	public MethodInfo[] getMethods() 
	{
		// Each method in NeighborAG.methodList becomes one MethodInfo with its id, name and
		// description, in the list's order.
		MethodIf[]	objs = NeighborAG.methodList.toArray();
		MethodInfo[] methods = new MethodInfo[objs.length];
		for (int i = 0; i < objs.length; i++)
			methods[i] = new MethodInfo(objs[i].getId(), objs[i].getName(), objs[i].getDescr());
		return methods;
	}
 



}
