/*
 * Strategy that turns one function registry set of a package into files and item locations of a
 * coverage package.
 */
package com.cisco.nm.coverage;

import com.cisco.nm.expression.function.FunctionRegistrySet;

public interface CoverageRunPackageInformation
{
    public void processRegistrySet(CoverageRunPackage rp, FunctionRegistrySet fr);
}
