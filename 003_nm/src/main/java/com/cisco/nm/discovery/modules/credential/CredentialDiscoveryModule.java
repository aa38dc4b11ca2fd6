package com.cisco.nm.discovery.modules.credential;

import com.cisco.nm.discovery.config.ConfigReader;
import com.cisco.nm.discovery.config.info.Dependencies;
import com.cisco.nm.discovery.config.info.DiscoveryConfigInfo;
import com.cisco.nm.discovery.config.info.Module;
import com.cisco.nm.discovery.config.info.Param;
import com.cisco.nm.discovery.deviceinfo.CredentialInfo;
import com.cisco.nm.discovery.deviceinfo.DeviceObject;
import com.cisco.nm.discovery.framework.DiscoveryEngineIf;
import com.cisco.nm.discovery.modules.DiscoveryModuleIf;
import com.cisco.nm.discovery.modules.ModuleException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * All state is static, so every instance shares one verifier, engine and name. initialize must
 * succeed before apply, which uses _log, _verifier and _engine.
 */
public class CredentialDiscoveryModule implements DiscoveryModuleIf 
{
	private static String[] _dependencies = null;
	private static Log _log = null;
    private static String _moduleName = null;
	private static CredentialVerifierIf _verifier = null;
	private static DiscoveryEngineIf _engine = null;
	private static final String CREDENTIAL_VERIFIER = "CredentialVerifier";

	/**
	 * Get the next DeviceObject to be processed
	 * 
	 * @return a DeviceObject
	 */
	public DeviceObject getNext()
	{
		// This module keeps no cache. It only adds credentials to devices handed to apply, so it
		// never supplies a next device.
		return null;
    }

    /**
     * Get current number of devices in local cache
     *  
     *@return number of devices in local cache
     */
    public int getCacheSize()
    {
    	return 0;
    }

    /**
     * Get current number of seeds in local cache
     *  
     *@return number of seeds in local cache
     */
    public int getSeedSize()
    {
    	return 0;
	}

	/**
	 * get the name of the module
	 * 
	 * @return  name of the module
	 */
	public String getName()
	{
		return _moduleName;
	}

	/**
	 * Retrieve the type of the Module
	 * 
	 * @return type of the module
	 */
	public int getType()
	{
		return DEVICE_BOUND;
	}

	/**
	 * List all Discovery Module name that this module is dependent of
	 * 
	 * @return an array of dependent Module Names.
	 */
	public String[] getDependencies()
	{
		return _dependencies;
	}

	/**
	 * Process the input DeviceObject to extract information
	 * from the DeviceInfo and update the DeviceObject with newly
	 * discovered data.
	 *  
	 * @param obj device object
	 * @return the updated deviceObject
	 * @exception ModuleException
	 */
	public DeviceObject apply(DeviceObject obj)
		throws com.cisco.nm.discovery.modules.ModuleException
	{
		if (_log.isDebugEnabled())
			_log.debug("Entering apply method of " + getName()
				+ " Discovery Module for device: " + obj);
		
		// The checks run in this order so that no getter is called on a null object. The IP
		// address must be present before verification.
		if ((obj == null) || (obj.getDeviceInfo() == null)
			|| (obj.getDeviceInfo().getIPAddress() == null))
		{
			if (_log.isDebugEnabled())
				_log.debug("Invalida device object. apply() method failed");
			throw new ModuleException(null, "Invalid device object");
		}

		CredentialInfo[] ci = null;
		// The verifier tests the engine's default credentials for this device. A null result adds
		// nothing.
		ci = _verifier.verifyCredential(
		obj,
		_engine.getDefaultCredentials(obj));
		
		// Copying stops at the first null entry. For {a, null, b}, only a is added.
		for (int i = 0; ((ci != null) 
			&& (i < ci.length) && (ci[i] != null)); i++)
		{
			obj.getDeviceInfo().addCredentialInfo(ci[i]);
			if (_log.isDebugEnabled())
				_log.debug("Found creential -> " + ci[i].toString());
		}
		
		// The status is set to true even when no credential was verified.
		if (obj.getDeviceInfo().getModuleStatus() != null)
			obj.getDeviceInfo().getModuleStatus().updateStatus(getName(), true);

		if (_log.isDebugEnabled())
			_log.debug("Exit apply method of " + getName()
					+ " from handling device: " + obj.toString());
		return obj;
	}

	public void apply()
		throws com.cisco.nm.discovery.modules.ModuleException
	{
	}

	/**
	 * Initialize the module.
	 * @param engine reference to the Discovery Engine
	 * @param name name of the module to be initialized
	 * 
	 * @exception ModuleException
	 *                  Encounted errors in the initialize method
	 */
	public void initialize(DiscoveryEngineIf engine, String name)
		throws com.cisco.nm.discovery.modules.ModuleException
	{
		_log = LogFactory.getLog(this.getClass().getName());
		if (_log == null)
		throw new ModuleException(null, "Failed to get logger");
		
		if (_log.isDebugEnabled())
			_log.debug("Entering initialize method of Credential Discovery Module");
		
		if (engine == null)
		throw new ModuleException(null, "Null Engine object");
		_engine = engine;
		
		if ((name == null) || (name.length() == 0))
		throw new ModuleException(null, "Handling module is undefined");
		_moduleName = name;
		
		DiscoveryConfigInfo discoveryConfig = engine.getConfig();
		if (discoveryConfig == null)
			throw new ModuleException(null, "Failed to get configuration");
		Module module = ConfigReader.getModuleByname(_moduleName, discoveryConfig);
		if (module == null)
			throw new ModuleException(null, "Failed to query the specified module configuration: " + _moduleName);
			
		Param[] pp = module.getParam();
		// The loop stops at the first null param. The first param named exactly CredentialVerifier
		// (case-sensitive) is used, and later ones are ignored.
		for (int i = 0; ((pp != null) && (i < pp.length) && (pp[i] != null)); i++)
		{
			// Resolve Credential Verifier
			if (pp[i].getName().equals(CREDENTIAL_VERIFIER))
			{
				String vClass = pp[i].getValue();
				if (_log.isDebugEnabled())
					_log.debug("The credential verifier is " + vClass);
				
				// An empty value leaves the loop without loading anything. The check below then
				// fails unless an earlier initialize already set the static _verifier.
				if ((vClass == null) || (vClass.length() <= 0))
					break;
					
				Class cverifier = null;
				try
				{
					cverifier = Class.forName(vClass);
				} catch (ClassNotFoundException e)
				{
					throw new ModuleException(e,
								new String("Unable to load credential verifier - "
									+ vClass));
				}

				try
				{
					// The class needs an accessible no-argument constructor and must implement
					// CredentialVerifierIf. A failed cast is caught below as well.
					_verifier =
						(CredentialVerifierIf) cverifier.newInstance();
				} catch (Exception e)
				{
					throw new ModuleException(e,
								new String("Unable to instantiate a object from class - "
									+ vClass));
				}
				break; 
			}
		}
		
		// Reaching here with no verifier fails initialization.
		if (_verifier == null)
			throw new ModuleException(null, "unable to load credential verifier");
		
		Dependencies[] dlist = module.getDependencies();
		if ((dlist != null) && (dlist.length > 0))
		{
			// A null dependency entry stops copying and leaves the remaining slots null.
			_dependencies = new String[dlist.length];
			for (int i = 0; ((i < dlist.length) && (dlist[i] != null)); i++)
			{
				_dependencies[i] = dlist[i].getDependentModule();
				if (_log.isDebugEnabled())
					_log.debug(getName() + " is dependent on " + dlist[i]
						.getDependentModule());
			}
		}
		
		if (_log.isDebugEnabled())
			_log.debug("Loading Telnet Credential");
		if (_log.isDebugEnabled())
			_log.debug("Exiting initialize method of Telnet");
	}

	/**
	 * Cleanup the module
	 * 
	 * @exception ModuleException
	 *                  Encounted errors in the cleanup method
	 */
	public void cleanup()
		throws com.cisco.nm.discovery.modules.ModuleException
	{
	}

	/**
	 * Get extra data that this module collected.
	 * 
	 * @return an array of key/value objects
	 */
	public Object[] getExtra()
	{
		return null;
	}
	
	/**
	 * If this module has already implemented the ipv6 specific
	 * processing, this method will return true. otherwise, this 
	 * method returns false
	 * 
	 * @return true: if this module is IPv6 enabled. 
	 * 		   false: if this module is not IPv6 enabled
	 */
	public boolean isIPv6Supported()
	{
		return false;
	}       
}
