package com.cisco.nm.expression.function;

import com.cisco.nm.packages.PackageResourceElement;

/**
 * An interface to a resource element based function package that can be optionally loaded 
 * or unloaded
 */
public interface FunctionRegistrySetUnloadable extends PackageResourceElement 
{
	/**
	 * Puts the function package into the unloaded state.
	 */
	public void unloadRegistrySet();
    
    /**
     * Returns true if this function package is currently in the unloaded state.
     * @return true if this function package is in the unloaded state, otherwise false
     */
    public boolean getSetUnloaded();
    
    /**
     * Returns the number of times this function registry set has been loaded.
     * @return the number of times the function set has been loaded
     */
    public long getSetLoadedCount();
    
    /**
     * Returns the last time this Registry Set was last used, using a java normal date time.
     * 
     * @return the last time this Registry Set was last used
     */
    public long getSetLastUsedTime();
    
}
