/*
 * Collects the devices known to a device's CallHome attribute group through the SDI engine and
 * turns them into a CallHomeInfo result. A newly created CIDS context must be an AUSDeviceContext.
 * An optional Method entry in the parameter table narrows retrieval to chosen method ids. Access
 * and discovery failures, including the no-data case raised inside the try, surface as
 * CollectorTimeoutException; other errors become CollectorException. getMethods exposes
 * CallHomeAG's method list as MethodInfo, so callers can pick ids for that filter.
 */
package com.cisco.nm.discovery.datacollector.cids;

import com.cisco.nm.discovery.datacollector.CollectResult;
import com.cisco.nm.discovery.datacollector.CollectorException;
import com.cisco.nm.discovery.datacollector.CollectorIf;
import com.cisco.nm.discovery.datacollector.CollectorTimeoutException;
import com.cisco.nm.discovery.datacollector.MethodInfo;
import com.cisco.nm.discovery.datacollector.MethodParam;
import com.cisco.nm.discovery.datacollector.info.CallHomeInfo;
import com.cisco.nm.discovery.deviceinfo.DeviceObject;
import com.cisco.nm.discovery.exception.DiscoveryException;
import com.cisco.nm.xms.xdi.DevRequest;
import com.cisco.nm.xms.xdi.DeviceAccessException;
import com.cisco.nm.xms.xdi.DeviceContext;
import com.cisco.nm.xms.xdi.SdiEngine;
import com.cisco.nm.xms.xdi.ags.AGID;
import com.cisco.nm.xms.xdi.ags.callhome.CallHomeAG;
import com.cisco.nm.xms.xdi.ags.callhome.CallHomeDevice;
import com.cisco.nm.xms.xdi.ags.neighbor.MethodIf;

import java.util.Hashtable;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The class for collecting CallHome info from Devices
 */
public class CidsCallHomeInfoCollector implements CollectorIf
{
	/**
	 * Static but assigned by each constructor, so all instances share the logger set last; get
	 * relies on a constructor having run.
	 */
	private static Log _log = null;
	
	/**
	 * Cosntructor 
	 */
	public CidsCallHomeInfoCollector()
	{
 		_log = LogFactory.getLog(getClass().getName());
	}

	/**
     * Get data from the device
     */
	public CollectResult get(DeviceObject dev, Hashtable componentFilter)
	throws CollectorException
	{
		CollectResult result = new CollectResult();
        result.setMethod("CIDS");

		CallHomeAG ags = null;
        CallHomeDevice [] devices = null;
        
        DeviceContext dc = null;
        try
        {
            if (dev.getDeviceAccessor("CIDS") == null)
            {
                dc = CidsHelper.createDeviceContext(dev);
                // A freshly created context must be the AUS kind; a context already stored on the
                // device is used as is, without this check.
                if ((dc instanceof AUSDeviceContext) == false)
                {
                    throw new DiscoveryException(null, 
                            "AUS credential is unavailable in this device");
                }
                dev.setDeviceAccessor("CIDS", dc);
            }
			
			DevRequest dreq = new DevRequest();
			dreq.add(AGID.CALLHOME);
			ags = (SdiEngine.getEngine().getDevRepr(dreq, 
                    (DeviceContext)dev.getDeviceAccessor("CIDS"))).getCallHomeAG();
			// CollectorTimeoutException is a DiscoveryException, so the catch below rewraps this
			// one with the generic Error message.
			if (ags == null || ags.retriever == null)
			{
				throw new CollectorTimeoutException(null, 
						new StringBuffer().append("no data queried from device:").
						append(dev.getDeviceInfo().getIPAddress()).toString());
			}
			
			MethodParam methodParam = null;
			if (componentFilter != null)
			{
				// The Method value must be a MethodParam, or the cast fails and ends in the
				// generic CollectorException; a missing one, or one without ids, means no filter.
				methodParam = (MethodParam)componentFilter.get("Method");
				if (methodParam == null || methodParam.getIds() == null ||
						methodParam.getIds().length == 0)
				{
					methodParam = null;
				}
			}
			
			// With a filter, only the ids from MethodParam.getIds are requested; otherwise every
			// device the retriever knows is fetched.
			if (methodParam != null)
			{
				devices = ags.retriever.getDevices(methodParam.getIds());
			}
			else
			{
				devices = ags.retriever.getDevices();
			}
    	}
        catch(DeviceAccessException e)
        {
            throw new CollectorTimeoutException(e, 
                    new StringBuffer().append("Device Access Error when querying data from device:").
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
			throw new CollectorException(e, 
					new StringBuffer().append("Unknown Error when querying data from device").
					append(dev.getDeviceInfo().getIPAddress()).toString());
		}
		
		CallHomeInfo callhomeInfo = new CallHomeInfo();

		// A null or empty device array leaves devices null, not an empty array.
		if(devices != null && devices.length > 0)
		{
			callhomeInfo.devices = 
				new com.cisco.nm.discovery.datacollector.info.CallHomeDevice[devices.length];
			for(int i=0; i < devices.length; i++)
			{
                // An entry with a null or empty deviceId leaves its slot null, so the output keeps
                // the input length but may contain gaps.
                if ( devices[i].deviceId != null && devices[i].deviceId.length() != 0)
                {
                    callhomeInfo.devices[i] =
                        new com.cisco.nm.discovery.datacollector.info.CallHomeDevice(
                                devices[i].deviceId,
                                devices[i].ip,
                                devices[i].hostName,
                                devices[i].sysObjectID,
                                devices[i].username,
                                devices[i].password);
                    // The method is set separately, since it is not among the constructor
                    // arguments passed above.
                    callhomeInfo.devices[i].method = devices[i].method;
                }
			}
		}
		else
		{
			callhomeInfo.devices = null;
		}
		
		if (callhomeInfo != null && _log.isDebugEnabled())
		{
			_log.debug(new StringBuffer().
			        append("Data collected from device: " ).
			        append(dev.getDeviceInfo().getIPAddress()).
			        append("\n" + callhomeInfo.toString()).
			        toString());
		}
		
		result.set(callhomeInfo);
		DeviceContext deviceAccessor = (DeviceContext)dev.getDeviceAccessor("CIDS");
		result.setAccessor(deviceAccessor);
		result.setStatus(true);
		result.setCredential(CidsHelper.getCredentialInfo(deviceAccessor));

        return result;
	}

	/**
	 * Get the method list from this data collector.
	 */
	public MethodInfo[] getMethods()
	{
        // Built fresh on each call from the static CallHomeAG method list, in its order; these ids
        // are the values a Method filter in get expects.
        MethodIf[] tmp = CallHomeAG.methodList.toArray();
        MethodInfo[] mlist = new MethodInfo[tmp.length];
		for (int i = 0; i < tmp.length; i++)
		{
            mlist[i] = new MethodInfo(tmp[i].getId(), 
                    tmp[i].getName(), tmp[i].getDescr());
		}
        return mlist;
	}
}
