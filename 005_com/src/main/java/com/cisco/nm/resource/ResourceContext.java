package com.cisco.nm.resource;

import com.cisco.nm.resource.jar.scoped.JarCache;

/**
 * A ResourceContext provides the information about the current environment needed to perform operations on Resources
 */
public class ResourceContext {
	
	private JarCache jarCache;
	
	/**
	 * Each context owns its own JarCache built from the given index file name and temporary
	 * suffix.
	 */
	public ResourceContext(String jarCacheIndexFile, String jarCacheSuffix) {
		jarCache = new JarCache(jarCacheIndexFile, jarCacheSuffix);
	}
	
	public JarCache getJarCache() {
		return jarCache;
	}

}
