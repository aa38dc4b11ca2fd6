package com.cisco.nm.discovery.framework;

import com.cisco.nm.discovery.config.info.DiscoveryConfigInfo;
import com.cisco.nm.discovery.deviceinfo.DeviceObject;
import com.cisco.nm.discovery.deviceinfo.ModuleStatusInfo;
import com.cisco.nm.discovery.modules.DiscoveryModuleIf;
import com.cisco.nm.discovery.modules.ModuleException;
import com.cisco.nm.discovery.util.LogUtils;
import com.cisco.nm.util.EvalPair;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.NoSuchElementException;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This is a ModuleWorker class that will apply the DiscoveryModuleIf modules
 * to the right DeviceObject, calling the appropriate methods made
 * available by DiscoveryModuleIf
 * 
 * Before using this class initialize() method must be called. After completing
 * processing in this class the user of this class must call cleanup() to
 * flush/cleanup resources used by this class.
 */
public class ModuleWorker implements EvalPair
{
    /**
     * Shared by all workers and set only by initialize(); cleanup() clears it, so workers must not
     * be applying while either runs.
     */
    private static DiscoveryModuleIf[] _modules;

    DeviceObject _deviceObj;
    
    JobStatusIF _jobStatus;
    
    boolean _bJobComplete = false;
    
    boolean _bThreadBound = false;
    
    private static Log _log = LogFactory.getLog(ModuleWorker.class.getName());
    
    DiscoveryModuleIf _revisitModuleIF = null;
    
    /** What modules does Key (module name) depend On. */
    static Hashtable _moduleDependsOnTable = new Hashtable();

    /** Which module depends on Key (module name).  */
    static Hashtable _modulesDependentOnTable = new Hashtable();
    
    /** Initialize the ModuleWorker.
     *  DeviceObject and RevisitModule objects cannot both be null
     * 
     * @param deviceObj
     * @param jobStatus
     * @param revisitModule
     *            can be null if this is not a revisit update.
     * @throws ModuleWorkerException 
     *             if both deviceObj and revisitModule are null the exception will be thrown.
     */
    public ModuleWorker(DeviceObject deviceObj, JobStatusIF jobStatus,
            DiscoveryModuleIf revisitModule) throws ModuleWorkerException
    {
        _deviceObj = deviceObj;
        _jobStatus = jobStatus;
        
        if (null == _deviceObj && null == revisitModule)
        {
            if (_log.isErrorEnabled())
                _log.error("DeviceObject and DiscoveryModuleIf are null. They cannot be null at the same time");
            
            throw new ModuleWorkerException(null, "DeviceObject and RevisitModule are null. They cannot be null at the same time");
        }
        
        // without a device object the module is treated as thread bound
        if (null == _deviceObj)
        {
            _revisitModuleIF = revisitModule;
            _bThreadBound = true;
        }
        else if ( (_deviceObj.canRevisit()) || (revisitModule == null))
        {
            _revisitModuleIF = revisitModule;
            _bThreadBound = false;
        }
        else
        {
	        _bThreadBound = false;
	        
	        if (_log.isDebugEnabled())
	            _log.debug(getMessage(_deviceObj, "Device revisit flag not set. Force revisitModule to null"));
        }
        
        if (_log.isDebugEnabled())
        {
            String moduleName = null;
            if (_revisitModuleIF != null)
                moduleName = _revisitModuleIF.getName();
            
            _log.debug(getMessage(_deviceObj, "ModuleWorker created with "
                            + moduleName));
            if (jobStatus == null)
                _log.debug("JobStatusIF is null");
        }
    }
    
    /**
     * Use this if the module is thread bound or if you would like to force a module for a full discovery upon revisit.
     * 
     * @param deviceObj
     * @param jobStatus
     * @param revisitModule
     * @param bThreadBound
     * @throws ModuleWorkerException
     */
    public ModuleWorker(DeviceObject deviceObj, JobStatusIF jobStatus,
            DiscoveryModuleIf revisitModule, boolean bThreadBound) throws ModuleWorkerException
    {
        _deviceObj = deviceObj;
        _jobStatus = jobStatus;
        _revisitModuleIF = revisitModule;
        _bThreadBound = bThreadBound;
        
        if (null == _deviceObj && null == revisitModule)
        {
            if (_log.isErrorEnabled())
                _log.error("DeviceObject and DiscoveryModuleIf are null. They cannot be null at the same time");
            
            throw new ModuleWorkerException(null, "DeviceObject and RevisitModule are null. They cannot be null at the same time");
        }
               
        // a device that cannot be revisited gets no revisit module
    	if ( !bThreadBound && (!_deviceObj.canRevisit()) && (_revisitModuleIF != null))
    	{
    		_revisitModuleIF = null;
    		if (_log.isDebugEnabled())
    			_log.debug(getMessage(_deviceObj, "Device revisit flag not set. Force revisitModule to null"));
    	}
        
        if (_log.isDebugEnabled())
        {
            String moduleName = null;
            if (_revisitModuleIF != null)
                moduleName = _revisitModuleIF.getName();
            
            _log.debug(getMessage(_deviceObj, "ModuleWorker created with module " + moduleName  + " ThreadBound = " + _bThreadBound));
            if (jobStatus == null)
                _log.debug("JobStatusIF is null");
        }
    }
    
    /**
     * Applies the thread bound module, the revisit module or all modules in
     * their list order to the deviceObject, then marks the job as complete and
     * reports it to the JobStatusIF.
     */
    public void apply()
    {
        if (_log.isDebugEnabled())
            _log.debug(getMessage(_deviceObj, "Enter..Start"));
        
		if (_bThreadBound) {
			// applying a thread bound module
			if (null == _revisitModuleIF) {
				if (_log.isErrorEnabled())
					_log.error(getMessage(_deviceObj,
									" Error revisit module is null for thread bound cannot proceed"));
				return;
			}
			applyThreadBound();
		}
    	else if (null != _revisitModuleIF)
        {
        	applyRevisit();
        }
        else
        {
        	applyAllModules();
        }
            
        // Reached on every other path, even when a module threw or stopped the device, so the job
        // is always reported once here.
        _bJobComplete = true;
        _jobStatus.completedJob(_deviceObj);
        
        if (_log.isDebugEnabled())
            _log.debug(getMessage(_deviceObj, "Exit..Done"));
    }

    /**
     * This method applies the revisitModuleIF passed to this DeviceObject.
     * Upon successful completion of this revisit module it will apply any
     * additional dependent modules for the revisit module on this DeviceObject.
     * 
     * pre-conditions _revisitModuleIF must not be null
     */
    private void applyRevisit()
    {
        if (_log.isInfoEnabled())
            _log.info(getMessage(_deviceObj, "Revisit Module" + _revisitModuleIF.getName()));
        
        DeviceObject returnedDeviceObj = null;
        
        // revisit the module
        try
        {
            
            // If the dependencies are not completed, nothing is applied and returnedDeviceObj
            // stays null, so the method returns at the next check without running any dependents.
            if (dependenciesCompleted(_revisitModuleIF))
                returnedDeviceObj = _revisitModuleIF.apply(_deviceObj);
        }
        catch (ModuleException me)
        {
            if (_log.isErrorEnabled())
            	_log.error(getMessage(_deviceObj, "Module Exception in revisiting module" + _revisitModuleIF.getName()), me);
            return;
        }
        catch (Exception e)
        {
            if (_log.isErrorEnabled())
            	_log.error(getMessage(_deviceObj, "Exception in revisiting module" + _revisitModuleIF.getName()), e);
            return;
        }
        
        // nothing returned by the module
        if (null == returnedDeviceObj)
            return;
        
        _deviceObj = returnedDeviceObj;

        // check if the module completed
        if (!returnedDeviceObj.getDeviceInfo().getModuleStatus()
                .isCompleted(_revisitModuleIF.getName()))
            return;
        
        // now the module completed we must apply the modules that depend
        // on this module
        DiscoveryModuleIf[] dependentModules = (DiscoveryModuleIf[]) _modulesDependentOnTable.get(_revisitModuleIF.getName());
        
        if (null == dependentModules)
        {
            //There are no dependencies on this 
            return;
        }
        
        // Unlike the revisit module, a failing dependent module is logged and the loop goes on;
        // only canProceed stops it.
        for (int i = 0; i < dependentModules.length; i++)
        {
            try
            {
                if (dependenciesCompleted(dependentModules[i]))
                    returnedDeviceObj = dependentModules[i].apply(_deviceObj);
            }
            catch (ModuleException me)
            {
                if (_log.isErrorEnabled())
                    _log.error(getMessage(_deviceObj, "Module Exception in processing module" + dependentModules[i].getName()), me);
            }
            catch (Exception e)
            {
                if (_log.isErrorEnabled())
                    _log.error(getMessage(_deviceObj, "Exception in processing module" + dependentModules[i].getName()), e);
            }
            
            if (returnedDeviceObj != null)
                _deviceObj = returnedDeviceObj;
            
            if (!_deviceObj.canProceed())
            {
                if (_log.isDebugEnabled())
                {
                    String msg = "Module " + dependentModules[i].getName()
                            + " has marked not to proceed further, reason is: "
                            + _deviceObj.getFilterReason().getReason();

                    _log.debug(LogUtils.getMessage(_deviceObj.getDeviceInfo()
                            .getIPAddress(), msg));
                }

                return;
            }
        }
        
        if (_log.isInfoEnabled())
            _log.info(LogUtils.getMessage(_deviceObj.getDeviceInfo().getIPAddress(),"Revisit completed" + _revisitModuleIF.getName()));
    }

    /**
     * This method will take the DeviceObject and apply all the modules in its
     * own list (the order is preserved) to the device object It will apply the
     * modules based on dependencies. Also if the previous module marked that
     * this devicObject should not proceed to the next module then it should
     * skip the rest and return
     */
    private void applyAllModules()
    {
        if (_log.isInfoEnabled())
            _log.info(LogUtils.getMessage(_deviceObj.getDeviceInfo()
                    .getIPAddress(), "Apply all modules "));

        DeviceObject returnedDeviceObj = null;
        
        int moduleId = 0;
        try
        {
        
	        for (moduleId = 0; moduleId < _modules.length; moduleId++)
	        {
        		try
        		{
                    if (dependenciesCompleted(_modules[moduleId])) 
                    {
                    	if (_log.isDebugEnabled())
		                    _log.debug(LogUtils.getMessage(_deviceObj.getDeviceInfo()
		                    		.getIPAddress(), "Apply module " + getLogString(_modules[moduleId].getName())));
		                    
	                    returnedDeviceObj = _modules[moduleId].apply(_deviceObj);
                    }
        		}
                catch (ModuleException me)
                {
                    if (_log.isErrorEnabled())
                    	_log.error(LogUtils.getMessage(_deviceObj.getDeviceInfo().getIPAddress(), 
                    			"Module Exception in processing module" + _modules[moduleId].getName()), me);
                }
                catch (Exception e)
                {
                    if (_log.isErrorEnabled())
                    	_log.error(LogUtils.getMessage(_deviceObj.getDeviceInfo().getIPAddress(), 
                    			"Exception in processing module" + _modules[moduleId].getName()), e);
                }
    
                // A module that returns null leaves _deviceObj as it was; a non-null result
                // replaces it for every module that follows.
                if (returnedDeviceObj != null)
                    _deviceObj = returnedDeviceObj;
                
                // A module can stop the chain by clearing canProceed; the remaining modules are
                // not applied and the completion message is not logged.
                if (!_deviceObj.canProceed())
                {
                    if (_log.isDebugEnabled())
                    {
                        String msg = "Module " + _modules[moduleId].getName()
                                + " has marked not to proceed further, reason is: "
                                + _deviceObj.getFilterReason().getReason();
    
                        _log.debug(LogUtils.getMessage(_deviceObj.getDeviceInfo()
                                .getIPAddress(), msg));
                    }
    
                    return;
                }         
	        }
        }
        catch (NoSuchElementException nsee)
        {
            // we are done. It is okay.
        }
        
        if (_log.isInfoEnabled())
            _log.info(LogUtils.getMessage(_deviceObj.getDeviceInfo()
                    .getIPAddress(), "Completed applying all modules "));
        
    }
    
    /**
     * Applies the thread bound module held in _revisitModuleIF.
     */
    private void applyThreadBound()
    {
        if (_log.isInfoEnabled())
            _log.info(getMessage(_deviceObj, "Apply Threadbound Module" + _revisitModuleIF.getName()));

        
        // run the thread bound module
        try
        {
            // Thread bound modules are called without the device object, and the device object is
            // not replaced.
            _revisitModuleIF.apply();
        }
        catch (ModuleException me)
        {
            if (_log.isErrorEnabled())
            	_log.error(getMessage(_deviceObj, "Module Exception in Thread bound module" + _revisitModuleIF.getName()), me);
            
        }
        catch (Exception e)
        {
            if (_log.isErrorEnabled())
            	_log.error(getMessage(_deviceObj, "Exception in Thread bound module" + _revisitModuleIF.getName()), e);
        }
        
        if (_log.isInfoEnabled())
            _log.info(getMessage(_deviceObj, "Completed Threadbound Module" + _revisitModuleIF.getName()));
    }

    /**
     * Need to call this method before applying any device object.  If you previously called
     * initialize, calling it while the ModuleWorker was working on a DeviceObject could lead
     * to unpredictable results.
     * 
     * @param dei
     * @param moduleList
     * @throws ModuleWorkerException
     */
    public static void initialize(DiscoveryEngineIf dei, Vector moduleList) throws ModuleWorkerException
    {
        if (_log.isDebugEnabled())
            _log.debug("Enter ..Start");

        if (dei == null)
        {
            if (_log.isErrorEnabled())
                _log.error("Failed : Need DiscoveryEngineIf object to initialize");
            throw new ModuleWorkerException(null,
                    "Need DiscoveryEngineIf object to initialize");
        }

        DiscoveryConfigInfo dInfo = dei.getConfig();

        if (dInfo == null)
        {
            if (_log.isErrorEnabled())
                _log
                        .error("Failed : Need DiscoveryConfigInfo object to initialize");
            throw new ModuleWorkerException(null,
                    "Need DiscoveryConfigInfo object to initialize");
        }

        try
        {
            ModuleWorkerHelper mwHelper = new ModuleWorkerHelper();
            mwHelper.initialize(dInfo, moduleList);

            _modules = mwHelper.getModules();
            _moduleDependsOnTable = mwHelper.getModuleDependsOnTable();
            _modulesDependentOnTable = mwHelper.getModuleDependentOnTable(); 
        }
        catch (ModuleWorkerException e)
        {
            if (_log.isErrorEnabled())
                _log.error("Failed : Exception in ModuleWorkerHelper", e);

            throw e;
        }
        catch (Throwable t)
        {
            if (_log.isErrorEnabled())
                _log.error("Failed : Some Exception in ModuleWorkerHelper", t);

            throw new ModuleWorkerException(t, "Exception in ModuleWorkerHelper "
                    + t.getMessage());
        }

        if (_log.isDebugEnabled())
        {
            _log.debug("ModuleName -- Depends on \n"
                    + getHashtableLog(_moduleDependsOnTable));
            _log.debug("ModuleName -- Modules Dependedent on ModuleName \n"
                    + getHashtableLog(_modulesDependentOnTable));
            _log.debug("Done ..Exit");
        }

    }

    /**
     * Clean up the Module List and all collections
     */
    public static void cleanup()
    {
        _moduleDependsOnTable.clear();
        _modulesDependentOnTable.clear();
        _modules = null;
        if (_log.isTraceEnabled())
            _log.trace("cleaned up ModuleWorker.");
    }
    
    /**
     * Returns true if all the dependencies for the given module is satisfied
     * Else returns false.
     * 
     * @param module
     *            the module for which we want to check if all dependencies have
     *            been completed.
     */
    private boolean dependenciesCompleted(DiscoveryModuleIf module)
    {
        ModuleStatusInfo moduleStatusInfo = _deviceObj.getDeviceInfo().getModuleStatus();
        
        if (null == moduleStatusInfo)
        {
            if (_log.isTraceEnabled())
                _log.trace(getMessage(_deviceObj, "ModuleStatusInfo is null. Assuming dependencies are completed"));
            
            return true; 
        }

        DiscoveryModuleIf[] dependencies = 
            	(DiscoveryModuleIf[]) _moduleDependsOnTable.get(module.getName());

        if (null == dependencies)
        {
            // this module does not have any dependencies 
            if (_log.isTraceEnabled())
                _log.trace("There are no dependencies for module " + getLogString(module.getName()));
            
            return true;
        }

        // The list already holds indirect dependencies, so all of them must be completed, not just
        // the declared ones.
        for (int i=0; i < dependencies.length; i++)
        {
            if (!moduleStatusInfo.isCompleted(dependencies[i].getName()))
            {
                return false;
            }
        }
        
        return true;
    }

    public boolean completedJob()
    {
        return _bJobComplete;
    }

    /**
     * Method will look up get ip address from _deviceObj and return a message. If there is no deviceObj point yet,
     * return a message with empty address.
     * 
     * @param deviceObj
     * @param msg
     * @return the formatted message
     */
    private String getMessage(DeviceObject deviceObj, String msg)
    {
        // The address comes from the current _deviceObj field; with no device or no address the
        // message gets an empty address.
        if ( (_deviceObj != null) && (_deviceObj.getDeviceInfo() != null)
                 && (_deviceObj.getDeviceInfo().getIPAddress() != null))
            return LogUtils.getMessage(_deviceObj.getDeviceInfo()
                                               .getIPAddress(), msg);
        
        return LogUtils.getMessage("", msg);
    }
    
    /**
     * Returns the string enclosed in double quotes.
     * 
     * @param name
     * @return
     *            module name in Log form
     */
    private static String getLogString(String name)
    {
        return "\"" + name + "\"";
    }
    
    /**
     * Builds a log text of the module names and their module arrays in the table.
     * 
     * @param table
     * @return the log text
     */
    private static String getHashtableLog(Hashtable table)
    {
        if (table == null)
            return "Null Object. No dependencies";
        
        String objLog = "Key -- Values";
        String keyPrepend = "\n Keys = ";
        String keyAppend = ", Value = ";
        
        String nextKey = null;
        for (Enumeration e = table.keys(); e.hasMoreElements();)
        {
            // Keys are module names put in by ModuleWorkerHelper, so the cast to String holds for
            // tables built there.
            nextKey = (String) e.nextElement();
            
            objLog += keyPrepend + nextKey + keyAppend + getDiscoveryModuleIfArrayLog((DiscoveryModuleIf[]) table.get(nextKey), ", ");
        }
        
        return objLog;
    }
    
    /**
     * Builds a log text of the module names in the array.
     * 
     * @param modArray
     * @param moduleSeparator
     * @return the log text
     */
    private static String getDiscoveryModuleIfArrayLog(DiscoveryModuleIf[] modArray, String moduleSeparator)
    {
        String log = null;
        
        if (null == modArray)
            return "DiscoveryModuleIf[] is null";
        
        if (modArray.length < 1)
            return (log = "DiscoveryModuleIf[] length is " + modArray.length);
        
        // Two modules a and b give: Module [0] = "a", Module [1] = "b", with the separator also
        // after the last name.
        for (int i=0; i < modArray.length; i++)
        {
            log = (i == 0 ? "" : log) + "Module [" + i + "] = " + getLogString(modArray[i].getName()) + moduleSeparator;
        }
        
        return log;
    }
}
