/*
 * Looks up an attribute through the current provider, running the lookup with the provider's own
 * class loader as the thread context loader and restoring the previous loader afterward, even when
 * the lookup throws.
 */
package com.cisco.nm.profile;

public class ProfileUtils {
	public static String lookupProfileAttributeValue(String attrName) throws ProfileProviderException {
		ProfileProvider profileProvider = ProfileProviderFactory.getProvider();
		ClassLoader previousContextClassLoader = Thread.currentThread().getContextClassLoader();
		try {
			Thread.currentThread().setContextClassLoader(profileProvider.getClass().getClassLoader());
			return profileProvider.getAttributeValue(attrName);
		} finally {
			Thread.currentThread().setContextClassLoader(previousContextClassLoader);
		}
	}
}
