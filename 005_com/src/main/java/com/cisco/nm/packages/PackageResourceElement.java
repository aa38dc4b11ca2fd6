package com.cisco.nm.packages;

import com.cisco.nm.location.ItemLocation;

/**
 * A resource contained within a package
 * 
 *
 */
public interface PackageResourceElement extends ItemLocation {
	
	/**
	 * Return the package in which this resource element is contained.
	 * 
	 * @return this package resource exists in.
	 */
	Package getPackage();
}
