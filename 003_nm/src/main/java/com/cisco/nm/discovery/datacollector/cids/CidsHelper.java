/*
 * Holds process-wide state for reaching devices through the SDI engine and builds a working device
 * context for one device by trying its default credentials in turn. initialize must run first to
 * store the discovery engine, its configuration and the logger. loadSdiEngine then copies the
 * configured CIDS parameters into the engine options, fetches the engine and installs the DAA
 * repository. After that, createDeviceContext accepts the first credential whose context returns a
 * sysObjectID. getCredentialInfo reads back which credential a context carries, and the flag set
 * by setAUSStatus decides whether AUS credentials are tried at all.
 */
package com.cisco.nm.discovery.datacollector.cids;

import com.cisco.nm.discovery.config.ConfigReader;
import com.cisco.nm.discovery.config.info.DataCollectionMethod;
import com.cisco.nm.discovery.config.info.DataCollectionParam;
import com.cisco.nm.discovery.config.info.DiscoveryConfigInfo;
import com.cisco.nm.discovery.deviceinfo.AUSCredentialInfo;
import com.cisco.nm.discovery.deviceinfo.CredentialInfo;
import com.cisco.nm.discovery.deviceinfo.DeviceObject;
import com.cisco.nm.discovery.deviceinfo.SNMPv2CredentialInfo;
import com.cisco.nm.discovery.deviceinfo.SNMPv3CredentialInfo;
import com.cisco.nm.discovery.exception.DiscoveryException;
import com.cisco.nm.discovery.framework.DiscoveryEngineIf;
import com.cisco.nm.lib.snmp.futureapi.SnmpReqTimeoutException;
import com.cisco.nm.xms.xdi.DeviceContext;
import com.cisco.nm.xms.xdi.SdiEngine;
import com.cisco.nm.xms.xdi.daa.DAAType;

import java.util.Enumeration;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 *  loads the CIDS/SDI engine and creates device contexts using the default credentials
 */

public class CidsHelper {
	
	/**
	 * These static fields are shared by every caller in the process; _engine, _config and _log
	 * stay null until initialize runs.
	 */
	private static DiscoveryEngineIf _engine = null;
	private static DiscoveryConfigInfo _config = null;
	/**
	 * While false, createDeviceContext skips AUS credentials returned by the engine.
	 */
	private static boolean _ausSelected = false;
	private static Log _log = null;
	
	/**
	 * Used both to find the CIDS data collection method in the configuration and as the key under
	 * which collectors cache the device context on a DeviceObject.
	 */
	public static final String methodName = "CIDS";
	
	/**
	 * The other methods dereference _log, _engine and _config, so this must run first; a null
	 * engine, or an engine with no configuration, raises DiscoveryException.
	 */
	public static void initialize(DiscoveryEngineIf discoveryEngine) throws DiscoveryException{
		_log = (LogFactory.getLog("com.cisco.nm.discovery.datacollector.CidsHelper"));
		if (_log == null){
			throw new DiscoveryException(null, "Failed to get logger");
		}
		if (_log.isDebugEnabled()) _log.debug("initializing CidsHelper");
		if (discoveryEngine == null){
			throw new DiscoveryException(null, "Null DiscoveryEngineIf as parameter");
		}
		_engine = discoveryEngine;
		_config = _engine.getConfig();
		if (_config == null){
			throw new DiscoveryException(null, "Failed to get configuration from the DiscoveryEngineIf");
		}
	}
	
	/**
	 * Returns the previous value so a caller can restore it; for example, setAUSStatus(true) while
	 * the flag is false returns false.
	 */
	public static boolean setAUSStatus(boolean status){
		boolean preStatus = _ausSelected;
		_ausSelected = status;
		return(preStatus);
	}

	public static void loadSdiEngine() throws DiscoveryException{
		if (_log.isDebugEnabled()) _log.debug("loading Cids/Sdi engine");
		if (_config == null){
			throw new DiscoveryException(null, "No Configuration Error");
		}
		// Each CIDS parameter with a non-null name is set on the engine options before
		// SdiEngine.getEngine is called; any exception in this block becomes DiscoveryException.
		DataCollectionMethod method = ConfigReader.getDataCollectionMethodByName(methodName, _config);
		if (method == null){
			throw new DiscoveryException(null, "Unable to find CIDS parameters in the configuration");
		}
		try { 
			Enumeration e = method.enumerateDataCollectionParam();
			DataCollectionParam param = null;
			while(e.hasMoreElements()){
				param = (DataCollectionParam)e.nextElement();
				if (param != null && param.getName() != null){
					if (_log.isDebugEnabled()) _log.debug("Set engine parameter: "+param.getName() +" = "+ param.getValue());
					com.cisco.nm.xms.xdi.util.EngineOpts.object.set(param.getName(), param.getValue());
				}
			}
			SdiEngine.getEngine();
		}catch (Exception ex){
			ex.printStackTrace();
			throw new DiscoveryException(ex, "Failed to initialize SDI engine");
		}
		// Runs only if the engine loaded; it installs a repository built with a null credential as
		// the DeviceContext default.
		DiscoveryDAARepository.initialize();
		DeviceContext._DAARepository = DiscoveryDAARepository.create(null);
		if (_log.isDebugEnabled()) _log.debug("Cods/Sdi engine is loaded and all parameters are set");
	}

	/**
	 * Only one thread at a time runs this method.
	 */
	public static synchronized DeviceContext createDeviceContext(DeviceObject dObj) throws DiscoveryException, Exception{
		if (dObj == null || dObj.getDeviceInfo() == null || dObj.getDeviceInfo().getIPAddress() == null){
			if (_log.isErrorEnabled()) _log.error("Invalid DeviceObject");
			throw new DiscoveryException(null, "Invalid DeviceObject passed as parameter"); 
		}	
		if (_log.isDebugEnabled()) _log.debug("creating CIDS DeviceContext for device: "+ dObj.getDeviceInfo().getIPAddress());
		CredentialInfo[] credentials = _engine.getDefaultCredentials(dObj);
		if (credentials == null || credentials.length == 0){
			if (_log.isErrorEnabled()) _log.error("No default credential for device: "+ dObj.getDeviceInfo().getIPAddress());
			throw new DiscoveryException(null, "No default credential for device: "+ dObj.getDeviceInfo().getIPAddress());
		}
		DeviceContext context = null;
		// Credentials are tried in the order the engine returns them, and the loop ends at the
		// first null entry, so entries after a null are never tried.
		for(int i = 0; i < credentials.length && credentials[i] != null; i++){
			if (!credentials[i].isValid()){
				if (_log.isDebugEnabled()) _log.debug("Invalid or ignored credential:" + credentials[i].toString());
				continue;
			}
			// Only SNMPv2 and SNMPv3 credentials are tried, plus AUS credentials while the AUS
			// flag is set; every other type is skipped.
			if (!( (credentials[i] instanceof SNMPv2CredentialInfo) || (credentials[i] instanceof SNMPv3CredentialInfo) ||
				(credentials[i] instanceof AUSCredentialInfo && _ausSelected)) ){
				if (_log.isDebugEnabled()) _log.debug("Invalid or ignored credential:" + credentials[i].toString());
				continue;
			}
			if (_log.isDebugEnabled()) _log.debug("Testing credential: "+ credentials[i].toString() + 
				" on device: "+ dObj.getDeviceInfo().getIPAddress());
			try{
				if (credentials[i] instanceof AUSCredentialInfo && _ausSelected){
					if (_log.isDebugEnabled()) _log.debug("creating a AUSDeviceContext");
					context = new AUSDeviceContext(dObj.getDeviceInfo().getIPAddress().getHostAddress());
				}else{
					context = new DiscoveryDeviceContext(dObj.getDeviceInfo().getIPAddress().getHostAddress());
				}
				// Each attempt builds a fresh context whose repository holds just this one
				// credential.
				context.setDAARepository(DiscoveryDAARepository.create(credentials[i]));
				// Reading sysObjectID is the probe: a non-null value means the credential works
				// and the context is returned, while null falls through to the next credential.
				if (context.getSysObjectID() != null){
					if (_log.isDebugEnabled()) _log.debug("found correct credential");
					return(context);
				}
			}catch (SnmpReqTimeoutException ste){
				if (_log.isDebugEnabled()) _log.debug("Credential #"+i +" cred "+ credentials[i].toString() +" is incorrect for device " + dObj.getDeviceInfo().getIPAddress()+ " exp "+ste);
				// timeout is thrown when device fails to response
			}catch (com.cisco.nm.xms.xdi.DeviceAccessException dae){
				if (_log.isDebugEnabled()) _log.debug("Credential #"+i +" cred "+ credentials[i].toString() +" is incorrect for device " + dObj.getDeviceInfo().getIPAddress()+ " exp "+ dae);
			}catch (com.cisco.nm.lib.snmp.lib.SnmpException snmpException){
				snmpException.printStackTrace();
				throw new DiscoveryException(snmpException, "Failed to create DiscoveryDeviceContext");
			}catch (Exception ex){
				ex.printStackTrace();
				throw new DiscoveryException(ex, "Failed to create DiscoveryDeviceContext");
			}
			if (_log.isDebugEnabled()) _log.debug("Credential #"+i +" is incorrect for device " + dObj.getDeviceInfo().getIPAddress());
		}
		if (_log.isDebugEnabled()) _log.debug("None of credentials is correct");
		// Reached when every credential was skipped, failed or gave no sysObjectID.
		throw new DiscoveryException(null, "Can't access the device: " +dObj.getDeviceInfo().getIPAddress());
	}

	
	/**
	 * Checks the context in a fixed order, SNMPv3 user id, then SNMP read community, then AUS
	 * username, and returns null if none is set; for SNMP types, timeout and retries are parsed as
	 * integers.
	 */
	public static CredentialInfo getCredentialInfo(DeviceContext context){
		if (context.getCredential(DAAType.SNMP_V3_USER_ID) != null){
			return(new SNMPv3CredentialInfo(
				context.getCredential(DAAType.SNMP_V3_USER_ID),
			    context.getCredential(DAAType.SNMP_V3_PASSWORD),
			    context.getCredential(DAAType.SNMP_V3_AUTH_ALGORITHM),
			    Integer.parseInt(context.getCredential(DAAType.SNMP_TIMEOUT)), 
			    Integer.parseInt(context.getCredential(DAAType.SNMP_RETRIES))                                              
			    )
			    );
		}else if (context.getSnmpReadCommunity() != null){
			return(new SNMPv2CredentialInfo( context.getSnmpReadCommunity(),
			    Integer.parseInt(context.getCredential(DAAType.SNMP_TIMEOUT)),
			    Integer.parseInt(context.getCredential(DAAType.SNMP_RETRIES))
			    ));
		}else if (context.getCredential(DAAType.AUS_USERNAME) != null){
			return(new AUSCredentialInfo(context.getCredential(DAAType.AUS_USERNAME), context.getCredential(DAAType.AUS_PASSWORD)));
		}else{
			return(null);
		}		
	}
	
	/**
	 * True only when getCredentialInfo yields an SNMPv3 or SNMPv2 credential, so an AUS-only or
	 * credential-less context gives false.
	 */
	public static boolean isSnmpAvailable(DeviceContext context){
		if (getCredentialInfo(context) instanceof SNMPv3CredentialInfo ||
			getCredentialInfo(context) instanceof SNMPv2CredentialInfo){
			return(true);
		}else{
			return(false);
		}
	}

}
