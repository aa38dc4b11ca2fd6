/*
 * Collects a device's system group values through the SDI engine and converts them into a
 * SystemInfo result. get reuses or creates the DeviceContext stored under the "CIDS" accessor key,
 * checking SNMP only when creating it, then requests the SYSTEM group. Retrieval errors become
 * CollectorTimeoutException, or CollectorException when unexpected, with the exception text
 * appended to the message. Converting the group runs in a second try, where any failure becomes
 * CollectorException. getMethods returns null.
 */
package com.cisco.nm.discovery.datacollector.cids;

import com.cisco.nm.discovery.datacollector.CollectResult;
import com.cisco.nm.discovery.datacollector.CollectorException;
import com.cisco.nm.discovery.datacollector.CollectorIf;
import com.cisco.nm.discovery.datacollector.CollectorTimeoutException;
import com.cisco.nm.discovery.datacollector.MethodInfo;
import com.cisco.nm.discovery.datacollector.info.SystemInfo;
import com.cisco.nm.discovery.deviceinfo.DeviceObject;
import com.cisco.nm.discovery.exception.DiscoveryException;
import com.cisco.nm.lib.snmp.futureapi.SnmpReqTimeoutException;
import com.cisco.nm.lib.snmp.lib.SnmpException;
import com.cisco.nm.xms.xdi.DevRequest;
import com.cisco.nm.xms.xdi.DeviceAccessException;
import com.cisco.nm.xms.xdi.DeviceContext;
import com.cisco.nm.xms.xdi.SdiEngine;
import com.cisco.nm.xms.xdi.ags.AGID;
import com.cisco.nm.xms.xdi.ags.system.SystemAG;

import java.util.Hashtable;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Data collector for System information, 
 * like sysName, sysLocation, sysContact, sysDescr, sysObjectID.
 *
 */
public class CidsSystemInfoCollector implements CollectorIf
{
    /**
     * Static logger shared by all instances; each constructor call fetches it again under this
     * class's name.
     */
    private static Log      _log;
   
    /**
     * Constructor
     */
    public CidsSystemInfoCollector()
    {
        _log = LogFactory.getLog(this.getClass().getName());
    }


	/**
	 * Retrieve System group MIB variables from CIDS
	 * @throws CollectorException
	 */
	public CollectResult get(DeviceObject device, Hashtable parameters) throws CollectorException
	{

    	if (_log.isDebugEnabled())
        	_log.debug("Querying SystemInfo for device: " + device.getDeviceInfo().getIPAddress());

		CollectResult collectResult = new CollectResult();
		collectResult.setMethod("CIDS");

		SystemAG res = null;

		try
		{
			DeviceContext devctx = null;

			// The context is created, SNMP-checked and stored only when the device has none
			// cached.
			if (device.getDeviceAccessor("CIDS") == null)
			{	
				devctx = CidsHelper.createDeviceContext(device);

				if (!CidsHelper.isSnmpAvailable(devctx))
					throw new DiscoveryException(null, "SNMP access is unavailable on this device");	
				device.setDeviceAccessor("CIDS", devctx);
			}

        	if (_log.isDebugEnabled())
           		_log.debug("Using CIDS device context for device: " + device.getDeviceInfo().getIPAddress());

			DevRequest req = new DevRequest();
			req.add(AGID.SYSTEM);
			// Only the SYSTEM group is requested, using the context read back from the device.
			res = SdiEngine.getEngine().getDevRepr(req, (DeviceContext)device.getDeviceAccessor("CIDS")).getSystemAG();

		}
		catch (SnmpReqTimeoutException snmpe)
		{
			// Unlike the other collectors, these messages append the caught exception's text after
			// a newline.
			throw new CollectorTimeoutException(snmpe, "Timeout when querying data from device:" + device.getDeviceInfo().getIPAddress() + "\n" + snmpe);
		}
		catch (DeviceAccessException dae)
		{
			throw new CollectorTimeoutException(dae, "Device Access Error when querying data from device:" +  device.getDeviceInfo().getIPAddress() + "\n" + dae);
		}
		catch (SnmpException se)
		{
			throw new CollectorTimeoutException(se, "Snmp Error when querying data from device:" + device.getDeviceInfo().getIPAddress() + "\n" + se);
		}
		catch (DiscoveryException e)
		{
			throw new CollectorTimeoutException(e, "Error when querying data from device:" + device.getDeviceInfo().getIPAddress() + "\n" + e);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            throw new CollectorException(e, "Unknown Error when querying data from device" + device.getDeviceInfo().getIPAddress() + "\n" + e);
        }
 
		// Checked outside the try, so this CollectorTimeoutException reaches the caller without
		// being rewrapped.
		if (res == null)
			throw new CollectorTimeoutException(null,"no data queried from device:" + device.getDeviceInfo().getIPAddress());
        
       	 // Conversion has its own try, so a failure while mapping, such as a NullPointerException
       	 // when getSysObjectID() returns null, is reported as "Failed to convert queried data".
       	 try 
       	 {
			SystemInfo sysInfo = new SystemInfo();

			// The object identifier comes from the cached context, not from the SystemAG; the
			// other four fields come from the group.
			sysInfo.sysObjectID = ((DeviceContext)device.getDeviceAccessor("CIDS")).getSysObjectID().toString();
			sysInfo.sysName = res.name;
			sysInfo.sysContact = res.contact;
			sysInfo.sysDescr = res.descr;
			sysInfo.sysLocation = res.location;

			collectResult.set(sysInfo);
        
            if (sysInfo != null && _log.isDebugEnabled())
                _log.debug("Data collected from device: " + device.getDeviceInfo().getIPAddress() + "\n" + sysInfo.toString());

			DeviceContext dc = (DeviceContext)device.getDeviceAccessor("CIDS");
			collectResult.setAccessor(dc);
			// Status is set true only after every field was mapped and the result stored.
			collectResult.setStatus(true);

			collectResult.setCredential(CidsHelper.getCredentialInfo(dc));

			return collectResult;
    	}
    	catch (Exception ex)
    	{
    		ex.printStackTrace();
        	throw new CollectorException(ex, "Failed to convert queried data");
    	}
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
