package com.cisco.nm.packages;

import com.cisco.nm.location.ItemLocation;

/**
 * 
 * Notified when a {@link PackageRepository} resource is validated.
 * 
 * 
 */
public interface PackageRepositoryValidatorNotificationListener extends
		ItemLocation {

	/**
	 * Called by the {@link PackageRepositoryValidator} when a resource is
	 * validated to notify any dependent resources.
	 * 
	 * @param dependency
	 *            true if a dependency of the validated resource changed.
	 */
	public void resourceValidated(boolean dependency);
}
