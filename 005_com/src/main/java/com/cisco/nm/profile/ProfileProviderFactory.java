/*
 * Creates and caches one ProfileProvider, whose class name is read from the ProfileMgmt bean on
 * every call. getProvider reuses the cached instance while that configured name still matches the
 * instance's class. When it no longer matches, getProvider builds a replacement through
 * newInstance, which loads the class through the extension class loader.
 */
package com.cisco.nm.profile;

import com.cisco.nm.extensionclasses.ExtensionClasses;

public class ProfileProviderFactory {
	private static ProfileProvider provider;
	private static Boolean providerLock = true;

	public static ProfileProvider getProvider() throws ProfileProviderException {
		synchronized (providerLock) {
			// Re-reading the configured name on each call lets a runtime change of
			// ProfileProviderClass take effect on the next lookup.
			if (provider == null || !provider.getClass().getCanonicalName().equals(getProviderClass())) {
				provider = ProfileProviderFactory.newInstance();
			}
		}
		return provider;

	}
	
	private static String getProviderClass( ) throws ProfileProviderException {
		try {
			ProfileMgmtMBean profileMgmtMBean = ProfileMgmt.instance();
			String profileProviderClass = profileMgmtMBean.getProfileProviderClass();
			return profileProviderClass;
		} catch (Exception e) {
			// Any failure to reach the bean or read its attribute is wrapped here, so callers only
			// ever see ProfileProviderException.
			throw new ProfileProviderException("Unable to access profile provider class: "+e.getMessage(), e);
		}
	}
	
	public static ProfileProvider newInstance() throws ProfileProviderException {
		String adaptor = getProviderClass();
		
		ProfileProvider provider = null;
		ClassLoader previousContextClassLoader = null;
		try {

			// The thread's context loader is swapped for the extension loader during class loading
			// and construction, so the provider's static initializer and constructor see extension
			// classes; the finally block restores it even on failure.
			previousContextClassLoader = Thread.currentThread().getContextClassLoader();
			ClassLoader extendedClassLoader = ExtensionClasses.getInstance().getClassLoader(
					ProfileProviderFactory.class.getClassLoader());

			Thread.currentThread().setContextClassLoader(extendedClassLoader);

			provider = (ProfileProvider) Class.forName(adaptor,
					true, extendedClassLoader).newInstance();

		} catch (Exception ex) {
			throw new ProfileProviderException("Error creating profile provider : " + ex.getClass().getName() + ":"
					+ ex.getMessage(), ex);
		}
		finally {
			Thread.currentThread().setContextClassLoader(previousContextClassLoader);
		}

		return provider;
	}

	
	private ProfileProviderFactory() {}
}
