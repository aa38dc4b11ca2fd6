/*
 * Management interface naming the attributes ResourceMgmt exposes, with annotations carrying a
 * description for each. IgnoredDirectoriesArray has only a getter, so it is read-only, while every
 * other attribute has a getter and setter pair.
 */
package com.cisco.nm.resource;

import com.cisco.nm.util.config.MgmtDoc;
import com.cisco.nm.util.config.MgmtPropertyDoc;

@MgmtDoc(description = "XDE/PAL resources")
public interface ResourceMgmtMBean
{
	/**
	 * ResourceMgmt defaults this to "packages/site", and the standard location below to
	 * "packages/std".
	 */
	@MgmtPropertyDoc(description = "Path of \"site\" package directory relative to the runtime home directory")
	public String getFileSitePackageLocation();
	public void setFileSitePackageLocation(String fileSitePackageLocation);

	@MgmtPropertyDoc(description = "Path of \"standard\" package directory relative to the runtime home directory")
	public String getFileStandardPackageLocation();
	public void setFileStandardPackageLocation(String fileStandardPackageLocation);
	
	/**
	 * Defaults to an empty string in ResourceMgmt.
	 */
	@MgmtPropertyDoc(description = "Path of XML file that can specify package directories, relative to the runtime home directory")
	public String getFileXMLPackageLocation();
	public void setFileXMLPackageLocation(String fileXMLPackageLocation);

	@MgmtPropertyDoc(description = "Path of temporary directory relative to the runtime home directory")
	public String getTemporaryFileDirectory();
	public void setTemporaryFileDirectory(String temporaryDirectory);

	/**
	 * ResourceMgmt defaults the suffix to ".xdetmp" and the index file name to "xde-jarcache.xml".
	 */
	@MgmtPropertyDoc(description = "File suffix used for jar cache files")
	public String getJarCacheTempSuffix();
	public void setJarCacheTempSuffix(String suffix);

	@MgmtPropertyDoc(description = "Filename of the jar cache index file")
	public String getJarCacheIndexFileName();
	public void setJarCacheIndexFileName(String name);

	/**
	 * ResourceMgmt splits this value on ':', so "target:.svn" becomes two names while
	 * "target,.svn" stays one.
	 */
	@MgmtPropertyDoc(description = "Comma-separated list of directory names to ignore in the resource hierarchy")
	public String getIgnoredDirectories();
	public void setIgnoredDirectories(String ignoredDirectories);

	/**
	 * Recomputed from IgnoredDirectories each time that attribute is set.
	 */
	@MgmtPropertyDoc(description = "Array of directory names to ignore in the resource hierarchy")
	public String[] getIgnoredDirectoriesArray();

	@MgmtPropertyDoc(description = "Should XDE projects try to load classes from references Java Projects (SDK only, useful for XFNs)")
	public boolean getLoadJavaProjectDependencies();
	public void setLoadJavaProjectDependencies(boolean loadJavaProjectDependencies);

	/**
	 * ResourceMgmt defaults this switch to false, and the unload switch below to false as well.
	 */
	@MgmtPropertyDoc(description = "Should XDE repository initialization be performed in another thread.  This allows the factory initialize to return immediately, but makes it harder to tell when XDE is initialized.")
	public boolean getThreadRepositoryInitialization();
	public void setThreadRepositoryInitialization(boolean threadRepositoryInitialization);

	@MgmtPropertyDoc(description = "Should XDE unload functions that are not being used (memory optimization).")
	public boolean getUnloadUnusedFunctions();
	public void setUnloadUnusedFunctions(boolean useUnloadUnusedFunctions);

	/**
	 * ResourceMgmt stores the value without checking its range or the unload switch; its default
	 * is 0.
	 */
	@MgmtPropertyDoc(description = "How long should XDE wait until unloading functions (in seconds), defaults to 0 (never). Requires function unloading to be switched on.")
	public long getUnloadUnusedFunctionsTime();
	public void setUnloadUnusedFunctionsTime(long unloadUnusedFunctionsTime);
}
