package com.cisco.nm.discovery.framework;

import com.cisco.nm.discovery.config.info.DiscoveryConfigInfo;
import com.cisco.nm.discovery.modules.DiscoveryModuleIf;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ModuleWorkerHelper
{
    private DiscoveryModuleIf[] _modules;
    
    private DiscoveryConfigInfo _configInfo = null;
    
    private static Log _log = LogFactory.getLog(ModuleWorkerHelper.class.getName());
    
    /** What modules this Key depends On */
    Hashtable _moduleDependsOnTable = new Hashtable();
    
    /** Which module is Dependent on Key */
    Hashtable _modulesDependentOnTable = new Hashtable();
    
	public DiscoveryModuleIf [] getModules()
	{
	    return _modules;
	}
	
	public Hashtable getModuleDependentOnTable()
	{
	    return _modulesDependentOnTable;
	}
	
	public Hashtable getModuleDependsOnTable()
	{
	    return _moduleDependsOnTable;
	}
	
	/**
	 * Returns the array of modules for the given dependencies, including the
	 * modules those dependencies depend on.
	 * If we cannot find a module object for a dependency name the exception is thrown
	 * 
	 * The returned array will be in order of how they appear in the original array passed by discovery modules.
	 *  
	 * @param dependencies
	 * @return DiscoveryModuleIf[]
	 * @throws ModuleWorkerException
	 */
	DiscoveryModuleIf[] getDependentOnModuleList(String[] dependencies)
	    throws ModuleWorkerException
	{
	    // mark the order of each of these modules to determine which one of these 
	    // are selected
	    int [] dependentModuleOrder = new int[_modules.length];
	    
	    int numDependentModules = 0;
	    
	    String [] depndencies;

	    for (int i=0; i < dependencies.length; i++)
	    {
	        // Throws for a name that is not in the module list, so an unknown dependency fails
	        // here before the getModule check below.
	        int order = getModuleOrder(dependencies[i]);
	        if (0 == dependentModuleOrder[order])
	            ++ numDependentModules;
	        dependentModuleOrder[order] = 1;
	        
	        DiscoveryModuleIf dModule = null;
	        try
	        {
	            dModule = getModule(dependencies[i]);
	        }
	        catch (Throwable t)
	        {
	            if (_log.isDebugEnabled())
	                _log.debug("Cannot find Module object for " + getLogString(dependencies[i]), t);
	        }
	        
	        if (dModule == null)
	        {
	            throw new ModuleWorkerException(null, "Cannot find Module object for " 
	                    + dependencies[i]);
	        }
	        
	        depndencies = getDependencies(dModule);
	        
	        // dependencies will be null if no dependencies for this 
	        if (depndencies != null)
	        {
		        DiscoveryModuleIf[] dependentModules = getDependentOnModuleList(depndencies);

		        for (int d=0; d < dependentModules.length; d++)
		        {
		            int depOrder = getModuleOrder(dependentModules[d].getName());
		            if (0 == dependentModuleOrder[depOrder])
		                ++ numDependentModules;
		            dependentModuleOrder[depOrder] = 1;
		        }
	        }
	    }
	    
	    // reset the dependentModulesOrder array to new module array 
	    DiscoveryModuleIf [] depModules = new DiscoveryModuleIf[numDependentModules];
	    int countDepModules = 0;
	    
	    // Scanning by index keeps the result in module list order, whatever order the names were
	    // declared in.
	    for (int i=0; i < dependentModuleOrder.length; i++)
	    {
	        if (1 == dependentModuleOrder[i])
	        {
	            depModules[countDepModules] = _modules[i];
	            ++countDepModules;
	        }
	    }
	    
	    return depModules;
	    
	}

	
	/**
	 * WARNING: Do not call this method if you have ModuleWorker working on a DeviceObject.
	 * 
	 * Initializes all the parameters once and for all from the given
	 * DiscoveryConfigInfo object and list of modules.
	 * 
	 * The first module must not have dependencies.
	 * We shall initialize Two Maps. 
	 *     The first Map is a list of modules that must be processed before the key module
	 *     The second Map tells which modules depend on the key module
	 */
	
	public void initialize(DiscoveryConfigInfo dInfo, Vector modules) throws ModuleWorkerException
	{
	    if (null == modules)
	    {
	        throw new ModuleWorkerException(null, "Module List cannot be null ");
	    }
	    
	    if (modules.size() < 1)
	    {
	        throw new ModuleWorkerException(null, "There are no modules to work on.");
	    }

	    _modules = ConvertVectorToDiscoveryModuleIfArray(modules);
	    
	    if (null == _modules)
	    {
	        throw new ModuleWorkerException(null, "Module List generated cannot be null");
	    }
	    
	    _configInfo = dInfo;
	    
	    // for first module there must be no dependencies
	    String[] dependencies = _modules[0].getDependencies();
	    
	    if (dependencies != null && dependencies.length > 0)
	    {
	        if (_log.isDebugEnabled())
	            _log.debug("Incorrect order of module dependencies. First module must be independent");
	        
	        throw new ModuleWorkerException(null, "Incorrect order of module dependencies. First module must be independent");
	    }
	    
	    DiscoveryModuleIf [] dependentModules;
	    DiscoveryModuleIf dependentModule;
	    String[] dependents;
	    
	    
	    // for each module get the modules it depends on and store them in a table against the module name
	    for (int i = 1; i < _modules.length; i++)
	    {
	        dependentModule = _modules[i];
	        
	        if (_log.isDebugEnabled())
	            _log.debug("Initializing information for module count " 
	                    + i + " "
	                    + getLogString(_modules[i].getName()));
	    
	        // 
	        // get dependencies of dependentModule
	        // 
	        dependents = getDependencies(dependentModule);
	        
	        // Modules with no valid dependency names get no entry; ModuleWorker reads a missing
	        // entry as having no dependencies.
	        if (dependents != null)
	        {
		        dependentModules = getDependentOnModuleList(dependents);
		        
		        _moduleDependsOnTable.put(dependentModule.getName(),
		                dependentModules);
	        }
	    }
	    
	    // Now we know which modules depend on what module
	    // Now build which modules are dependent on this module
	    populateModulesDependentOnTable();
	    
	    _log.info("Initialization complete");
	
	}
	
	
	/**
	 * Builds the reverse of the depends-on table. Only later modules are searched, so every module
	 * is listed after the module it depends on.
	 */
	private void populateModulesDependentOnTable()
	{
	    _log.info("Entering");
	    
	    DiscoveryModuleIf [] depModules;
	    DiscoveryModuleIf dependentModule;
	    
	    for (int i=0; i < _modules.length; i++)
	    {
	        dependentModule = _modules[i];
	        
	        Vector tempVector = null;
	        tempVector = new Vector();
	        
	        // Now i have this module find any module that depends on this one
	        for (int j=i+1; j < _modules.length; j++)
	        {
	            depModules = (DiscoveryModuleIf[]) _moduleDependsOnTable.get(_modules[j].getName());

	            // depModules can be null incase there are no dependencies for the given module
	            if (depModules != null)
	            {
	                for (int k=0; k < depModules.length; k++)
	                {
	                    // Compared by reference, which works because every array in the depends-on
	                    // table holds the same objects as _modules.
	                    if (depModules[k] == dependentModule)
	                    {
			                tempVector.add(_modules[j]);
			                break;
	                    }
	                }
	            }
	        }
	        
	        if (0 != tempVector.size())
	        {
	            depModules = ConvertVectorToDiscoveryModuleIfArray(tempVector);
	            
	            _modulesDependentOnTable.put(dependentModule.getName(), depModules);
	        }
	        else if (_log.isDebugEnabled())
	            _log.debug(dependentModule.getName() + "Module has no dependencies");
	    }
	    
	    _log.info("Done");
	}
	
	private DiscoveryModuleIf [] ConvertVectorToDiscoveryModuleIfArray(Vector modules)
	{
	    DiscoveryModuleIf [] dModuleArray = null;
	    int size = modules.size();
	    
	    // An empty vector gives null rather than an empty array; callers here only pass non-empty
	    // vectors.
	    if (size < 1)
	        return dModuleArray;
	    
	    dModuleArray = new DiscoveryModuleIf[size];
	    
	    for (int i=0; i < size; i++)
	    {
	        dModuleArray[i] = (DiscoveryModuleIf) modules.get(i);
	    }
	    
	    return dModuleArray;
	}
	
	private DiscoveryModuleIf getModule(String moduleName)
	{
	    for (int i=0; i < _modules.length; i++)
	    {
	        if (moduleName.equals(_modules[i].getName()))
	            return _modules[i];
	    }
	    
	    if (_log.isDebugEnabled())
	        _log.debug("Could not find module for " + getLogString(moduleName));
	    
	    return null;
	}
	
	/**
	 * return the order in which the particular module will appear in the array of modules
	 *  
	 * @param modName
	 * @return
	 * @throws ModuleWorkerException
	 *             if the module with a given name is not found in the list of modules
	 */
	private int getModuleOrder(String modName) 
	    throws ModuleWorkerException
	{
	    for (int i=0; i < _modules.length; i++)
	    {
	        if (modName.equals(_modules[i].getName()))
	            return i;
	    }
	    
	    if (_log.isErrorEnabled())
	        _log.error(getLogString(modName) + " module not found in the list of modules");
	        
	    throw new ModuleWorkerException(null, "Failed to get module order for module " 
	            + getLogString(modName)
	            + "Reason : module not found in the list of modules");
	}
	
	/**
	 * Returns trimmed names with null or blank entries dropped. If there are no declared
	 * dependencies it returns null, but if every entry is invalid it returns an empty array.
	 */
	private String[] getDependencies(DiscoveryModuleIf module)
	{
	    String[] dependencies = module.getDependencies();
	    
	    if (null == dependencies || dependencies.length == 0)
	    {
	        if (_log.isDebugEnabled())
	            _log.debug("No dependencies for module " + getLogString(module.getName()));
	        return null;
	    }
	    
	    int arraySize = dependencies.length;
	    ArrayList dependencyList = new ArrayList(arraySize);
	    String dependency = null;
	    for (int i=0; i < arraySize; i++)
	    {
	        dependency = dependencies[i];
	        if (dependency != null)
	            dependency = dependency.trim();
	        
	        if (!isValidModuleName(dependency))
	        {
	            if (_log.isWarnEnabled())
		            _log.warn("For module " + getLogString(module.getName()) 
		                      + ", Skipping the invalid dependency name " 
		                      + getLogString(dependencies[i])
		                      + " order = " + i);
	        }
	        else
	            dependencyList.add(dependency);
	    }
	    
	    Object [] dependencyArray = dependencyList.toArray();
	    
	    dependencies = new String [dependencyArray.length];
	    
	    for (int i=0; i < dependencyArray.length; i++)
	    {
	        dependencies[i] = (String) dependencyArray[i];
	    }
	    
	    
	    return dependencies;
	}
	
	String getLogString(String moduleName)
	{
	    return "\"" + moduleName + "\"";
	}
	
	/**
	 * Trims only a local copy; the caller trims the stored name itself.
	 */
	boolean isValidModuleName(String moduleName)
	{
	    if (moduleName == null)
	    {
	        if (_log.isDebugEnabled())
	            _log.debug(" module name is null, Invalid Module Name ");
	        
	        return false;
	    }
	    
	    moduleName = moduleName.trim();
	    
	    if (moduleName.length() < 1)
	    {
	        return false;
	    }
	    
	    return true;
	}
}
