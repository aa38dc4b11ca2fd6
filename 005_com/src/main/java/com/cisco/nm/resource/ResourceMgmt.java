/*
 * JMX-managed settings for resource loading: package directory locations, a temporary directory,
 * jar cache naming, ignored directory names and several switches. Each setter records the old
 * value, stores the new one, then calls notifyAttributeChange with the attribute name, a Java type
 * name and both values. The static instance() looks the bean up by this class's canonical name
 * through JmxMgmt instead of creating one.
 */
package com.cisco.nm.resource;

import com.cisco.nm.util.config.JmxMgmt;
import com.cisco.nm.util.config.JmxMgmtBean;

public class ResourceMgmt extends JmxMgmtBean implements ResourceMgmtMBean {
	
	private String fileStandardPackageLocation = "packages/std";
	private String fileSitePackageLocation = "packages/site";
	private String fileXMLPackageLocation = "";
	private String temporaryDirectory = "tmp";
	/**
	 * Colon-separated list of names; the default splits into {"target", ".svn"}.
	 */
	private String ignoredDirectories = "target:.svn";
	/**
	 * Must stay below ignoredDirectories: field initializers run in textual order, so placing it
	 * above would split a null string and throw.
	 */
	private String[] ignoredDirectoriesArray = ignoredDirectories.split(":");
	private String jarCacheTempSuffix = ".xdetmp";
	private String jarCacheIndexFileName = "xde-jarcache.xml";
	private boolean loadJavaProjectDependencies = true;
	private boolean threadRepositoryInitialization = false;
	private boolean unloadUnusedFunctions = false;
	/**
	 * Stored independently of unloadUnusedFunctions; neither value is checked here.
	 */
	private long unloadUnusedFunctionsTime = 0;
	
	/**
	 * A null lookup result comes back as null, since casting null never throws; a bean of another
	 * type would fail the cast with ClassCastException.
	 */
	public static ResourceMgmtMBean instance() {
		return (ResourceMgmtMBean) JmxMgmt.getBeanByName(ResourceMgmt.class.getCanonicalName());
	}

	public String getFileSitePackageLocation() {
		return fileSitePackageLocation;
	}

	public void setFileSitePackageLocation(String fileSitePackageLocation) {
		// Capturing the old value before assignment is what lets the notification carry both
		// values; swapping the two lines would report the new value twice.
		String oldVal = this.fileSitePackageLocation;
		this.fileSitePackageLocation = fileSitePackageLocation;
		super.notifyAttributeChange("FileSitePackageLocation", "java.lang.String", oldVal, fileSitePackageLocation);
	}

	public String getFileStandardPackageLocation() {
		return fileStandardPackageLocation;
	}

	public void setFileStandardPackageLocation(String fileStandardPackageLocation) {
		String oldVal = this.fileStandardPackageLocation;
		this.fileStandardPackageLocation = fileStandardPackageLocation;
		super.notifyAttributeChange("FileStandardPackageLocation", "java.lang.String", oldVal, fileStandardPackageLocation);
	}
	
	public String getFileXMLPackageLocation() {
		return fileXMLPackageLocation;
	}

	public void setFileXMLPackageLocation(String fileXMLPackageLocation) {
		String oldVal = this.fileXMLPackageLocation;
		this.fileXMLPackageLocation = fileXMLPackageLocation;
		super.notifyAttributeChange("FileXMLPackageLocation", "java.lang.String", oldVal, fileXMLPackageLocation);
	}
	
	public String getIgnoredDirectories() {
		return ignoredDirectories;
	}

	public void setIgnoredDirectories(String ignoredDirectories) {
		String oldVal = this.ignoredDirectories;
		this.ignoredDirectories = ignoredDirectories;
		// Recomputed here so the array matches the string; split drops trailing empties, so
		// "a::b:" gives {"a", "", "b"}. A null argument throws at this split after the string
		// field has already changed, and no notification is sent.
		this.ignoredDirectoriesArray = ignoredDirectories.split(":");
		super.notifyAttributeChange("IgnoredDirectories", "java.lang.String", oldVal, ignoredDirectories);
	}

	public String getTemporaryFileDirectory() {
		return temporaryDirectory;
	}

	public void setTemporaryFileDirectory(String temporaryDirectory) {
		String oldVal = this.temporaryDirectory;
		this.temporaryDirectory = temporaryDirectory;
		// The attribute name follows the accessor name TemporaryFileDirectory, not the field name
		// temporaryDirectory.
		super.notifyAttributeChange("TemporaryFileDirectory", "java.lang.String", oldVal, temporaryDirectory);
	}

	/**
	 * No setter exists for the array; it changes only through setIgnoredDirectories.
	 */
	public String[] getIgnoredDirectoriesArray() {
		return ignoredDirectoriesArray;
	}
	
	public String getJarCacheIndexFileName() {
		return jarCacheIndexFileName;
	}
	
	public void setJarCacheIndexFileName(String name) {
		String oldVal = jarCacheIndexFileName;
		jarCacheIndexFileName = name;
		// The field already holds the new name here, so passing it is the same as passing the
		// argument.
		super.notifyAttributeChange("JarCacheIndexFileName", "java.lang.String", oldVal, jarCacheIndexFileName);
	}

	public String getJarCacheTempSuffix() {
		return jarCacheTempSuffix;
	}
	
	public void setJarCacheTempSuffix(String suffix) {
		String oldVal = jarCacheTempSuffix;
		jarCacheTempSuffix = suffix;
		super.notifyAttributeChange("JarCacheTempSuffix", "java.lang.String", oldVal, jarCacheTempSuffix);
	}

	public boolean getLoadJavaProjectDependencies() {
		return loadJavaProjectDependencies;
	}

	public void setLoadJavaProjectDependencies(boolean loadJavaProjectDependencies) {
		boolean oldLoadJavaProjectDependencies = this.loadJavaProjectDependencies;
		this.loadJavaProjectDependencies = loadJavaProjectDependencies;
		// The type name given is the wrapper java.lang.Boolean although the field is a primitive
		// boolean.
		super.notifyAttributeChange("LoadJavaProjectDependencies", "java.lang.Boolean", oldLoadJavaProjectDependencies, loadJavaProjectDependencies);
	}

	public boolean getThreadRepositoryInitialization() {
		return threadRepositoryInitialization;
	}
	
	public void setThreadRepositoryInitialization(boolean threadRepositoryInitialization) {
		boolean oldThreadRepositoryInitialization = this.threadRepositoryInitialization;
		this.threadRepositoryInitialization = threadRepositoryInitialization;
		super.notifyAttributeChange("ThreadRepositoryInitialization", "java.lang.Boolean", oldThreadRepositoryInitialization, threadRepositoryInitialization);
	}

	public boolean getUnloadUnusedFunctions() {
		return unloadUnusedFunctions;
	}
	
	public void setUnloadUnusedFunctions(boolean unloadUnusedFunctions) {
		boolean oldunloadUnusedFunctions = this.unloadUnusedFunctions;
		this.unloadUnusedFunctions = unloadUnusedFunctions;
		super.notifyAttributeChange("UnloadUnusedFunctions", "java.lang.Boolean", oldunloadUnusedFunctions, unloadUnusedFunctions);
	}

	public long getUnloadUnusedFunctionsTime() {
		return unloadUnusedFunctionsTime;
	}
	public void setUnloadUnusedFunctionsTime(long unloadUnusedFunctionsTime) {
		long oldunloadUnusedFunctionsTime = this.unloadUnusedFunctionsTime;
		this.unloadUnusedFunctionsTime = unloadUnusedFunctionsTime;
		// The type name given is the wrapper java.lang.Long for a primitive long field.
		super.notifyAttributeChange("UnloadUnusedFunctionsTime", "java.lang.Long", oldunloadUnusedFunctionsTime, unloadUnusedFunctionsTime);
	}
}
