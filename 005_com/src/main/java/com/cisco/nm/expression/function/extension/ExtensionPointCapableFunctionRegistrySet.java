package com.cisco.nm.expression.function.extension;

import com.cisco.nm.expression.function.FunctionRegistrySet;
import com.cisco.nm.resource.Resource;

/**
 * Super class for all implementations of FunctionRegistrySet that contain
 * extension point capable functions.
 * 
 */
public abstract class ExtensionPointCapableFunctionRegistrySet extends FunctionRegistrySet
{
    public ExtensionPointCapableFunctionRegistrySet(com.cisco.nm.packages.Package pack, Resource packageEntryResource)
    {
        super(pack, packageEntryResource);
    }
    
    /**
     * Subclasses report whether the functions in this set take part in extension points.
     */
    public abstract boolean getExtensionPointEnabled();
}
